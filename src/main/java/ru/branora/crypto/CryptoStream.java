package ru.branora.crypto;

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

public final class CryptoStream {
    private final InputStream input;
    private final OutputStream output;
    private byte[] tag;

    public final byte[] getTag() {
        return this.tag;
    }

    public CryptoStream(final InputStream input, final OutputStream output) throws IllegalArgumentException {
        this.tag = null;
        this.input = input;
        this.output = output;
    }

    public final void process(final e engine, final String s) throws IllegalArgumentException, IOException, SecurityException {
        start(engine, s);
        write(this.output, (byte[])prepare(MonotonicCounter$TransCryptWrap.X("")));
        final byte[] array = new byte[16381];
        int n;
        while ((n = read(this.input, array, 0, 16381)) != -1) {
            transform(engine, array, n);
            writeBlock(new j(j$a.a, array, n), this.output);
        }
        this.tag = (byte[])finish(engine);
        writeTag(new j(j$a.b, this.tag, this.tag.length), this.output);
        final byte[] trailer = (byte[])finalTag(engine);
        writeTrailer(new j(j$a.c, trailer, trailer.length), this.output);
    }

    // Resolves a call site from an encoded class, method name and descriptor; any failure ends in a BootstrapMethodError.
    private static Object bootstrap(final Object o, final Object o2, final Object o3, Object o4) {
        try {
            final int[] array = new int[4];
            final char[] charArray = (o2 instanceof char[]) ? (char[])o2 : ((String)o2).toCharArray();
            array[0] = (charArray[1] << 16 | charArray[0]);
            array[1] = (charArray[3] << 16 | charArray[2]);
            array[2] = (charArray[5] << 16 | charArray[4]);
            array[3] = (charArray[7] << 16 | charArray[6]);
            int n = 0;
            int n3 = 0;
            int n2 = 0;
            int n4 = 0;
            final char[] length = (o4 instanceof char[]) ? (char[])o4 : ((String)o4).toCharArray();
            for (int i = 0; i < length.length; ++i) {
                if (i % 8 == 0) {
                    for (int j = 0; j <= 47; ++j) {
                        n += (n2 + (n2 << 6 ^ n2 >> 8) + (array[j % 4] + j));
                        n2 += (n + (n << 6 ^ n >> 8) + (array[j % 4] + j));
                        n4 += (n3 + (n3 << 6 ^ n3 >> 8) + (array[j % 4] + j));
                        n3 += (n4 + (n4 << 6 ^ n4 >> 8) + (array[j % 4] + j));
                    }
                }
                switch (i % 8) {
                    case 7:
                    case 3: {
                        length[i] ^= (char)n4;
                        break;
                    }
                    case 6:
                    case 2: {
                        length[i] ^= (char)(n3 >> 16);
                        break;
                    }
                    case 5:
                    case 1: {
                        length[i] ^= (char)n;
                        break;
                    }
                    case 4:
                    case 0: {
                        length[i] ^= (char)(n2 >> 16);
                        break;
                    }
                }
            }
            o4 = Class.forName(new String(length, 2, length[1]));
            MethodHandle f = null;
            switch (length[0]) {
                case 184: {
                    f = ((MethodHandles.Lookup)o).findStatic((Class)o4, new String(length, length[1] + 3, length[length[1] + 2]), MethodType.fromMethodDescriptorString(new String(length, length[1] + length[length[1] + 2] + 3, length.length - (length[1] + length[length[1] + 2] + 3)), CryptoStream.class.getClassLoader()));
                    break;
                }
                default: {
                    f = ((MethodHandles.Lookup)o).findVirtual((Class)o4, new String(length, length[1] + 3, length[length[1] + 2]), MethodType.fromMethodDescriptorString(new String(length, length[1] + length[length[1] + 2] + 3, length.length - (length[1] + length[length[1] + 2] + 3)), CryptoStream.class.getClassLoader()));
                    break;
                }
            }
            return new ConstantCallSite(f.asType((MethodType)o3));
        }
        catch (Exception ex) {
            throw new BootstrapMethodError();
        }
    }

