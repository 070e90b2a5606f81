/*
 * Digest keeps one MessageDigest per instance and runs every operation on it (create, update,
 * finish) through a private static helper that links an invokedynamic-style call site on first use
 * and then calls its target with invokeExact. Each helper asks bootstrap, through Linkage.site, to
 * turn its key and encoded char sequence into a class, member name and descriptor, and caches the
 * outcome in its own slot of the shared Linkage.cells array. Slot 1 holds the bootstrap handle
 * itself. A failed link is cached too, so every later call on that slot throws the same error.
 * Callers create an instance, call update any number of times, then call digest().
 */
package ru.branora.crypto;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A class containing a message digest.
 * <p>
 * Example of usage:
 * <pre>
 * Digest digest = new Digest();
 * digest.update(testBytes1);
 * digest.update(testBytes2);
 * byte[] digestBytes = digest.digest();
 * </pre>
 *
 */
public final class Digest {

    /**
     * message digest
     */
    private final MessageDigest digest;

    /**
     * Constructs a new instance of Digest.
     */
    public Digest() throws NoSuchAlgorithmException {
        // The MessageDigest comes from the call site cached in slot 0. Exceptions thrown by its
        // target are rethrown unchanged by Linkage.pass, which is why the constructor declares
        // NoSuchAlgorithmException.
        digest = createDigest(MonotonicCounter$TransCryptWrap.X(""));
    }

    /**
     * Updates the digest using the selected bytes
     *
     * @param input  the array to set the selected bytes for hashing
     * @param offset the index of the first byte to hash
     * @param length the number of bytes to hash
     */
    public final void update(byte[] input, int offset, int length) throws IllegalArgumentException {
        // Bounds of offset and length are not checked here. Any check belongs to the linked
        // target, and whatever it throws reaches the caller as is.
        updateRange(digest, input, offset, length);
    }

    /**
     * Updates the digest using the input string
     *
     * @param source the string to set for hashing
     */
    public final void update(String source) throws IllegalArgumentException {
        // The emptiness test runs through the call site in slot 3. A true result stops the update
        // before any bytes reach the digest.
        if (isEmpty(source)) {
            throw new IllegalArgumentException(MonotonicCounter$TransCryptWrap.X(""));
        }
        // Slot 4 returns a plain Object, so the result is cast to byte[]. A target returning
        // anything else would fail here with ClassCastException.
        byte[] input = (byte[])toBytes(source);

        updateAll(digest, input);
    }

    /**
     * Returns the final hash
     *
     * @return the resulting hash
     */
    public final byte[] digest() {
        // Slot 6 is typed (Object)Object, shared through objectReturnType, so the hash needs a
        // cast back to byte[].
        return (byte[])finish(digest);
    }

