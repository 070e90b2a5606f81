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
        byte[] header = (byte[]) headerBytes(TransCryptWrap$c$a.J(""));
        writeHeader(this.output, header);

        DataOutputStream out = new DataOutputStream(this.output);
        writeVersion(out, 0x01);

        initEngine(engine, TransCryptWrap$c$a.J(""));

        byte[] buf = new byte[8192];
        int n;
        while ((n = readChunk(this.input, buf, 0, buf.length)) != -1) {
            updateEngine(engine, buf, 0, n);
            writeChunk(this.output, buf, 0, n);
        }

        byte[] tag = (byte[]) finishEngine(engine);
        writeTag(this.output, tag);
    }

    /**
     * Бутстрап динамических вызовов: расшифровывает из encoded имя класса,
     * имя и дескриптор метода; ключ берётся из первых восьми символов name.
     */
    private static Object BL(Object lookup, Object name, Object type, Object encoded) {
        MethodHandle handle;
        try {
            int s0 = 0;
            int s1 = 0;
            int s2 = 0;
            int s3 = 0;
            int[] key = new int[4];
            char[] keyChars = name instanceof char[] ? (char[]) name : ((String) name).toCharArray();
            key[0] = keyChars[1] << 16 | keyChars[0];
            key[1] = keyChars[3] << 16 | keyChars[2];
            key[2] = keyChars[5] << 16 | keyChars[4];
            key[3] = keyChars[7] << 16 | keyChars[6];
            char[] chars = encoded instanceof char[] ? (char[]) encoded : ((String) encoded).toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                if (i % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        s1 += s0 + (s0 << 6 ^ s0 >> 8) + (key[round % 4] + round);
                        s0 += s1 + (s1 << 6 ^ s1 >> 8) + (key[round % 4] + round);
                        s3 += s2 + (s2 << 6 ^ s2 >> 8) + (key[round % 4] + round);
                        s2 += s3 + (s3 << 6 ^ s3 >> 8) + (key[round % 4] + round);
                    }
                }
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
            Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            String methodName = new String(chars, chars[1] + 3, chars[chars[1] + 2]);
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
            handle = found.asType((MethodType) type);
        } catch (Exception e) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(handle);
    }

    private static Object headerBytes(Object source) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToObject(), ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType typeObjectToObject() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class });
    }

    private static void writeHeader(Object target, byte[] data) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectBytesToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectIntToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectObjectToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectBytesIntIntToInt(), ""),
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
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectBytesIntIntToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectBytesIntIntToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectBytesToVoid(), ""),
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
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjectToObject(), ""),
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
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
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
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
