/*
 * Produces an output stream in this order: header bytes, a version value, the input read in
 * 8192-byte chunks with each chunk given both to a Digest and to a write helper, and finally a tag
 * taken from the Digest. Each helper that encrypt calls is a private static method that, on first
 * use, builds a ConstantCallSite by running bootstrap on an encoded string and stores it in its
 * own slot of Linkage.cells. After that, the helper calls the call-site target with invokeExact.
 * bootstrap recovers an owner class, a method name and a descriptor from the encoded string, using
 * a key taken from the helper's eight-character name. A filled slot keeps either the call site or
 * the linkage error for the life of the class, so a failure is thrown again on every later call
 * instead of being retried.
 */
package ru.branora.crypto;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class StreamEncryptor {

    private final InputStream  input;
    private final OutputStream output;

    public StreamEncryptor(InputStream input, OutputStream output) {
        // Both streams are checked here, so the helpers in encrypt never get a null target or
        // source from these fields.
        if (input == null)  throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
        if (output == null) throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
        this.input  = input;
        this.output = output;
    }

    /**
     * Читает input блоками по 8192 байта, передаёт их в engine и пишет в output,
     * в конце дописывает результат engine.
     */
    public void encrypt(Digest engine) throws IOException {
        // The cast fails with ClassCastException if the linked target returns anything other than
        // a byte array.
        byte[] header = (byte[]) headerBytes(TransCryptWrap$c$a.J(""));
        writeHeader(this.output, header);

        // DataOutputStream does not buffer, so anything written through it lands in this.output in
        // call order, between the header and the first chunk.
        DataOutputStream out = new DataOutputStream(this.output);
        writeVersion(out, 0x01);

        // The engine is initialised before the loop, so every chunk reaches an engine that has
        // been set up.
        initEngine(engine, TransCryptWrap$c$a.J(""));

        byte[] buf = new byte[8192];
        int n;
        // readChunk returns -1 at end of input. A count of 0 does not end the loop, so an empty
        // read simply passes zero bytes to both helpers.
        while ((n = readChunk(this.input, buf, 0, buf.length)) != -1) {
            // Only the first n bytes are passed. The buffer is reused, so bytes beyond n in a
            // short last read still hold data from the previous chunk.
            updateEngine(engine, buf, 0, n);
            writeChunk(this.output, buf, 0, n);
        }

        // The tag is taken only after the last chunk, so it reflects every byte that was read.
        byte[] tag = (byte[]) finishEngine(engine);
        writeTag(this.output, tag);
    }

    /**
     * Бутстрап динамических вызовов: расшифровывает из encoded имя класса,
     * имя и дескриптор метода; ключ берётся из первых восьми символов name.
     */
    private static Object bootstrap(Object lookup, Object name, Object type, Object encoded) {
        MethodHandle handle;
        try {
            int s0 = 0;
            int s1 = 0;
            int s2 = 0;
            int s3 = 0;
            int[] key = new int[4];
            // The key comes from the first eight chars of name. A shorter name causes an
            // ArrayIndexOutOfBoundsException, which the catch below turns into a
            // BootstrapMethodError.
            char[] keyChars = name instanceof char[] ? (char[]) name : ((String) name).toCharArray();
            // Each key word packs two chars, with the odd-indexed char in the high 16 bits. For
            // example, chars 0x0061 and 0x0062 at indexes 0 and 1 give key[0] = 0x00620061.
            key[0] = keyChars[1] << 16 | keyChars[0];
            key[1] = keyChars[3] << 16 | keyChars[2];
            key[2] = keyChars[5] << 16 | keyChars[4];
            key[3] = keyChars[7] << 16 | keyChars[6];
            char[] chars = encoded instanceof char[] ? (char[]) encoded : ((String) encoded).toCharArray();
            int length = chars.length;
            // The chars are decoded in place. s0 to s3 are never reset, so every block of eight
            // chars depends on all the blocks before it.
            for (int i = 0; i < length; i++) {
                if (i % 8 == 0) {
                    // At the start of each block of eight chars, 48 rounds mix the four state
                    // words in pairs (s0 with s1, s2 with s3), and each round adds key[round % 4]
                    // + round.
                    for (int round = 0; round <= 47; round++) {
                        s1 += s0 + (s0 << 6 ^ s0 >> 8) + (key[round % 4] + round);
                        s0 += s1 + (s1 << 6 ^ s1 >> 8) + (key[round % 4] + round);
                        s3 += s2 + (s2 << 6 ^ s2 >> 8) + (key[round % 4] + round);
                        s2 += s3 + (s3 << 6 ^ s3 >> 8) + (key[round % 4] + round);
                    }
                }
                // Positions 0 and 4 in a block are XORed with the high 16 bits of s0, and
                // positions 2 and 6 with the high 16 bits of s2. Positions 1 and 5 use s1, and
                // positions 3 and 7 use s3; the char cast keeps only their low 16 bits.
                switch (i % 8) {
                    case 0:
                    case 4:
                        chars[i] = (char) (s0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                    case 5:
                        chars[i] = (char) (s1 ^ chars[i]);
                        break;
                    case 2:
                    case 6:
                        chars[i] = (char) (s2 >> 16 ^ chars[i]);
                        break;
                    case 3:
                    case 7:
                        chars[i] = (char) (s3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            // The decoded layout is: a selector char, then the class-name length L, then the class
            // name starting at index 2. For example, L = 5 puts the class name at indexes 2 to 6.
            Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            // The method-name length M is stored right after the class name, at index L + 2, and
            // the name follows it. With L = 5 and M = 3, M sits at index 7 and the name at indexes
            // 8 to 10.
            String methodName = new String(chars, chars[1] + 3, chars[chars[1] + 2]);
            // Everything after the method name is the descriptor. With L = 5 and M = 3 it starts
            // at index 11 and runs to the end.
            int descriptorStart = chars[1] + chars[chars[1] + 2] + 3;
            MethodType methodType = MethodType.fromMethodDescriptorString(
                    new String(chars, descriptorStart, chars.length - descriptorStart),
                    StreamEncryptor.class.getClassLoader());
            MethodHandle found;
            switch (chars[0]) {
                case '\u00b8':
                    found = ((MethodHandles.Lookup) lookup).findStatic(owner, methodName, methodType);
                    break;
                default:
                    found = ((MethodHandles.Lookup) lookup).findVirtual(owner, methodName, methodType);
                    break;
            }
            // asType adapts the handle to the call-site type. The helpers declare Object
            // parameters, so this step adds the casts to the real owner and argument types.
            handle = found.asType((MethodType) type);
        } catch (Exception e) {
            // Only Exceptions are converted here, and the cause is dropped. Errors thrown by
            // Class.forName or by a lookup pass through unchanged.
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(handle);
    }

    private static Object headerBytes(Object source) {
        // Slot 0 belongs to this helper. A null slot means nothing has been linked yet. Two
        // threads may both link, but keep stores only the first result.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "aTwelYKv", typeObjectToObject(), "\u6789\ua2ef\u6755\ua29e\u6749\ua29e\u6711\ua293\uf187\uec37\uf181\uec77\uf1b5\uec2d\uf194\uec30\u4954\ubb6f\u4932\ubb6f\u495f\ubb7c\u4978\ubb71\u9594\uefff\u9593\uefb2\u95c9\uefc1\u95a2"),
                        null);
            } catch (LinkageError error) {
                // The error is stored so that every later call rethrows it through get without
                // running bootstrap again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the call's static types to match exactly. The (Object) cast
            // keeps the return type Object, matching the type built by typeObjectToObject.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            // pass rethrows the exact throwable, checked or not, so an IOException from the target
            // reaches callers of encrypt unwrapped.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the handle to bootstrap. Every call-site helper gets it from here, so this
        // reflective lookup runs at most once successfully.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is turned into a matching LinkageError first, because a
                // slot can hold only a LinkageError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The four Object parameters match bootstrap, which receives the lookup, the key name, the
        // call-site type and the encoded string.
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType typeObjectToObject() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class });
    }

    private static void writeHeader(Object target, byte[] data) {
        // Slot 2. This follows the same link-once-then-invoke pattern as headerBytes, with a void
        // call site that takes an Object and a byte array.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "YRWfqpAd", typeObjectBytesToVoid(), "\ue5dc\uea31\ue500\uea44\ue51c\uea44\ue544\uea4c\u445b\u3eaf\u447b\u3ef4\u4440\u3ef1\u4441\u3ef5\u53e4\u56a8\u53c5\u56b9\u53d6\u56b1\u53b2\u56ab\u676d\u9e85\u676b\u9e89\u6737\u9eb7\u675d\u9ec5\uf940"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, data);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType typeObjectBytesToVoid() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, byte[].class });
    }

    private static void writeVersion(Object target, int value) {
        // Slot 3. The int stays primitive in the call-site type, so invokeExact passes it without
        // boxing.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "wjTkvLqj", typeObjectIntToVoid(), "\u5180\u1727\u515c\u175e\u5140\u175e\u5118\u1756\u89a7\u4b21\u898c\u4b6e\u89bc\u4b6e\u8987\u4b7a\u49a2\u2dfd\u49a3\u2df9\u4985\u2df9\u49a4\u2de8\ub638\u6873\ub650\u6869\ub62b\u6877\ub62d\u687b\uf680\uf448\uf6b6\uf454\uf6ea\uf478\uf6eb\uf467"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType typeObjectIntToVoid() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, int.class });
    }

    private static void initEngine(Object engine, Object key) {
        // Slot 4. Both arguments are typed Object at the call site, and the bound method's real
        // types are applied by asType in bootstrap.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "xPArxiPv", typeObjectObjectToVoid(), "\u2230\ud63d\u22f4\ud650\u22a8\ud647\u22f4\ud644\uf002\ue25c\uf01e\ue252\uf042\ue250\uf01e\ue24a\u9ef3\u68a4\u9eec\u68fe\u9ec7\u68b9\u9ee4\u68b5\ue69f\udb57\ue6ea\udb56\ue69c\udb47\ue68d\udb57\u0211\ubbdb\u0238\ubb99\u0215\ubb85\u0215\ubbdc\u3839\ud367\u383b\ud361\u387a\ud355\u3821\ud374\ud418\ub92d\ud416\ub978\ud458\ub915"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(engine, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType typeObjectObjectToVoid() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, Object.class });
    }

    private static int readChunk(Object source, byte[] buffer, int offset, int length) {
        // Slot 5. The (int) cast in the return statement is needed so invokeExact sees an int
        // return type, matching the int return declared by typeObjectBytesIntIntToInt.
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "FQUphXFL", typeObjectBytesIntIntToInt(), "\ua4ef\ub7de\ua433\ub7ac\ua42f\ub7ac\ua477\ub7a4\ua003\ub7ad\ua025\ub7ed\ua01c\ub7f6\ua018\ub7d0\ubba4\u8471\ubbb5\u8462\ubbbd\u8407\ubba2\u8466\u400e\ud68f\u4047\ud6b0\u402d\ud6a2\u4026\ud6c2\ua509"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, buffer, offset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType typeObjectBytesIntIntToInt() {
        return MethodType.methodType(int.class, new Class<?>[] { Object.class, byte[].class, int.class, int.class });
    }

    private static void updateEngine(Object engine, byte[] buffer, int offset, int length) {
        // Slot 6. This shares its call-site type with writeChunk, but each has its own encoded
        // target and its own slot.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "SFkDoqrb", typeObjectBytesIntIntToVoid(), "\u019c\u38fd\u0158\u3890\u0104\u3887\u0158\u3884\ua271\ub9ca\ua26d\ub9c4\ua231\ub9c6\ua26d\ub9dc\uf088\ue67e\uf097\ue624\uf0bc\ue663\uf09f\ue66f\u5b88\u9977\u5bfd\u9976\u5b8b\u9967\u5b9a\u9977\uc73d\u097d\uc703\u0917\uc711\u091c\uc771\u0903"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(engine, buffer, offset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType typeObjectBytesIntIntToVoid() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, byte[].class, int.class, int.class });
    }

    private static void writeChunk(Object target, byte[] buffer, int offset, int length) {
        // Slot 7. Whatever the bound method does with the buffer happens after updateEngine has
        // seen the same bytes.
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "lHcVavxt", typeObjectBytesIntIntToVoid(), "\u942a\u030b\u94f6\u037e\u94ea\u037e\u94b2\u0376\u65ad\u5d20\u658d\u5d7b\u65b6\u5d7e\u65b7\u5d7a\u2504\uabcd\u2525\uabdc\u2536\uabd4\u2552\uabce\u9968\u5a0f\u996e\u5a03\u9932\u5a3d\u9958\u5a2f\ucde1\u5c30\ucdfe"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, buffer, offset, length);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void writeTag(Object target, byte[] data) {
        // Slot 8. This reuses the Object-and-byte-array type of writeHeader, linked to a different
        // target.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "HdAZKAkm", typeObjectBytesToVoid(), "\u69fd\u97fb\u6921\u978e\u693d\u978e\u6965\u9786\ue68b\u1c68\ue6ab\u1c33\ue690\u1c36\ue691\u1c32\u3365\u61d9\u3344\u61c8\u3357\u61c0\u3333\u61da\ubc96\u36f5\ubc90\u36f9\ubccc\u36c7\ubca6\u36b5\ucfad"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, data);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object finishEngine(Object engine) {
        // Slot 9, the last of the ten slots in Linkage.cells.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ryUqfBfz", typeObjectToObject(), "\u3665\udf1e\u36a1\udf73\u36fd\udf64\u36a1\udf67\ub7eb\u5552\ub7f7\u555c\ub7ab\u555e\ub7f7\u5544\ud366\u726c\ud379\u7236\ud352\u7271\ud371\u727d\u3e3d\u4f2f\u3e48\u4f3f\u3e27\u4f3c\u3e2b\u4f28\u76ac\u6f0a\u76f1\u6f79\u769a"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(engine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Кэш связанных мест вызова: значение или ошибка связывания на каждую ячейку
    private static final class Linkage {
        /**
         * There are ten slots: slot 1 holds the bootstrap handle and each of the others holds one
         * call site. A slot goes from null to filled once and never changes after that.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet lets only the first thread's result stick. Reading the slot back
            // returns that winner, even if this thread built a different value.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A slot holding an error rethrows the same LinkageError instance on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are passed to bootstrap in order: lookup, name, type, encoded.
                // That is why arguments[2] below is the expected call-site type.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target's type must equal the requested type exactly, or invokeExact in the
                // helper would fail later with a less clear error.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError that is already the cause is returned as is, without being wrapped
            // again.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for access,
            // missing-method and missing-field failures.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original cause when there is one, otherwise the reflective
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
