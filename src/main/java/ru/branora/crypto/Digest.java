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
        updateRange(digest, input, offset, length);
    }

    /**
     * Updates the digest using the input string
     *
     * @param source the string to set for hashing
     */
    public final void update(String source) throws IllegalArgumentException {
        if (isEmpty(source)) {
            throw new IllegalArgumentException(MonotonicCounter$TransCryptWrap.X(""));
        }
        byte[] input = (byte[])toBytes(source);

        updateAll(digest, input);
    }

    /**
     * Returns the final hash
     *
     * @return the resulting hash
     */
    public final byte[] digest() {
        return (byte[])finish(digest);
    }

    /**
     * Bootstrap method of the invokedynamic call sites: decodes the encoded member
     * reference with the given key and links the call site to that member.
     */
    private static Object Zt(Object lookup, Object key, Object type, Object encoded) {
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
                keyWords[0] = keyChars[1] << 16 | keyChars[0];
                keyWords[1] = keyChars[3] << 16 | keyChars[2];
                keyWords[2] = keyChars[5] << 16 | keyChars[4];
                keyWords[3] = keyChars[7] << 16 | keyChars[6];
                int encodedAttempt = 0;
                char[] chars;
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
                    if (index % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            h1 += h0 + (h0 << 6 ^ h0 >> 8) + (keyWords[round % 4] + round);
                            h0 += h1 + (h1 << 6 ^ h1 >> 8) + (keyWords[round % 4] + round);
                            h3 += h2 + (h2 << 6 ^ h2 >> 8) + (keyWords[round % 4] + round);
                            h2 += h3 + (h3 << 6 ^ h3 >> 8) + (keyWords[round % 4] + round);
                        }
                    }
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
                Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
                MethodHandle target;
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
        Linkage linked = Linkage.cells.get(0);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(0,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", digestType(), ""),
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
            return (MessageDigest) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle()
    {
        Linkage linked = Linkage.cells.get(1);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1,
                    MethodHandles.lookup().findStatic(Digest.class, "", bootstrapType()),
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

    private static void updateRange(Object target, byte[] input, int offset, int length)
    {
        Linkage linked = Linkage.cells.get(2);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", updateRangeType(), ""),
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

    private static boolean isEmpty(Object source)
    {
        Linkage linked = Linkage.cells.get(3);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isEmptyType(), ""),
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

    private static Object toBytes(Object source)
    {
        Linkage linked = Linkage.cells.get(4);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectReturnType(), ""),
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

    private static void updateAll(Object target, byte[] input)
    {
        Linkage linked = Linkage.cells.get(5);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", updateAllType(), ""),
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

    private static Object finish(Object target)
    {
        Linkage linked = Linkage.cells.get(6);

        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6,
                    Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectReturnType(), ""),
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

    private static final class Linkage
    {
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

        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));

            return cells.get(cell);
        }

        Object get()
        {
            if (error != null)
            {
                throw error;
            }

            return value;
        }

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

        static <T extends Throwable> RuntimeException pass(Throwable thrown)
            throws T
        {
            throw (T) thrown;
        }
    }
}
