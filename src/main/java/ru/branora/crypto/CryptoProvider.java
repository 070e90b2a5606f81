package ru.branora.crypto;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CryptoProvider {

    private static final Logger log = LoggerFactory.getLogger(CryptoProvider.class);
    private TokenStore store;
    private X509Certificate certificate;
    private String alias;

    private static volatile boolean initialized = false;
    private static volatile boolean closed = false;

    private static String configPath = null; // set via setConfigPath

    private final ReentrantLock lock = new ReentrantLock();
    private static boolean available = true;

    private CryptoProvider() {
        init();
    }

    CryptoProvider(byte unused) {
        this();
    }

    private void init() {
        if (closed) {
            throw new IllegalStateException(TransCryptWrap$c$a.J(""));
        }

        try {
            log.info(TransCryptWrap$c$a.J(""));
            if (configPath == null)
                store = new TokenStore();
            else {
                log.debug(TransCryptWrap$c$a.J(""), configPath);
                store = new TokenStore(configPath);
            }
            log.debug(TransCryptWrap$c$a.J(""));

            String[] aliases = (String[]) listAliases();
            if (aliases.length == 0) {
                log.debug(TransCryptWrap$c$a.J(""));
                throw new KeyStoreException(TransCryptWrap$c$a.J(""));
            }

            String selected = aliases[0];
            log.debug(toText(append(new StringBuilder(TransCryptWrap$c$a.J("")), selected)));

            Configuration config = es.programador.transport.a.a.b();
            char[] storePassword = (char[]) toCharArray(config.getString(TransCryptWrap$c$a.J(""), TransCryptWrap$c$a.J("")));
            loadStore(store, selected, storePassword);
            log.debug(TransCryptWrap$c$a.J(""));
            char[] keyPass = (char[]) toPasswordChars(config.getString(TransCryptWrap$c$a.J(""), TransCryptWrap$c$a.J("")));

            alias = resolveAlias((String[]) aliasesOf(store), keyPass);
            log.debug(TransCryptWrap$c$a.J(""), alias);
            selectAlias(store, alias);
            certificate = fetchCertificate(store);
            if (certificate == null) {
                throw new IllegalArgumentException(TransCryptWrap$c$a.J(""));
            }
            log.debug(TransCryptWrap$c$a.J(""), certificate);

            try {
                unlockKey(store, alias);
            } catch (Throwable t) {
                available = false;
                log.warn(TransCryptWrap$c$a.J(""), messageOf(t));
                log.debug(TransCryptWrap$c$a.J(""), t);
            }
            initialized = true;
            log.debug(TransCryptWrap$c$a.J(""));
        } catch (GeneralSecurityException | IOException e) {
            log.error(TransCryptWrap$c$a.J(""), e);
            store = null;
            throw new IllegalStateException(e);
        }
    }

    public static CryptoProvider getInstance() {
        return currentInstance();
    }

    public static void close() {
        try {
            if (CryptoProvider.initialized) {

                CryptoProvider instance = sharedInstance();
                if (isLocked(instance.lock)) {
                    log.info(MonotonicCounter$TransCryptWrap.X(""), boxHoldCount(holdCount(instance.lock)));
                }
                if (instance.store != null && isTrue(asBoolean(instance.store))) {
                    log.info(MonotonicCounter$TransCryptWrap.X(""));
                    try {
                        closeStore(instance.store);
                    } catch (Exception e) {
                        log.error(MonotonicCounter$TransCryptWrap.X(""), e);
                    }
                    instance.store = null;
                }
            } else if (closed) {
                log.trace(MonotonicCounter$TransCryptWrap.X(""));
            } else {
                log.debug(MonotonicCounter$TransCryptWrap.X(""));
            }
        } finally {
            closed = true;
        }
    }

    public final X509Certificate getCertificate() throws GeneralSecurityException, IOException {
        if (closed) {
            throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
        }
        if (store == null) {
            init();
        }

        return readCertificate(store);
    }


    public final g encrypt(byte[] in) throws GeneralSecurityException, IOException {
        log.debug(TransCryptWrap$c$a.J(""), boxHoldCountBefore(holdCountBefore(lock)));
        lockHandle(lock);
        try {
            return encrypt(in, true);
        } finally {
            unlockHandle(lock);
            log.debug(TransCryptWrap$c$a.J(""), boxHoldCountAfter(holdCountAfter(lock)));
        }
    }

    public final g encryptFile(File in, File out) throws GeneralSecurityException, IOException {
        log.debug(MonotonicCounter$TransCryptWrap.X(""), boxFileHoldCountBefore(fileHoldCountBefore(lock)));
        lockFile(lock);
        try {
            return encryptFile(in, out, true);
        } finally {
            unlockFile(lock);
            log.debug(MonotonicCounter$TransCryptWrap.X(""), boxFileHoldCountAfter(fileHoldCountAfter(lock)));
        }
    }

    public final boolean isReady() {
        return store != null && isStoreReady(asStoreReady(store));
    }


    private g encrypt(byte[] in, boolean retry) throws GeneralSecurityException, IOException {
        if (closed) {
            throw new IllegalStateException(TransCryptWrap$c$a.J(""));
        }

        if (store == null) {
            init();
        }

        try {
            return encryptBytes(store, in);
        } catch (Exception e) {
            log.error(TransCryptWrap$c$a.J(""), e);
            try {
                if (isBroken(asBroken(store))) {
                    resetStore(store);
                }
                if (retry) {
                    store = null;
                    log.info(TransCryptWrap$c$a.J(""));
                    return encrypt(in, false);
                }
            } catch (Exception e1) {
                log.error(TransCryptWrap$c$a.J(""), e1);
            }

            store = null;
            throw new IllegalStateException(TransCryptWrap$c$a.J(""));
        }
    }

    private g encryptFile(File in, File out, boolean retry) throws GeneralSecurityException, IOException {
        if (closed) {
            throw new IllegalStateException(TransCryptWrap$c$a.J(""));
        }

        if (store == null) {
            init();
        }

        try {
            return encryptFileWith(store, in, out);
        } catch (Exception e) {
            log.error(TransCryptWrap$c$a.J(""), e);
            try {
                if (isBrokenFile(asBrokenFile(store))) {
                    resetStoreFile(store);
                }
                if (retry) {
                    store = null;
                    log.info(TransCryptWrap$c$a.J(""));
                    return encryptFile(in, out, false);
                }
            } catch (Exception e1) {
                log.error(TransCryptWrap$c$a.J(""), e1);
            }

            store = null;
            throw new IllegalStateException(TransCryptWrap$c$a.J(""));
        }
    }

    public static void setConfigPath(String path) {
        CryptoProvider.configPath = path;
    }

    private String resolveAlias(String[] aliases, char[] pass) throws GeneralSecurityException, IOException {
        if (aliases == null || aliases.length == 0) {
            throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
        }

        X509Certificate[] certs = new X509Certificate[aliases.length];
        for (int i = 0; i < aliases.length; i++) {
            String alias = aliases[i];
            setAlias(store, alias);
            try {
                certs[i] = loadCert(store);
            } catch (SecurityException e) {
                if (messageMatches(getMessage(e), MonotonicCounter$TransCryptWrap.X(""))) {
                    log.debug(MonotonicCounter$TransCryptWrap.X(""), alias, e);
                    certs[i] = null;
                } else {
                    throw e;
                }
            } catch (CertificateException e) {
                log.warn(MonotonicCounter$TransCryptWrap.X(""), alias, e);
                certs[i] = null;
            }
        }
        String[] fileteredAliases = es.programador.transport.util.a.a(aliases, certs, false);
        X509Certificate[] fileteredCerts = new X509Certificate[fileteredAliases.length];
        for (int i = 0; i < fileteredAliases.length; i++) {
            String alias = fileteredAliases[i];
            selectAliasEntry(store, alias);
            fileteredCerts[i] = loadCertEntry(store);
        }

        String resultAlias = es.programador.transport.util.a.a(fileteredAliases, fileteredCerts);
        if (resultAlias == null) {
            throw new IllegalStateException(MonotonicCounter$TransCryptWrap.X(""));
        }
        return resultAlias;
    }

    public final X509Certificate getCachedCertificate() {
        return certificate;
    }

    public final String getAlias() {
        return alias;
    }

    public final MonotonicCounter getCounter() {
        log.debug(MonotonicCounter$TransCryptWrap.X(""));
        MonotonicCounter result = null;
        if (available) {
            log.debug(MonotonicCounter$TransCryptWrap.X(""));
            lockCounter(lock);
            try {
                result = counterOf(store);
            } catch (Throwable e) {
                unlockCounterOnError(lock);
                log.debug(MonotonicCounter$TransCryptWrap.X(""));
                if (result != null) {
                    log.debug(MonotonicCounter$TransCryptWrap.X(""), boxCounterValue(counterValue(result)), describeCounterError(result));
                }
                throw e;
            }
            unlockCounter(lock);
            log.debug(MonotonicCounter$TransCryptWrap.X(""));
            log.debug(MonotonicCounter$TransCryptWrap.X(""), boxCounterValueAfter(counterValueAfter(result)), describeCounter(result));
            return result;
        }
        return null;
    }

    public static boolean isAvailable() {
        return available;
    }

    // Resolves a call site: the member reference in data is decoded with a key taken from the call-site name.
    private static Object bootstrap(Object lookup, Object key, Object type, Object data) {
        MethodHandle target;
        try {
            char[] keyChars = key instanceof char[] ? (char[]) key : ((String) key).toCharArray();
            int[] seed = new int[4];
            seed[0] = keyChars[1] << 16 | keyChars[0];
            seed[1] = keyChars[3] << 16 | keyChars[2];
            seed[2] = keyChars[5] << 16 | keyChars[4];
            seed[3] = keyChars[7] << 16 | keyChars[6];

            char[] ref = data instanceof char[] ? (char[]) data : ((String) data).toCharArray();
            int s0 = 0;
            int s1 = 0;
            int s2 = 0;
            int s3 = 0;
            for (int i = 0; i < ref.length; i++) {
                if (i % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        s1 += s0 + (s0 << 6 ^ s0 >> 8) + (seed[round % 4] + round);
                        s0 += s1 + (s1 << 6 ^ s1 >> 8) + (seed[round % 4] + round);
                        s3 += s2 + (s2 << 6 ^ s2 >> 8) + (seed[round % 4] + round);
                        s2 += s3 + (s3 << 6 ^ s3 >> 8) + (seed[round % 4] + round);
                    }
                }
                switch (i % 8) {
                    case 0:
                    case 4:
                        ref[i] = (char) (s0 >> 16 ^ ref[i]);
                        break;
                    case 1:
                    case 5:
                        ref[i] = (char) (s1 ^ ref[i]);
                        break;
                    case 2:
                    case 6:
                        ref[i] = (char) (s2 >> 16 ^ ref[i]);
                        break;
                    case 3:
                    case 7:
                        ref[i] = (char) (s3 ^ ref[i]);
                        break;
                    default:
                        break;
                }
            }

            Class<?> owner = Class.forName(new String(ref, 2, ref[1]));
            String name = new String(ref, ref[1] + 3, ref[ref[1] + 2]);
            int descriptorStart = ref[1] + ref[ref[1] + 2] + 3;
            MethodType descriptor = MethodType.fromMethodDescriptorString(
                    new String(ref, descriptorStart, ref.length - descriptorStart),
                    CryptoProvider.class.getClassLoader());
            MethodHandle handle;
            // 0xB8 is the invokestatic opcode
            if (ref[0] == '\u00b8') {
                handle = ((MethodHandles.Lookup) lookup).findStatic(owner, name, descriptor);
            } else {
                handle = ((MethodHandles.Lookup) lookup).findVirtual(owner, name, descriptor);
            }
            target = handle.asType((MethodType) type);
        } catch (Exception e) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(target);
    }

    private static Object listAliases() {
        Linkage result = Linkage.cells.get(0);
        if (result == null) {
            try {
                result = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        getObjectSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(0, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Object) site.getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage result = Linkage.cells.get(1);
        if (result == null) {
            try {
                result = Linkage.keep(1, MethodHandles.lookup().findStatic(CryptoProvider.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                result = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                result = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) result.get();
    }

    private static MethodType bootstrapSignature() {
        Class<?>[] types = { Object.class, Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, types);
    }

    private static MethodType getObjectSignature() {
        Class<?>[] types = {  };
        return MethodType.methodType(Object.class, types);
    }

    private static String toText(Object value) {
        Linkage result = Linkage.cells.get(2);
        if (result == null) {
            try {
                result = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        stringSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(2, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType stringSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(String.class, types);
    }

    private static StringBuilder append(Object builder, Object value) {
        Linkage result = Linkage.cells.get(3);
        if (result == null) {
            try {
                result = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        appendSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(3, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (StringBuilder) site.getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType appendSignature() {
        Class<?>[] types = { Object.class, Object.class };
        return MethodType.methodType(StringBuilder.class, types);
    }

    private static Object toCharArray(Object value) {
        Linkage result = Linkage.cells.get(4);
        if (result == null) {
            try {
                result = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        objectSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(4, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Object) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType objectSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(Object.class, types);
    }

    private static void loadStore(Object target, Object name, char[] password) {
        Linkage result = Linkage.cells.get(5);
        if (result == null) {
            try {
                result = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        loadStoreSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(5, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target, name, password);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType loadStoreSignature() {
        Class<?>[] types = { Object.class, Object.class, char[].class };
        return MethodType.methodType(void.class, types);
    }

    private static Object toPasswordChars(Object value) {
        Linkage result = Linkage.cells.get(6);
        if (result == null) {
            try {
                result = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        objectSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(6, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Object) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Object aliasesOf(Object target) {
        Linkage result = Linkage.cells.get(7);
        if (result == null) {
            try {
                result = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        objectSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(7, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Object) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void selectAlias(Object target, Object name) {
        Linkage result = Linkage.cells.get(8);
        if (result == null) {
            try {
                result = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidTwoSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(8, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType voidTwoSignature() {
        Class<?>[] types = { Object.class, Object.class };
        return MethodType.methodType(void.class, types);
    }

    private static X509Certificate fetchCertificate(Object target) {
        Linkage result = Linkage.cells.get(9);
        if (result == null) {
            try {
                result = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        certificateSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(9, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (X509Certificate) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType certificateSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(X509Certificate.class, types);
    }

    private static void unlockKey(Object target, Object name) {
        Linkage result = Linkage.cells.get(10);
        if (result == null) {
            try {
                result = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidTwoSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(10, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String messageOf(Object error) {
        Linkage result = Linkage.cells.get(11);
        if (result == null) {
            try {
                result = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        stringSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(11, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (String) site.getTarget().invokeExact(error);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static CryptoProvider currentInstance() {
        Linkage result = Linkage.cells.get(12);
        if (result == null) {
            try {
                result = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        instanceSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(12, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (CryptoProvider) site.getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType instanceSignature() {
        Class<?>[] types = {  };
        return MethodType.methodType(CryptoProvider.class, types);
    }

    private static boolean isLocked(Object target) {
        Linkage result = Linkage.cells.get(13);
        if (result == null) {
            try {
                result = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        booleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(13, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType booleanSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    private static CryptoProvider sharedInstance() {
        Linkage result = Linkage.cells.get(14);
        if (result == null) {
            try {
                result = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        instanceSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(14, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (CryptoProvider) site.getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Integer boxHoldCount(int value) {
        Linkage result = Linkage.cells.get(15);
        if (result == null) {
            try {
                result = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxIntSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(15, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Integer) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType boxIntSignature() {
        Class<?>[] types = { int.class };
        return MethodType.methodType(Integer.class, types);
    }

    private static int holdCount(Object target) {
        Linkage result = Linkage.cells.get(16);
        if (result == null) {
            try {
                result = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        intSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(16, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (int) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType intSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(int.class, types);
    }

    private static boolean isTrue(Object value) {
        Linkage result = Linkage.cells.get(17);
        if (result == null) {
            try {
                result = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        booleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(17, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Boolean asBoolean(Object target) {
        Linkage result = Linkage.cells.get(18);
        if (result == null) {
            try {
                result = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxBooleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(18, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Boolean) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType boxBooleanSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(Boolean.class, types);
    }

    private static void closeStore(Object target) {
        Linkage result = Linkage.cells.get(19);
        if (result == null) {
            try {
                result = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(19, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType voidSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(void.class, types);
    }

    private static X509Certificate readCertificate(Object target) {
        Linkage result = Linkage.cells.get(20);
        if (result == null) {
            try {
                result = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        certificateSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(20, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (X509Certificate) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Integer boxHoldCountBefore(int value) {
        Linkage result = Linkage.cells.get(21);
        if (result == null) {
            try {
                result = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxIntSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(21, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Integer) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int holdCountBefore(Object target) {
        Linkage result = Linkage.cells.get(22);
        if (result == null) {
            try {
                result = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        intSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(22, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (int) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void lockHandle(Object target) {
        Linkage result = Linkage.cells.get(23);
        if (result == null) {
            try {
                result = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(23, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void unlockHandle(Object target) {
        Linkage result = Linkage.cells.get(24);
        if (result == null) {
            try {
                result = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(24, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Integer boxHoldCountAfter(int value) {
        Linkage result = Linkage.cells.get(25);
        if (result == null) {
            try {
                result = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxIntSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(25, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Integer) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int holdCountAfter(Object target) {
        Linkage result = Linkage.cells.get(26);
        if (result == null) {
            try {
                result = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        intSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(26, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (int) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Integer boxFileHoldCountBefore(int value) {
        Linkage result = Linkage.cells.get(27);
        if (result == null) {
            try {
                result = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxIntSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(27, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Integer) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int fileHoldCountBefore(Object target) {
        Linkage result = Linkage.cells.get(28);
        if (result == null) {
            try {
                result = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        intSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(28, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (int) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void lockFile(Object target) {
        Linkage result = Linkage.cells.get(29);
        if (result == null) {
            try {
                result = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(29, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void unlockFile(Object target) {
        Linkage result = Linkage.cells.get(30);
        if (result == null) {
            try {
                result = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(30, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Integer boxFileHoldCountAfter(int value) {
        Linkage result = Linkage.cells.get(31);
        if (result == null) {
            try {
                result = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxIntSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(31, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Integer) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int fileHoldCountAfter(Object target) {
        Linkage result = Linkage.cells.get(32);
        if (result == null) {
            try {
                result = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        intSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(32, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (int) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isStoreReady(Object value) {
        Linkage result = Linkage.cells.get(33);
        if (result == null) {
            try {
                result = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        booleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(33, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Boolean asStoreReady(Object target) {
        Linkage result = Linkage.cells.get(34);
        if (result == null) {
            try {
                result = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxBooleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(34, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Boolean) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static g encryptBytes(Object target, byte[] data) {
        Linkage result = Linkage.cells.get(35);
        if (result == null) {
            try {
                result = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        encryptSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(35, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (g) site.getTarget().invokeExact(target, data);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType encryptSignature() {
        Class<?>[] types = { Object.class, byte[].class };
        return MethodType.methodType(g.class, types);
    }

    private static boolean isBroken(Object value) {
        Linkage result = Linkage.cells.get(36);
        if (result == null) {
            try {
                result = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        booleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(36, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Boolean asBroken(Object target) {
        Linkage result = Linkage.cells.get(37);
        if (result == null) {
            try {
                result = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxBooleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(37, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Boolean) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void resetStore(Object target) {
        Linkage result = Linkage.cells.get(38);
        if (result == null) {
            try {
                result = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(38, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static g encryptFileWith(Object target, Object in, Object out) {
        Linkage result = Linkage.cells.get(39);
        if (result == null) {
            try {
                result = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        encryptFileSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(39, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (g) site.getTarget().invokeExact(target, in, out);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType encryptFileSignature() {
        Class<?>[] types = { Object.class, Object.class, Object.class };
        return MethodType.methodType(g.class, types);
    }

    private static boolean isBrokenFile(Object value) {
        Linkage result = Linkage.cells.get(40);
        if (result == null) {
            try {
                result = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        booleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(40, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Boolean asBrokenFile(Object target) {
        Linkage result = Linkage.cells.get(41);
        if (result == null) {
            try {
                result = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxBooleanSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(41, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Boolean) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void resetStoreFile(Object target) {
        Linkage result = Linkage.cells.get(42);
        if (result == null) {
            try {
                result = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(42, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void setAlias(Object target, Object name) {
        Linkage result = Linkage.cells.get(43);
        if (result == null) {
            try {
                result = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidTwoSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(43, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static X509Certificate loadCert(Object target) throws CertificateException {
        Linkage result = Linkage.cells.get(44);
        if (result == null) {
            try {
                result = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        certificateSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(44, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (X509Certificate) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean messageMatches(Object message, Object pattern) {
        Linkage result = Linkage.cells.get(45);
        if (result == null) {
            try {
                result = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        matchSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(45, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (boolean) site.getTarget().invokeExact(message, pattern);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType matchSignature() {
        Class<?>[] types = { Object.class, Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    private static String getMessage(Object error) {
        Linkage result = Linkage.cells.get(46);
        if (result == null) {
            try {
                result = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        stringSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(46, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (String) site.getTarget().invokeExact(error);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void selectAliasEntry(Object target, Object name) {
        Linkage result = Linkage.cells.get(47);
        if (result == null) {
            try {
                result = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidTwoSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(47, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static X509Certificate loadCertEntry(Object target) {
        Linkage result = Linkage.cells.get(48);
        if (result == null) {
            try {
                result = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        certificateSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(48, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (X509Certificate) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void lockCounter(Object target) {
        Linkage result = Linkage.cells.get(49);
        if (result == null) {
            try {
                result = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError err) {
                result = Linkage.keep(49, null, err);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MonotonicCounter counterOf(Object target) {
        Linkage result = Linkage.cells.get(50);
        if (result == null) {
            try {
                result = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        counterSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(50, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (MonotonicCounter) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType counterSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(MonotonicCounter.class, types);
    }

    private static void unlockCounterOnError(Object target) {
        Linkage result = Linkage.cells.get(51);
        if (result == null) {
            try {
                result = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(51, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Long boxCounterValue(long value) {
        Linkage result = Linkage.cells.get(52);
        if (result == null) {
            try {
                result = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxLongSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(52, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Long) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType boxLongSignature() {
        Class<?>[] types = { long.class };
        return MethodType.methodType(Long.class, types);
    }

    private static long counterValue(Object target) {
        Linkage result = Linkage.cells.get(53);
        if (result == null) {
            try {
                result = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        longSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(53, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (long) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType longSignature() {
        Class<?>[] types = { Object.class };
        return MethodType.methodType(long.class, types);
    }

    private static String describeCounterError(Object target) {
        Linkage result = Linkage.cells.get(54);
        if (result == null) {
            try {
                result = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        stringSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(54, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (String) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static void unlockCounter(Object target) {
        Linkage result = Linkage.cells.get(55);
        if (result == null) {
            try {
                result = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        voidSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(55, null, e);
            }
        }
        CallSite site;
        try {
            site = (CallSite) result.get();
            site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Long boxCounterValueAfter(long value) {
        Linkage result = Linkage.cells.get(56);
        if (result == null) {
            try {
                result = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        boxLongSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(56, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (Long) site.getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static long counterValueAfter(Object target) {
        Linkage result = Linkage.cells.get(57);
        if (result == null) {
            try {
                result = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        longSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(57, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (long) site.getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String describeCounter(Object target) {
        Linkage result = Linkage.cells.get(58);
        if (result == null) {
            try {
                result = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                        stringSignature(), ""), null);
            } catch (LinkageError e) {
                result = Linkage.keep(58, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (String) site.getTarget().invokeExact(target);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(59);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... parts) {
            try {
                Object result = bootstrap.invokeWithArguments(parts);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) result;
                if (!site.getTarget().type().equals(parts[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... parts) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object value = bootstrap.invokeWithArguments(parts);
                return MethodHandles.identity((Class<?>) parts[2]).invoke(value);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError link = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                link = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                link = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                link = new NoSuchFieldError(e.getMessage());
            }
            link.initCause(e.getCause() == null ? e : e.getCause());
            return link;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