    private static void start(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(0)) == null) {
            try {
                linkage = Linkage.keep(0, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, o2);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage keep;
        if ((keep = Linkage.cells.get(1)) == null) {
            try {
                keep = Linkage.keep(1, MethodHandles.lookup().findStatic(CryptoStream.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                keep = Linkage.keep(1, null, Linkage.toError(ex));
            }
            catch (LinkageError linkageError) {
                keep = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)((Linkage)keep).get();
    }

    private static MethodType bootstrapType() {
        final Class<?>[] array = new Class[4];
        array[0] = Object.class;
        array[1] = Object.class;
        array[2] = Object.class;
        array[3] = Object.class;
        return MethodType.methodType(Object.class, array);
    }

    private static MethodType voidTwoObjectsType() {
        final Class<?>[] array = new Class[2];
        array[0] = Object.class;
        array[1] = Object.class;
        return MethodType.methodType(Void.TYPE, array);
    }

    private static Object prepare(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(2)) == null) {
            try {
                linkage = Linkage.keep(2, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", unaryType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(o);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static MethodType unaryType() {
        final Class<?>[] array = new Class[1];
        array[0] = Object.class;
        return MethodType.methodType(Object.class, array);
    }

    private static void write(final Object o, final byte[] array) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(3)) == null) {
            try {
                linkage = Linkage.keep(3, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", writeType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, array);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static MethodType writeType() {
        final Class<?>[] array = new Class[2];
        array[0] = Object.class;
        array[1] = byte[].class;
        return MethodType.methodType(Void.TYPE, array);
    }

    private static int read(final Object o, final byte[] array, final int n, final int n2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(4)) == null) {
            try {
                linkage = Linkage.keep(4, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", readType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(o, array, n, n2);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static MethodType readType() {
        final Class<?>[] array = new Class[4];
        array[0] = Object.class;
        array[1] = byte[].class;
        array[2] = Integer.TYPE;
        array[3] = Integer.TYPE;
        return MethodType.methodType(Integer.TYPE, array);
    }

    private static void transform(final Object o, final byte[] array, final int n) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(5)) == null) {
            try {
                linkage = Linkage.keep(5, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", transformType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, array, n);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static MethodType transformType() {
        final Class<?>[] array = new Class[3];
        array[0] = Object.class;
        array[1] = byte[].class;
        array[2] = Integer.TYPE;
        return MethodType.methodType(Void.TYPE, array);
    }

    private static void writeBlock(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(6)) == null) {
            try {
                linkage = Linkage.keep(6, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, o2);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static Object finish(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(7)) == null) {
            try {
                linkage = Linkage.keep(7, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", unaryType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(o);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static void writeTag(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(8)) == null) {
            try {
                linkage = Linkage.keep(8, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, o2);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static Object finalTag(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(9)) == null) {
            try {
                linkage = Linkage.keep(9, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", unaryType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return ((CallSite)linkage.get()).getTarget().invokeExact(o);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static void writeTrailer(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(10)) == null) {
            try {
                linkage = Linkage.keep(10, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType(), ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, o2);
        }
        catch (Throwable t) {
            throw Linkage.sneakyThrow(t);
        }
    }

    private static final class Linkage
    {
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }
        
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            final Linkage linkage = new Linkage(o, linkageError);
            Linkage.cells.compareAndSet(n, null, linkage);
            return Linkage.cells.get(n);
        }
        
        static Object makeCallSite(final MethodHandle methodHandle, final Object... array) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static Object makeConstant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static LinkageError toError(final ReflectiveOperationException ex) {
            LinkageError linkageError;
            if (ex.getCause() instanceof LinkageError) {
                linkageError = (LinkageError)ex.getCause();
            }
            else {
                linkageError = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    linkageError = new IllegalAccessError(ex.getMessage());
                }
                if (ex instanceof NoSuchMethodException) {
                    linkageError = new NoSuchMethodError(ex.getMessage());
                }
                if (ex instanceof NoSuchFieldException) {
                    linkageError = new NoSuchFieldError(ex.getMessage());
                }
                linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return linkageError;
        }
        
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            cells = new AtomicReferenceArray<Linkage>(11);
        }
    }
}