    /**
     * Bootstrap method of the invokedynamic call sites: decodes the encoded member
     * reference with the given key and links the call site to that member.
     */
    private static Object bootstrap(Object lookup, Object key, Object type, Object encoded) {
        // attempt is set to 2 at the top of the try. After any exception, continue re-tests
        // attempt == 0, which is now false, so the loop exits and BootstrapMethodError is thrown.
        // Each call therefore makes exactly one attempt.
        int attempt = 0;
        while (attempt == 0) {
            MethodHandle handle;
            try {
                attempt = 2;
                int h0 = 0;
                int h1 = 0;
                int h2 = 0;
                int h3 = 0;
                int[] keyWords = new int[4];
                int keyAttempt = 0;
                char[] keyChars;
                // The key is first cast to char[]. If that cast fails, keyAttempt is already 2, so
                // the next pass reads it as a String. A key of any other type fails that cast too
                // and ends in BootstrapMethodError.
                while (true) {
                    if (keyAttempt != 0) {
                        keyChars = ((String) key).toCharArray();
                        break;
                    }
                    try {
                        keyAttempt = 2;
                        keyChars = (char[]) key;
                        break;
                    } catch (Exception notChars) {
                        // not a char array, read it as a string on the next pass
                    }
                }
                // Pairs of chars are packed into four 32-bit words, with the odd index in the high
                // half: chars 0x0001 and 0x0002 give 0x00020001. The key needs at least 8 chars,
                // or indexing throws and linking fails.
                keyWords[0] = keyChars[1] << 16 | keyChars[0];
                keyWords[1] = keyChars[3] << 16 | keyChars[2];
                keyWords[2] = keyChars[5] << 16 | keyChars[4];
                keyWords[3] = keyChars[7] << 16 | keyChars[6];
                int encodedAttempt = 0;
                char[] chars;
                // A char[] argument is used directly and is overwritten in place below. A String
                // argument yields a fresh copy from toCharArray.
                while (true) {
                    if (encodedAttempt != 0) {
                        chars = ((String) encoded).toCharArray();
                        break;
                    }
                    try {
                        encodedAttempt += 2;
                        chars = (char[]) encoded;
                        break;
                    } catch (Exception notChars) {
                        // not a char array, read it as a string on the next pass
                    }
                }
                int length = chars.length;
                for (int index = 0; index < length; index++) {
                    // Every 8 chars, 48 mixing rounds advance the four state words, cycling
                    // through keyWords by round % 4. The state carries over between blocks, so
                    // each block of 8 chars gets new values.
                    if (index % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            h1 += h0 + (h0 << 6 ^ h0 >> 8) + (keyWords[round % 4] + round);
                            h0 += h1 + (h1 << 6 ^ h1 >> 8) + (keyWords[round % 4] + round);
                            h3 += h2 + (h2 << 6 ^ h2 >> 8) + (keyWords[round % 4] + round);
                            h2 += h3 + (h3 << 6 ^ h3 >> 8) + (keyWords[round % 4] + round);
                        }
                    }
                    // Each char is XORed with 16 bits of one state word: the high half for h0 and
                    // h2, the low half (kept by the char cast) for h1 and h3. Positions 4 to 7
                    // reuse the words of positions 0 to 3.
                    switch (index % 8) {
                        case 0:
                            chars[index] = (char) (h0 >> 16 ^ chars[index]);
                            break;
                        case 1:
                            chars[index] = (char) (h1 ^ chars[index]);
                            break;
                        case 2:
                            chars[index] = (char) (h2 >> 16 ^ chars[index]);
                            break;
                        case 3:
                            chars[index] = (char) (h3 ^ chars[index]);
                            break;
                        case 4:
                            chars[index] = (char) (h0 >> 16 ^ chars[index]);
                            break;
                        case 5:
                            chars[index] = (char) (h1 ^ chars[index]);
                            break;
                        case 6:
                            chars[index] = (char) (h2 >> 16 ^ chars[index]);
                            break;
                        case 7:
                            chars[index] = (char) (h3 ^ chars[index]);
                            break;
                        default:
                            break;
                    }
                }
                // The decoded layout is as follows. chars[0] is a kind tag and chars[1] is the
                // class-name length n, with the name in chars 2 to n+1. chars[n+2] is the
                // member-name length m, with the name in chars n+3 to n+m+2, and the descriptor
                // fills the rest. For n=5 and m=3, the name length sits at index 7, the name at 8
                // to 10, and the descriptor starts at 11.
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle target;
                // Tag 0xB8 selects a static method. Any other tag is looked up as a virtual
                // method, so its receiver becomes the handle's first parameter. Descriptors
                // resolve through Digest's class loader.
                switch (chars[0]) {
                    // 0xB8 is the invokestatic opcode
                    case '\u00b8':
                        target = ((MethodHandles.Lookup) lookup)
                                .findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), Digest.class.getClassLoader()));
                        break;
                    default:
                        target = ((MethodHandles.Lookup) lookup)
                                .findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]),
                                MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3,
                                chars.length - (chars[1] + chars[chars[1] + 2] + 3)), Digest.class.getClassLoader()));
                        break;
                }
                // asType adapts the found handle to the requested call-site type, for example
                // (Object)MessageDigest. If the types cannot be converted, the exception is caught
                // and ends in BootstrapMethodError.
                handle = target.asType((MethodType) type);
            } catch (Exception failed) {
                continue;
            }
            return new ConstantCallSite(handle);
        }
        throw new BootstrapMethodError();
    }

    private static MessageDigest createDigest(Object algorithm)
    {
        // Two threads may both find the slot empty and both link. Linkage.keep stores only the
        // first result, and every thread then uses that one.
        Linkage linked = Linkage.cells.get(0);

        if (linked == null)
        {
            try
            {
                // The arguments reach bootstrap as lookup, key, type, encoded. This key has
                // exactly the 8 chars the key packing reads. Linkage.site also checks that the
                // linked target has exactly digestType().
                linked = Linkage.keep(0,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "CFtMUhRw", digestType(), "\u1996\u064f\u1944\u0635\u1958\u0635\u1900\u0627\ua95a\u0c97\ua94a\u0c86\ua956\u0c80\ua946\u0cda\ube76\u0b31\ube48\u0b27\ube5a\u0b33\ube5e\u0b10\u8046\u8bed\u804a\u8bf9\u805b\u8b81\u8048\u8bef\u9864\u8d2f\u987e\u8d15\u9864\u8d07\u987e\u8d05\u3225\uffa2\u320c\uffe0\u3221\ufffc\u3221\uffa5\u518c\uc5ef\u518e\uc5e9\u51cf\uc5dd\u5194\uc5fc\u589e\ub473\u5890\ub426\u58de\ub451\u589d\ub47c\u19f9\ufccb\u19a0\ufcd9\u19ea\ufcc9\u19fa\ufcd8\u57c4\uf1e8\u57d4\uf1b3\u57e0\uf1f9\u57de\uf1ef\u4a19\u86bf\u4a1d\u869c\u4a11\u86bf\u4a1d\u86ab\uf607\u89c0"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(0,
                    null,
                    error);
            }
        }

        try
        {
            // invokeExact needs the exact static type (Object)MessageDigest. The Object parameter
            // and the cast on the result make the call match digestType().
            return (MessageDigest) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
        }
        catch (Throwable thrown)
        {
            // pass rethrows the original throwable without wrapping it. The throw keyword only
            // lets the compiler see that the method ends here.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The bootstrap handle is cached in slot 1 so every helper reuses one lookup. Reflective
     * failures are turned into LinkageError by Linkage.failure before caching.
     */
    private static MethodHandle bootstrapHandle()
    {
        Linkage linked = Linkage.cells.get(1);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1,
                    MethodHandles.lookup().findStatic(Digest.class, "bootstrap", bootstrapType()),
                    null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(1,
                    null,
                    Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(1,
                    null,
                    error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * findStatic matches types exactly, so this must equal bootstrap's signature: four Objects in
     * and Object out.
     */
    private static MethodType bootstrapType()
    {
        return MethodType.methodType(Object.class,
            new Class<?>[]
            {
                Object.class, Object.class, Object.class, Object.class
            });
    }

    private static MethodType digestType()
    {
        return MethodType.methodType(MessageDigest.class,
            new Class<?>[]
            {
                Object.class
            });
    }

    /**
     * This helper passes the digest together with the byte range to the call site in slot 2. Its
     * type, (Object, byte[], int, int)void, must match updateRangeType exactly for invokeExact.
     */
    private static void updateRange(Object target, byte[] input, int offset, int length)
    {
        Linkage linked = Linkage.cells.get(2);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "OnuymaGv", updateRangeType(), "\ua526\u039f\ua5fa\u03e5\ua5e6\u03e5\ua5be\u03f7\u3eca\u7392\u3eda\u7383\u3ec6\u7385\u3ed6\u73df\ubb43\u9836\ubb7d\u9820\ubb6f\u9834\ubb6b\u9817\u68cb\u213c\u68c7\u2128\u68d6\u215d\u68d7\u212b\u6646\u6f50\u6656\u6f54\u660a\u6f6a\u6660\u6f78\u85e8\u9ef8\u85f7"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2,
                    null,
                    error);
            }
        }

        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, input, offset, length);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType updateRangeType()
    {
        return MethodType.methodType(void.class,
            new Class<?>[]
            {
                Object.class, byte[].class, int.class, int.class
            });
    }

    /**
     * This helper uses slot 3 and returns the target's boolean result unboxed by invokeExact.
     */
    private static boolean isEmpty(Object source)
    {
        Linkage linked = Linkage.cells.get(3);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "zEiviLxo", isEmptyType(), "\u4ed1\u7dd6\u4e0d\u7da7\u4e11\u7da7\u4e49\u7daa\ud27f\u821c\ud279\u825c\ud24d\u8206\ud26c\u821b\u59d5\ue7c2\u59bc\ue7cc\u59c8\ue7e0\u59d6\ue7d5\u7177\ub36a\u712b\ub33a\u7159"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3,
                    null,
                    error);
            }
        }

        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType isEmptyType()
    {
        return MethodType.methodType(boolean.class,
            new Class<?>[]
            {
                Object.class
            });
    }

    /**
     * Slot 4 converts the source to bytes. Its type is shared with finish through
     * objectReturnType.
     */
    private static Object toBytes(Object source)
    {
        Linkage linked = Linkage.cells.get(4);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "gQHfRbQM", objectReturnType(), "\u34bc\u49a9\u3460\u49d8\u347c\u49d8\u3424\u49d5\u3356\u8755\u3350\u8715\u3364\u874f\u3345\u8752\u0b30\u12ea\u0b56\u12ea\u0b3b\u12f9\u0b1c\u12f4\uf9f5\uf882\uf9f2\uf8cf\uf9a8\uf8bc\uf9c3"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4,
                    null,
                    error);
            }
        }

        try
        {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectReturnType()
    {
        return MethodType.methodType(Object.class,
            new Class<?>[]
            {
                Object.class
            });
    }

    /**
     * Slot 5 feeds a whole array to the digest, with the type (Object, byte[])void.
     */
    private static void updateAll(Object target, byte[] input)
    {
        Linkage linked = Linkage.cells.get(5);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tENTAGCW", updateAllType(), "\ue2b4\u858d\ue268\u85f7\ue274\u85f7\ue22c\u85e5\u2a5e\ucf3b\u2a4e\ucf2a\u2a52\ucf2c\u2a42\ucf76\ue012\ue2fc\ue02c\ue2ea\ue03e\ue2fe\ue03a\ue2dd\uf40c\u4fc7\uf400\u4fd3\uf411\u4fa6\uf410\u4fd0\u659b\u43d2\u658b\u43d6\u65d7\u43e8\u65bd\u439a\u5229"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5,
                    null,
                    error);
            }
        }

        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, input);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType updateAllType()
    {
        return MethodType.methodType(void.class,
            new Class<?>[]
            {
                Object.class, byte[].class
            });
    }

    /**
     * Slot 6 produces the final hash from the digest object.
     */
    private static Object finish(Object target)
    {
        Linkage linked = Linkage.cells.get(6);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tamYSETc", objectReturnType(), "\ue3a2\uf4da\ue37e\uf4a0\ue362\uf4a0\ue33a\uf4b2\u5099\u8dc0\u5089\u8dd1\u5095\u8dd7\u5085\u8d8d\u0c2b\u6787\u0c15\u6791\u0c07\u6785\u0c03\u67a6\u7c61\u7f4c\u7c6d\u7f58\u7c7c\u7f2d\u7c6c\u7f42\u51c8\u8e9d\u51dc\u8e8c\u5187\u8ed1\u51f4\u8eba"),
                    null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6,
                    null,
                    error);
            }
        }

        try
        {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Linkage is a write-once record that holds either a linked value or the LinkageError that
     * linking raised, never both in the way it is created here.
     */
    private static final class Linkage
    {
        /**
         * There are seven slots, indices 0 to 6, one per helper plus slot 1 for the bootstrap
         * handle.
         */
        static final AtomicReferenceArray<Linkage> cells;

        final Object value;
        final LinkageError error;

        static
        {
            cells = new AtomicReferenceArray<Linkage>(7);
        }

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only writes an empty slot. Reading the slot back returns whichever record
         * won, so a losing thread drops its own.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));

            return cells.get(cell);
        }

        /**
         * A cached error is rethrown on every call, so a failed link is never retried.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }

            return value;
        }

        /**
         * The bootstrap result must be a CallSite whose target type equals arguments[2], the
         * requested type. Errors pass through unchanged. Any other throwable is wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);

                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }

                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }

                return made;
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * This method requires a handle taking at least two parameters with a Lookup first. It
         * then passes the bootstrap result through an identity handle of the class in
         * arguments[2], which casts or unboxes it to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
                {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as is. Otherwise IncompatibleClassChangeError is the
         * default, replaced by the matching error for access, method or field failures. The cause
         * is kept, falling back to the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError) thrown.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());

            if (thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());

            return error;
        }

        /**
         * T is inferred as RuntimeException at each call site, and the cast is erased at runtime.
         * Checked throwables therefore leave the method undeclared and unwrapped.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown)
            throws T
        {
            throw (T) thrown;
        }
    }
}
