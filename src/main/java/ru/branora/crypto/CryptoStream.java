/*
 * Copies an input stream to an output stream as a framed sequence: a leading block, then one frame
 * per chunk read, then a tag frame and a certificate frame. Each step that involves the engine or
 * the streams goes through a private static helper. On first use, a helper runs the bootstrap
 * method on an encoded target description to build a call site. It keeps that call site in a
 * shared slot array, and later calls reuse the resolved handle. A link failure is stored in the
 * same slot and thrown again on every later call. The tag stays null until process reaches its
 * last stages.
 */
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
    /**
     * Set by process from the result of finish, and null before that point.
     */
    private byte[] tag;

    /**
     * Returns the stored array reference itself, so callers see the same array that was written as
     * the tag frame.
     */
    public final byte[] getTag() {
        return this.tag;
    }

    /**
     * Only stores the two streams and does no checks, so a null stream shows up later as a failure
     * inside the read or write helpers.
     */
    public CryptoStream(final InputStream input, final OutputStream output) throws IllegalArgumentException {
        this.input = input;
        this.output = output;
    }

    /**
     * The call order matters: start receives the engine and alias before anything is written, the
     * leading block is written before any chunk, and the tag and certificate are fetched only
     * after the input reaches end of stream.
     */
    public final void process(final SigningEngine engine, final String alias) throws IllegalArgumentException, IOException, SecurityException {
        start(engine, alias);
        // The leading block is whatever prepare returns for the value built from an empty string,
        // cast to byte[]; anything else fails here with a ClassCastException.
        write(this.output, (byte[])prepare(MonotonicCounter$TransCryptWrap.X("")));
        // A single buffer is reused for every chunk, so each iteration overwrites the bytes handed
        // to the previous transform and Frame.
        final byte[] buffer = new byte[16381];
        int n;
        // The loop ends only on -1. A read of zero bytes still goes through transform and produces
        // a frame of length zero.
        while ((n = read(this.input, buffer, 0, buffer.length)) != -1) {
            // The engine sees only the first n bytes of the chunk, and this happens before that
            // chunk's frame is written.
            transform(engine, buffer, n);
            writeBlock(new Frame(FrameType.a, buffer, n), this.output);
        }
        // The result is cast to byte[], and its length sets the length of the tag frame written
        // next.
        this.tag = (byte[])finish(engine);
        writeTag(new Frame(FrameType.b, this.tag, this.tag.length), this.output);
        // The certificate is requested only after finish, and it is written as the last frame.
        final byte[] certificate = (byte[])certificateOf(engine);
        writeTrailer(new Frame(FrameType.c, certificate, certificate.length), this.output);
    }

    // Resolves a call site from an encoded class, method name and descriptor; any failure ends in a BootstrapMethodError.
    private static Object bootstrap(final Object lookup, final Object name, final Object type, final Object data) {
        try {
            // The first eight characters of the call-site name form four 32-bit words, with the
            // odd-indexed character in the high half. For the name "SDfeqWUk", key[0] is 'D'<<16 |
            // 'S' = 0x00440053. A name shorter than eight characters throws, and that ends in
            // BootstrapMethodError.
            final int[] key = new int[4];
            final char[] keyChars = (name instanceof char[]) ? (char[])name : ((String)name).toCharArray();
            key[0] = (keyChars[1] << 16 | keyChars[0]);
            key[1] = (keyChars[3] << 16 | keyChars[2]);
            key[2] = (keyChars[5] << 16 | keyChars[4]);
            key[3] = (keyChars[7] << 16 | keyChars[6]);
            // Four running accumulators start at zero and are never reset. The output at any
            // position therefore depends on every block mixed before it.
            int n = 0;
            int n3 = 0;
            int n2 = 0;
            int n4 = 0;
            // When data arrives as a char[], it is decoded in place, so the caller's array is
            // changed.
            final char[] chars = (data instanceof char[]) ? (char[])data : ((String)data).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                // At the start of each block of eight characters, 48 mixing rounds advance the
                // four accumulators. Each round uses the key word at j % 4, plus j.
                if (i % 8 == 0) {
                    for (int j = 0; j <= 47; ++j) {
                        n += (n2 + (n2 << 6 ^ n2 >> 8) + (key[j % 4] + j));
                        n2 += (n + (n << 6 ^ n >> 8) + (key[j % 4] + j));
                        n4 += (n3 + (n3 << 6 ^ n3 >> 8) + (key[j % 4] + j));
                        n3 += (n4 + (n4 << 6 ^ n4 >> 8) + (key[j % 4] + j));
                    }
                }
                // Inside a block, positions 0 and 4 take the high half of n2, positions 1 and 5
                // the low half of n, positions 2 and 6 the high half of n3, and positions 3 and 7
                // the low half of n4.
                switch (i % 8) {
                    case 7:
                    case 3: {
                        chars[i] ^= (char)n4;
                        break;
                    }
                    case 6:
                    case 2: {
                        chars[i] ^= (char)(n3 >> 16);
                        break;
                    }
                    case 5:
                    case 1: {
                        chars[i] ^= (char)n;
                        break;
                    }
                    case 4:
                    case 0: {
                        chars[i] ^= (char)(n2 >> 16);
                        break;
                    }
                }
            }
            // The decoded layout is as follows. chars[0] selects the lookup kind. chars[1] is the
            // class-name length L, and the name fills indices 2 to L+1. chars[L+2] is the
            // method-name length M, and that name starts at index L+3. The descriptor is the rest
            // of the array. For example, with L=5 and M=3, the method name fills indices 8 to 10
            // and the descriptor starts at index 11.
            final Class<?> owner = Class.forName(new String(chars, 2, chars[1]));
            MethodHandle handle;
            // A value of 184 resolves a static method. Any other value resolves a virtual method,
            // whose receiver becomes the handle's first parameter.
            switch (chars[0]) {
                case 184: {
                    // The descriptor is parsed with this class's loader, so the types it names
                    // must be visible to that loader.
                    handle = ((MethodHandles.Lookup)lookup).findStatic(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3, chars.length - (chars[1] + chars[chars[1] + 2] + 3)), CryptoStream.class.getClassLoader()));
                    break;
                }
                default: {
                    handle = ((MethodHandles.Lookup)lookup).findVirtual(owner, new String(chars, chars[1] + 3, chars[chars[1] + 2]), MethodType.fromMethodDescriptorString(new String(chars, chars[1] + chars[chars[1] + 2] + 3, chars.length - (chars[1] + chars[chars[1] + 2] + 3)), CryptoStream.class.getClassLoader()));
                    break;
                }
            }
            // asType adapts the resolved handle to the call-site type. This lets helpers pass
            // plain Object values, and it fails here if no conversion exists.
            return new ConstantCallSite(handle.asType((MethodType)type));
        }
        catch (Exception ex) {
            // The original exception is dropped, so the error carries no cause.
            throw new BootstrapMethodError();
        }
    }

    /**
     * Uses slot 0. Both arguments are typed Object, so they match the (Object,Object)void
     * call-site type exactly, as invokeExact requires.
     */
    private static void start(final Object o, final Object o2) {
        Linkage linkage;
        // Only the first caller resolves the slot. Concurrent first callers may each build a call
        // site, but keep stores just the first one, and all callers use the stored one.
        if ((linkage = Linkage.cells.get(0)) == null) {
            try {
                linkage = Linkage.keep(0, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "SDfeqWUk", voidTwoObjectsType(), "\uedf5\u68ea\ued31\u6880\ued6d\u6897\ued31\u6894\u12d6\u11cb\u12ca\u11c5\u1296\u11c7\u12ca\u11dd\uc241\uf530\uc25e\uf56a\uc262\uf52d\uc256\uf52a\ucf2d\uf3ab\ucf23\uf380\ucf2a\uf3a2\ucf2d\uf3ab\u0d37\uee4b\u0d3b\uee21\u0d3b\uee3b\u0d7a\uee03\u1f23\u871a\u1f3f\u871a\u1f66\u8717\u1f28\u8715\u172c\u22fd\u1718\u22a6\u1739\u22bb\u1725\u22b5\u7be4\u0bd8\u7b89"), null);
            }
            catch (LinkageError linkageError) {
                // Stores the failure permanently in the slot, so every later call throws the same
                // LinkageError without trying to link again.
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(o, o2);
        }
        catch (Throwable t) {
            // Throwables from the target, including checked IOException from the streams, are
            // rethrown unchanged without being wrapped.
            throw Linkage.sneakyThrow(t);
        }
    }

    /**
     * Caches, in slot 1, the handle to bootstrap that every other helper uses to build its call
     * site.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage keep;
        if ((keep = Linkage.cells.get(1)) == null) {
            try {
                keep = Linkage.keep(1, MethodHandles.lookup().findStatic(CryptoStream.class, "bootstrap", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                // Reflective lookup failures are turned into the matching LinkageError so that
                // they can be cached like any other link failure.
                keep = Linkage.keep(1, null, Linkage.toError(ex));
            }
            catch (LinkageError linkageError) {
                keep = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)((Linkage)keep).get();
    }

    /**
     * Matches the four Object parameters and the Object result of bootstrap. findStatic fails if
     * the two differ.
     */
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

    /**
     * Uses slot 2 with an (Object)Object call site. The caller casts the result.
     */
    private static Object prepare(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(2)) == null) {
            try {
                linkage = Linkage.keep(2, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "dgpxugMl", unaryType(), "\u233a\ue0f4\u23e6\ue085\u23fa\ue085\u23a2\ue088\u8851\u63d1\u8857\u6391\u8863\u63cb\u8842\u63d6\u1f18\u4725\u1f7e\u4725\u1f13\u4736\u1f34\u473b\u6c0c\u00c6\u6c0b\u008b\u6c51\u00f8\u6c3a"), null);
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

    /**
     * Uses slot 3. The second parameter is typed byte[], so the caller must pass a byte[]
     * expression for invokeExact to match.
     */
    private static void write(final Object o, final byte[] array) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(3)) == null) {
            try {
                linkage = Linkage.keep(3, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "iLyBGYBO", writeType(), "\u5c79\u4c84\u5ca5\u4cf1\u5cb9\u4cf1\u5ce1\u4cf9\uee44\ufa62\uee64\ufa39\uee5f\ufa3c\uee5e\ufa38\u800e\u3362\u802f\u3373\u803c\u337b\u8058\u3361\u9bc4\ue885\u9bc2\ue889\u9b9e\ue8b7\u9bf4\ue8c5\u625c"), null);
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

    /**
     * Uses slot 4. It forwards the buffer, the offset and the length, and returns the int that the
     * target produces.
     */
    private static int read(final Object o, final byte[] array, final int n, final int n2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(4)) == null) {
            try {
                linkage = Linkage.keep(4, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "oWCwFQra", readType(), "\u354f\u3a26\u3593\u3a54\u358f\u3a54\u35d7\u3a5c\u33fd\u5039\u33db\u5079\u33e2\u5062\u33e6\u5044\u06be\u201f\u06af\u200c\u06a7\u2069\u06b8\u2008\uba0f\u1c00\uba46\u1c3f\uba2c\u1c2d\uba27\u1c4d\u289d"), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            // The (int) cast makes the call's return type int, which invokeExact needs in order to
            // match the call-site type.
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

    /**
     * Uses slot 5 with an (Object, byte[], int)void call site.
     */
    private static void transform(final Object o, final byte[] array, final int n) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(5)) == null) {
            try {
                linkage = Linkage.keep(5, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "eTJKdHua", transformType(), "\u8b86\u4281\u8b42\u42eb\u8b1e\u42fc\u8b42\u42ff\ua33c\u92b2\ua320\u92bc\ua37c\u92be\ua320\u92a4\ud22f\ude8f\ud230\uded5\ud20c\ude92\ud238\ude95\u6dc2\ud9fc\u6dcc\ud9d7\u6dc5\ud9f5\u6dc2\ud9fc\ud3a1\u964a\ud3b1\u963c\ud3a0\u962d\ud3b0\u9629\u17ce\ud45f\u17a4\ud44d\u17cf\ud452"), null);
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

    /**
     * Uses slot 6 to write a chunk frame, passing the frame and the stream as Object.
     */
    private static void writeBlock(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(6)) == null) {
            try {
                linkage = Linkage.keep(6, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "FbZupoPY", voidTwoObjectsType(), "\u6aca\uc201\u6a0e\uc263\u6a52\uc274\u6a0e\uc277\ud4c6\u6b4d\ud4da\u6b43\ud486\u6b41\ud4da\u6b5b\uac28\u6a89\uac37\u6ad3\uac1e\u6a8f\uac39\u6a90\ub813\u5449\ub801\u543c\ub81f\u543a\ub813\u541a\ufb52\u96f6\ufb71\u96b4\ufb5c\u96a8\ufb5c\u96f1\ubc15\u32de\ubc53\u32fe\ubc09\u32c5\ubc0c\u32c4\u56af\u883d\u56af\u881c\u56be\u880f\u56b6\u8855\u03e1\u5acc"), null);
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

    /**
     * Uses slot 7 with an (Object)Object call site, and the result is taken as the tag.
     */
    private static Object finish(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(7)) == null) {
            try {
                linkage = Linkage.keep(7, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "DzXLslak", unaryType(), "\u0682\u8740\u0646\u872a\u061a\u873d\u0646\u873e\u236f\uc4dd\u2373\uc4d3\u232f\uc4d1\u2373\uc4cb\uf466\u30ec\uf479\u30b6\uf445\u30f1\uf471\u30f6\u1974\uc7e9\u197a\uc7c2\u1973\uc7e0\u1974\uc7e9\u623b\u4b25\u622d\u4b48\u6239\u4b4f\u6276\u4b08\u3303\u8f31"), null);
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

    /**
     * Uses slot 8 to write the tag frame.
     */
    private static void writeTag(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(8)) == null) {
            try {
                linkage = Linkage.keep(8, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "laPWhcmT", voidTwoObjectsType(), "\u9bee\u9e59\u9b2a\u9e3b\u9b76\u9e2c\u9b2a\u9e2f\ubb9c\ue26c\ubb80\ue262\ubbdc\ue260\ubb80\ue27a\uefb6\uea01\uefa9\uea5b\uef80\uea07\uefa7\uea18\ue4c6\u5bb7\ue4d4\u5bc2\ue4ca\u5bc4\ue4c6\u5be4\ucc3c\u7c77\ucc1f\u7c35\ucc32\u7c29\ucc32\u7c70\u8363\uc805\u8325\uc825\u837f\uc81e\u837a\uc81f\ua43e\ud12a\ua43e\ud10b\ua42f\ud118\ua427\ud142\ubb3a\u3b34"), null);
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

    /**
     * Uses slot 9, and the result is cast to byte[] by process.
     */
    private static Object certificateOf(final Object o) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(9)) == null) {
            try {
                linkage = Linkage.keep(9, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "rQzMxCyo", unaryType(), "\u8d24\u28d1\u8de0\u28bb\u8dbc\u28ac\u8de0\u28af\u345f\ue142\u3443\ue14c\u341f\ue14e\u3443\ue154\u72b3\ueaf0\u72ac\ueaaa\u7290\ueaed\u72a4\ueaea\u8ab9\u7b5c\u8ab7\u7b77\u8abe\u7b55\u8ab9\u7b5c\u3cad\ue3b4\u3cab\ue3da\u3cba\ue3cb\u3ca1\ue3d9\uca9c\u287f\uca94\u2868\uca90\u2834\ucadc\u2847\uaa67"), null);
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

    /**
     * Uses slot 10 to write the certificate frame, which is the last one.
     */
    private static void writeTrailer(final Object o, final Object o2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(10)) == null) {
            try {
                linkage = Linkage.keep(10, Linkage.makeCallSite(bootstrapHandle(), MethodHandles.lookup(), "PUDAwIgg", voidTwoObjectsType(), "\udc7b\u6fa0\udcbf\u6fc2\udce3\u6fd5\udcbf\u6fd6\ud45b\u1680\ud447\u168e\ud41b\u168c\ud447\u1696\ucc15\u3bd9\ucc0a\u3b83\ucc23\u3bdf\ucc04\u3bc0\uf46e\uedd7\uf47c\ueda2\uf462\ueda4\uf46e\ued84\u8be7\ua067\u8bc4\ua025\u8be9\ua039\u8be9\ua060\ud4f7\u2a16\ud4b1\u2a36\ud4eb\u2a0d\ud4ee\u2a0c\u8418\ua4c2\u8418\ua4e3\u8409\ua4f0\u8401\ua4aa\u4251\u9e55"), null);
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

    /**
     * One instance per resolved slot, holding either a value or the LinkageError raised while
     * producing it.
     */
    private static final class Linkage
    {
        /**
         * Eleven slots, 0 to 10. Each one is used by exactly one helper method of the outer class.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Throws the stored error when there is one, so a failed slot fails every time it is used.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * compareAndSet succeeds only while the slot is null. The value read back afterward is
         * whatever was stored first, which may come from another thread.
         */
        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            final Linkage linkage = new Linkage(o, linkageError);
            Linkage.cells.compareAndSet(n, null, linkage);
            return Linkage.cells.get(n);
        }
        
        /**
         * The array holds the lookup, the name, the call-site type and the data, in that order.
         * array[2] is the type that the resulting target must match.
         */
        static Object makeCallSite(final MethodHandle methodHandle, final Object... array) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Checks the target type exactly, so a call site whose type differs even by a
                // boxed or unboxed type is rejected.
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                // Errors, including BootstrapMethodError from bootstrap, pass through unwrapped.
                // Anything else is wrapped so that helpers can catch it as a LinkageError.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Requires a handle whose first parameter is a Lookup and which takes at least two
         * arguments. It then runs the handle with the given arguments.
         */
        static Object makeConstant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity for the class in array[2] converts or checks
                // it against that type. A mismatch is wrapped as BootstrapMethodError.
                return MethodHandles.identity((Class)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the exception type
         * picks the error: IllegalAccessException gives IllegalAccessError, NoSuchMethodException
         * gives NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and any other type
         * gives IncompatibleClassChangeError.
         */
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
                // The new error's cause is the original exception's cause when it has one, and the
                // exception itself otherwise.
                linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return linkageError;
        }
        
        /**
         * Unchecked generics let a checked Throwable be thrown without being declared. The
         * RuntimeException return type lets callers write throw, but the method never returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            cells = new AtomicReferenceArray<Linkage>(11);
        }
    }
}
