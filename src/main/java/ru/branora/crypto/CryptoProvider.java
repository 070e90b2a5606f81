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

    CryptoProvider() {
        init();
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
                selectCounterKey(store, alias);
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
                lockHandle(instance.lock);
                try {
                    if (instance.store != null && isTrue(asBoolean(instance.store))) {
                        log.info(MonotonicCounter$TransCryptWrap.X(""));
                        try {
                            closeStore(instance.store);
                        } catch (Exception e) {
                            log.error(MonotonicCounter$TransCryptWrap.X(""), e);
                        }
                        instance.store = null;
                    }
                } finally {
                    unlockHandle(instance.lock);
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


    public final TransformResult encrypt(byte[] in) throws GeneralSecurityException, IOException {
        log.debug(TransCryptWrap$c$a.J(""), boxHoldCountBefore(holdCountBefore(lock)));
        lockHandle(lock);
        try {
            return encrypt(in, true);
        } finally {
            unlockHandle(lock);
            log.debug(TransCryptWrap$c$a.J(""), boxHoldCountAfter(holdCountAfter(lock)));
        }
    }

    public final TransformResult encryptFile(File in, File out) throws GeneralSecurityException, IOException {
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


    private TransformResult encrypt(byte[] in, boolean retry) throws GeneralSecurityException, IOException {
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
                if (isStoreOpen(asStoreOpen(store))) {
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

    private TransformResult encryptFile(File in, File out, boolean retry) throws GeneralSecurityException, IOException {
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
                if (isFileStoreOpen(asFileStoreOpen(store))) {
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
        String[] filteredAliases = es.programador.transport.util.a.a(aliases, certs, false);
        X509Certificate[] filteredCerts = new X509Certificate[filteredAliases.length];
        for (int i = 0; i < filteredAliases.length; i++) {
            String alias = filteredAliases[i];
            selectAliasEntry(store, alias);
            filteredCerts[i] = loadCertEntry(store);
        }

        String resultAlias = es.programador.transport.util.a.a(filteredAliases, filteredCerts);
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
                result = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "jbpiJzWD",
                        getObjectSignature(), "\u3eda\u6f8a\u3e10\u6fdf\u3e4c\u6fc8\u3e10\u6fcb\u8a52\u348b\u8a4e\u3485\u8a12\u3487\u8a4e\u349d\uaaa4\ue7cd\uaabb\ue797\uaa80\ue7cb\uaab5\ue7d7\u9e02\u947a\u9e03\u9440\u9e01\u944d\u9e26\u944b\u5f8f\u67f9\u5ffb\u67ee\u5f8b\u67fd\u5faf\u67ff\ubeb6\u7dd0\ubebb\u7dd8\ubeb5\u7dd5\ubeb2\u7df2\uf14c\ud140\uf17a\ud14d\uf146\ud14b\uf14c\ud14a\u52cf\u5088\u52bc\u50ed\u528d\u50c0\u5291\u50c0\ufded\u5796\ufda3\u5794\ufda5\u57d5\ufd91\u578e\u65a8\u6f98\u65b4\u6f96\u65e1"), null);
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
                result = Linkage.keep(1, MethodHandles.lookup().findStatic(CryptoProvider.class, "bootstrap", bootstrapSignature()), null);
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
                result = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ggWoEWxM",
                        stringSignature(), "\udc6e\ufa76\udcb2\ufa00\udcae\ufa00\udcf6\ufa0d\u5c5f\u6f4b\u5c59\u6f0b\u5c6d\u6f51\u5c4c\u6f4c\u40bf\u7fae\u4093\u7fbc\u40b8\u7fa5\u40b5\u7fac\u2d72\u20bb\u2d74\u20dc\u2d53\u20c7\u2d72\u20da\ub43c\ucee0\ub47a\uceae\ub41e\uceed\ub433\ucef1\u079f\ue011\u0792\ue05f\u0790\ue059\u07d1\ue06d\u673f\u6908\u6722\u6914\u672c\u6941"), null);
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
                result = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "FqxOmwXo",
                        appendSignature(), "\u46a0\ue852\u467c\ue824\u4660\ue824\u4638\ue829\u8485\u54fd\u8483\u54bd\u84b7\u54e7\u8496\u54fa\u437b\u35f3\u4357\u35e1\u437c\u35f8\u4371\u35f1\u586f\uc3de\u587c\uc3a8\u586d\uc3bd\u5873\uc3bc\u431a\u4c18\u4358\u4c35\u4344\u4c35\u431d\u4c38\u60f0\ufb03\u60f6\ufb42\u60c2\ufb19\u60e3\ufb04\u87d5\u3ac0\u8780\u3a8e\u87f7\u3acd\u87da\u3ad1\u1a8e\u0d0c\u1a83\u0d42\u1a81\u0d44\u1ac0\u0d70\u418b\ub21e\u4196\ub202\u4198\ub22e\u418a\ub205\ud3eb\u42c6\ud3e2\u42d0\ud3bc"), null);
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
                result = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ysTJvnJD",
                        objectSignature(), "\u13fa\ub7df\u1326\ub7ae\u133a\ub7ae\u1362\ub7a3\u56c3\u9b36\u56c5\u9b76\u56f1\u9b2c\u56d0\u9b31\uec8c\u5a26\uece9\u5a35\uec8d\u5a02\uec8a\u5a20\uf9cc\u2fef\uf9cc\u2fdc\uf9df\u2fd7\uf996\u2f87\u6bda\u73ce"), null);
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
                result = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "eyaAbNqE",
                        loadStoreSignature(), "\u2388\u1767\u234c\u170e\u2310\u1719\u234c\u171a\u7ade\u9ce0\u7ac2\u9cee\u7a9e\u9cec\u7ac2\u9cf6\uf65b\ucd1a\uf644\ucd40\uf67f\ucd01\uf640\ucd0b\u461a\u43b6\u4600\u438a\u4606\u4380\u4670\u438a\u2fe7\uadf0\u2ff9\uadbd\u2fdb\uadff\u2ff6\uade3\u420b\ua2f1\u4206\ua2bf\u4204\ua2b9\u4245\ua28d\u5659\ubff4\u5644\ubfe8\u564a\ubfbd\u5676\ubfc5\uf330\uf936"), null);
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
                result = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "JkwQeFAQ",
                        objectSignature(), "\u732a\u4233\u73f6\u4242\u73ea\u4242\u73b2\u424f\u93b7\uf82f\u93b1\uf86f\u9385\uf835\u93a4\uf828\ud5a5\u0757\ud5c0\u0744\ud5a4\u0773\ud5a3\u0751\u8568\u549b\u8568\u54a8\u857b\u54a3\u8532\u54f3\ua6c0\u6659"), null);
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
                result = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "imLBpZcv",
                        objectSignature(), "\u3393\u9ca1\u3357\u9cc8\u330b\u9cdf\u3357\u9cdc\ue536\uba21\ue52a\uba2f\ue576\uba2d\ue52a\uba37\u4bf9\uce30\u4be6\uce6a\u4bdd\uce2b\u4be2\uce21\u1bf2\u3504\u1be8\u3538\u1bee\u3532\u1b96\u3530\ucc0c\ue4d0\ucc28\ue4c8\ucc00\ue4c5\ucc1a\ue4c1\uc155\ubad9\uc10f\ubaaa\uc16a\uba9b\uc147\uba87\uea10\u1ad3\uea1d\u1a9d\uea1f\u1a9b\uea5e\u1aaf\ube73\u43b2\ube6e\u43ae\ube60\u43fb"), null);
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
                result = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "lnXcBqEN",
                        voidTwoSignature(), "\u46d7\uf9bc\u4613\uf9d5\u464f\uf9c2\u4613\uf9c1\ud77b\u0e64\ud767\u0e6a\ud73b\u0e68\ud767\u0e72\ubf80\u6f4c\ubf9f\u6f16\ubfa4\u6f57\ubf9b\u6f5d\u7697\u1527\u768d\u151b\u768b\u1511\u76f1\u1507\u05fd\u45a5\u05d9\u45bd\u05f1\u45b0\u05eb\u45f9\u3a69\u5c72\u3a44\u5c6e\u3a44\u5c37\u3a49\u5c79\ucbae\u2e43\ucbef\u2e77\ucbb4\u2e56\ucba9\u2e4a\u873d\uc150\u8773\uc13d"), null);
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
                result = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "RklVYztJ",
                        certificateSignature(), "\u975d\ub823\u9799\ub84a\u97c5\ub85d\u9799\ub85e\u241c\u05c9\u2400\u05c7\u245c\u05c5\u2400\u05df\u6358\u04c4\u6347\u049e\u637c\u04df\u6343\u04d5\u2de7\ucb4f\u2dfd\ucb73\u2dfb\ucb79\u2d87\ucb7b\uf3b5\ue20c\uf393\ue21d\uf3a2\ue20c\uf3b9\ue21e\ud8cb\uf894\ud8c3\uf883\ud8c7\uf8df\ud88b\uf8bb\ue27a\ua749\ue266\ua749\ue23f\ua75b\ue275\ua74b\ufd51\ua3b7\ufd4d\ua3b1\ufd5d\ua3ea\ufd47\ua3a0\u1199\u97bf\u11c4\u9793\u11de\u97fb\u11d2\u9788\uec0f\ua304\uec1e\ua31f\uec0c\ua31f\uec09\ua317\u278f\ub1af\u27c0"), null);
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

    private static void selectCounterKey(Object target, Object name) {
        Linkage result = Linkage.cells.get(10);
        if (result == null) {
            try {
                result = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "iyMrFnsY",
                        voidTwoSignature(), "\u13aa\u61ef\u136e\u6186\u1332\u6191\u136e\u6192\u3047\ua81f\u305b\ua811\u3007\ua813\u305b\ua809\ua3e3\u8861\ua3fc\u883b\ua3c7\u887a\ua3f8\u8870\u4d42\u19c7\u4d58\u19fb\u4d5e\u19f1\u4d24\u19e7\ua4ba\u8a1b\ua493\u8a0e\ua4bd\u8a0a\ua4b3\u8a47\u72ba\ua6f7\u7297\ua6eb\u7297\ua6b2\u729a\ua6fc\uc333\u5a91\uc372\u5aa5\uc329\u5a84\uc334\u5a98\u0e65\u7aef\u0e2b\u7a82"), null);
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
                result = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "SSrfCgOw",
                        stringSignature(), "\u9a6f\udae1\u9ab3\uda93\u9aaf\uda93\u9af7\uda9e\u3a4d\ub1fa\u3a4b\ub1ba\u3a78\ub1fc\u3a5e\ub1fb\u1aa4\u2d11\u1ab1\u2d1c\u1ab6\u2d7a\u1ab4\u2d15\ucdb5\uc77b\ucda4\uc745\ucdb2\uc757\ucda6\uc753\u9880\u1952\u98e4\u1911\u98c9\u190d\u98c9\u1954\uf44f\ued83\uf44d\ued85\uf40c\uedb1\uf457\ued90\u6727\u54bf\u6729\u54ea"), null);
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
                result = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "iXtWZlaO",
                        instanceSignature(), "\u73b1\u5d6c\u737b\u5d39\u7327\u5d2e\u737b\u5d2d\uc166\ucf42\uc17a\ucf4c\uc126\ucf4e\uc17a\ucf54\u9f87\u7498\u9f98\u74c2\u9fbe\u7482\u9f84\u7498\u0f3a\u8f37\u0f38\u8f3c\u0f13\u8f36\u0f37\u8f3d\u7d88\u599f\u7de6\u598a\u7d88\u5999\u7da4\u5983\ubfc7\ub8e9\ubfd5\ub8f3\ubfd7\ub8f8\ubf9c\ub8b4\ua3aa\u690f\ua393\u6952\ua384\u690f\ua387\u6913\u12dc\ue5e7\u12d2\ue5ba\u12d0\ue5e7\u12ca\ue5e5\u2d58\u08ef\u2d03\u08c3\u2d5e\u08f9\u2d5c\u08f4\uc32f\u2a25\uc332\u2a1a\uc336\u2a1c\uc324\u2a10\u9313\u949e"), null);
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
                result = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "Itquyliu",
                        booleanSignature(), "\u1cf4\u9472\u1c28\u943b\u1c34\u943b\u1c6c\u942f\u7284\u9587\u729c\u95c0\u7293\u9581\u729e\u958d\u12b2\u3ce8\u12b5\u3cff\u12a9\u3cee\u12e9\u3cf6\uab31\uca1d\uab35\uca0d\uab70\uca2c\uab3b\uca1b\ucbef\u5be4\ucbf3\u5bf1\ucbef\u5be4\ucbcd\u5bff\u561a\u286e\u5671\u286c\u560a\u2849\u5616\u2866\u863e\uab49\u8631\uab04\u867c\uab76"), null);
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
                result = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "FCJpHIjl",
                        instanceSignature(), "\u2732\u4de4\u27f8\u4db1\u27a4\u4da6\u27f8\u4da5\ub23b\u108a\ub227\u1084\ub27b\u1086\ub227\u109c\uae10\ud856\uae0f\ud80c\uae29\ud84c\uae13\ud856\ue3d1\ud871\ue3d3\ud87a\ue3f8\ud870\ue3dc\ud87b\uf5dd\u193b\uf5b3\u192e\uf5dd\u193d\uf5f1\u1927\u9c32\uf40e\u9c20\uf414\u9c22\uf41f\u9c69\uf453\ua61d\ue90c\ua624\ue951\ua633\ue90c\ua630\ue910\ue7df\ud2ea\ue7d1\ud2b7\ue7d3\ud2ea\ue7c9\ud2e8\u35f5\ud451\u35ae\ud47d\u35f3\ud447\u35f1\ud44a\u478b\uc2c9\u4796\uc2f6\u4792\uc2f0\u4780\uc2fc\u21d4\u4f60"), null);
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
                result = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "wwJhPoZU",
                        boxIntSignature(), "\u0a3a\u0339\u0ae8\u0349\u0af4\u0349\u0aac\u0344\uc009\u7657\uc00f\u7617\uc021\u7657\uc01c\u765c\ua80f\u1f47\ua81a\u1f25\ua81e\u1f43\ua804\u1f57\u0ff5\u26b0\u0ff6\u26d7\u0fd9\u26d6\u0fdc\u2695\u16bc\ud304\u16bc\ud35d\u16b1\ud313\u16b3\ud315\ua663\ucb5d\ua622\ucb60\ua629\ucb73\ua629\ucb66\ua81f"), null);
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
                result = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "xUDOouzx",
                        intSignature(), "\u5acf\ud9f3\u5a13\ud9ba\u5a0f\ud9ba\u5a57\ud9ae\ub0ff\ud850\ub0e7\ud817\ub0e8\ud856\ub0e5\ud85a\ud668\ua0ea\ud66f\ua0fd\ud673\ua0ec\ud633\ua0f4\ua07d\u7b9b\ua079\u7b8b\ua03c\u7baa\ua077\u7b9d\ue0b9\uca47\ue0a5\uca52\ue0b9\uca47\ue09b\uca5c\ua8d1\u32db\ua8be\u32d7\ua8d7\u32c4\ua8fa\u32df\u7e27\ue2a7\u7e08\ue2ac\u7e3e\ue2ad\u7e3f\ue2eb\u9a65\u4d3c"), null);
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
                result = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "GuXHuxaj",
                        booleanSignature(), "\u39c5\u800b\u3919\u807b\u3905\u807b\u395d\u8076\u6e77\udd9f\u6e71\udddf\u6e54\udd9e\u6e79\udd9d\u9cfc\u73f1\u9cf7\u739c\u9cfb\u73ff\u9cf6\u73fc\u9640\uec76\u964b\uec41\u9644\uec7b\u9650\uec72\u92cc\ue048\u92be"), null);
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
                result = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ksocyRmE",
                        boxBooleanSignature(), "\ud328\ucb91\ud3ec\ucbf8\ud3b0\ucbef\ud3ec\ucbec\uaca1\u1201\uacbd\u120f\uace1\u120d\uacbd\u1217\u36e7\u4d59\u36f8\u4d03\u36c3\u4d42\u36fc\u4d48\u6ac5\uc925\u6adf\uc919\u6ad9\uc913\u6aad\uc91f\ue36b\u8f19\ue368\u8f33\ue376\u8f7e\ue331\u8f1a\u727e\u3ec1\u7262\u3ec1\u723b\u3ecc\u7275\u3ece\u668d\udb0b\u66a8\udb4b\u6685\udb48\u668f\udb45\uc04f\u0d42"), null);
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
                result = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "jSaHIwPO",
                        voidSignature(), "\u5f0c\u2f1b\u5fc8\u2f72\u5f94\u2f65\u5fc8\u2f66\uf28c\u3507\uf290\u3509\uf2cc\u350b\uf290\u3511\ub7fd\u3598\ub7e2\u35c2\ub7d9\u3583\ub7e6\u3589\u1a8e\uacd1\u1a94\uaced\u1a92\uace7\u1ae5\uace1\u98d8\u9541\u98c7\u954b\u989c\u9507\u98e2"), null);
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
                result = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "OyqgOvwJ",
                        certificateSignature(), "\uf9ba\u3ee4\uf97e\u3e8d\uf922\u3e9a\uf97e\u3e99\u7805\uc6a7\u7819\uc6a9\u7845\uc6ab\u7819\uc6b1\u9a40\u5e35\u9a5f\u5e6f\u9a64\u5e2e\u9a5b\u5e24\u92dc\uc962\u92c6\uc95e\u92c0\uc954\u92bc\uc956\ubec3\udc7b\ubee5\udc6a\ubed4\udc7b\ubecf\udc69\uef01\u0dcd\uef09\u0dda\uef0d\u0d86\uef41\u0de2\ua8f7\uab63\ua8eb\uab63\ua8b2\uab71\ua8f8\uab61\ube96\u1fbc\ube8a\u1fba\ube9a\u1fe1\ube80\u1fab\ud021\ubf1f\ud07c\ubf33\ud066\ubf5b\ud06a\ubf28\ubbb8\uefc1\ubba9\uefda\ubbbb\uefda\ubbbe\uefd2\u5cfe\u1a6f\u5cb1"), null);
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
                result = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "fonIwHqw",
                        boxIntSignature(), "\uec25\ud923\uecf7\ud953\ueceb\ud953\uecb3\ud95e\uaf95\u4b3a\uaf93\u4b7a\uafbd\u4b3a\uaf80\u4b31\u29f6\ubccb\u29e3\ubca9\u29e7\ubccf\u29fd\ubcdb\u3b23\u3d59\u3b20\u3d3e\u3b0f\u3d3f\u3b0a\u3d7c\u695e\uacf1\u695e\uaca8\u6953\uace6\u6951\uace0\uf0c9\ub0de\uf088\ub0e3\uf083\ub0f0\uf083\ub0e5\u2308"), null);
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
                result = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "LQzqIwDl",
                        intSignature(), "\u8405\uf848\u84d9\uf801\u84c5\uf801\u849d\uf815\u9c4e\uf3f6\u9c56\uf3b1\u9c59\uf3f0\u9c54\uf3fc\u39fb\ueb48\u39fc\ueb5f\u39e0\ueb4e\u39a0\ueb56\u8c06\ua2e7\u8c02\ua2f7\u8c47\ua2d6\u8c0c\ua2e1\uc3ad\u17fe\uc3b1\u17eb\uc3ad\u17fe\uc38f\u17e5\uf4e2\u3628\uf48d\u3624\uf4e4\u3637\uf4c9\u362c\u1539\u592c\u1516\u5927\u1520\u5926\u1521\u5960\u40cb\ufbbc"), null);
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
                result = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "LXDnzquZ",
                        voidSignature(), "\udb76\ub472\udbaa\ub43b\udbb6\ub43b\udbee\ub42f\u1953\ub2a3\u194b\ub2e4\u1944\ub2a5\u1949\ub2a9\u3a1e\uf771\u3a19\uf766\u3a05\uf777\u3a45\uf76f\uf586\uc4bb\uf582\uc4ab\uf5c7\uc48a\uf58c\uc4bd\uf6b8\ufd53\uf6a4\ufd46\uf6b8\ufd53\uf69a\ufd48\uaffa\u02ab\uaf9d\u02ac\uaff6\u02a3\uaff2\u02e8\uc4e4\ue89f"), null);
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
                result = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ncGvVmvy",
                        voidSignature(), "\uf7c1\u24d7\uf71d\u249e\uf701\u249e\uf759\u248a\ub81f\u4fa0\ub807\u4fe7\ub808\u4fa6\ub805\u4faa\u803e\u882f\u8039\u8838\u8025\u8829\u8065\u8831\u26d3\ue012\u26d7\ue002\u2692\ue023\u26d9\ue014\uc9d1\u3608\uc9cd\u361d\uc9d1\u3608\uc9f3\u3613\u52a4\u282e\u52c1\u2830\u52a9\u2829\u52a8\u2826\uabfc\ue36b\uabbe\ue315"), null);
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
                result = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "eoytjQDD",
                        boxIntSignature(), "\ub7ed\uef56\ub73f\uef26\ub723\uef26\ub77b\uef2b\u4245\uc12d\u4243\uc16d\u426d\uc12d\u4250\uc126\uc2c9\u290b\uc2dc\u2969\uc2d8\u290f\uc2c2\u291b\ua528\u532a\ua52b\u534d\ua504\u534c\ua501\u530f\u7bd1\u0ae6\u7bd1\u0abf\u7bdc\u0af1\u7bde\u0af7\uffc0\u9fac\uff81\u9f91\uff8a\u9f82\uff8a\u9f97\ucb63"), null);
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
                result = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "KLatlEWD",
                        intSignature(), "\uc66e\u6a84\uc6b2\u6acd\uc6ae\u6acd\uc6f6\u6ad9\ufbb0\u90f4\ufba8\u90b3\ufba7\u90f2\ufbaa\u90fe\u8cf0\u6d83\u8cf7\u6d94\u8ceb\u6d85\u8cab\u6d9d\u2610\u1b88\u2614\u1b98\u2651\u1bb9\u261a\u1b8e\ufeb6\uf482\ufeaa\uf497\ufeb6\uf482\ufe94\uf499\u4fa3\u6e4c\u4fcc\u6e40\u4fa5\u6e53\u4f88\u6e48\u6cfe\u22c2\u6cd1\u22c9\u6ce7\u22c8\u6ce6\u228e\ub937\u5605"), null);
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
                result = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tVfdzRlG",
                        boxIntSignature(), "\ue7b9\u1013\ue76b\u1063\ue777\u1063\ue72f\u106e\ub5f6\uf65a\ub5f0\uf61a\ub5de\uf65a\ub5e3\uf651\ue208\u86b6\ue21d\u86d4\ue219\u86b2\ue203\u86a6\u69e3\u851c\u69e0\u857b\u69cf\u857a\u69ca\u8539\ucf8c\u6ccd\ucf8c\u6c94\ucf81\u6cda\ucf83\u6cdc\u9361\u8ab9\u9320\u8a84\u932b\u8a97\u932b\u8a82\ub8c0"), null);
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
                result = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "fgNBppPg",
                        intSignature(), "\uee7f\u19f5\ueea3\u19bc\ueebf\u19bc\ueee7\u19a8\ubc5b\uf8de\ubc43\uf899\ubc4c\uf8d8\ubc41\uf8d4\u1235\ud5f3\u1232\ud5e4\u122e\ud5f5\u126e\ud5ed\ub53a\u7486\ub53e\u7496\ub57b\u74b7\ub530\u7480\u5677\u3c3f\u566b\u3c2a\u5677\u3c3f\u5655\u3c24\u489f\u0e61\u48f0\u0e6d\u4899\u0e7e\u48b4\u0e65\u6bbd\ue5c2\u6b92\ue5c9\u6ba4\ue5c8\u6ba5\ue58e\u288a\u0e2c"), null);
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
                result = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "kfvfoVvH",
                        voidSignature(), "\ude46\u5802\ude9a\u584b\ude86\u584b\udede\u585f\u2329\u95bd\u2331\u95fa\u233e\u95bb\u2333\u95b7\uabb0\u49ce\uabb7\u49d9\uabab\u49c8\uabeb\u49d0\udd3b\u288a\udd3f\u289a\udd7a\u28bb\udd31\u288c\u678b\u677e\u6797\u676b\u678b\u677e\u67a9\u6765\u7b23\u607e\u7b44\u6079\u7b2f\u6076\u7b2b\u603d\ufad1\uecc5"), null);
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
                result = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "fLaSBBHM",
                        voidSignature(), "\uf343\u873b\uf39f\u8772\uf383\u8772\uf3db\u8766\u4e84\uc877\u4e9c\uc830\u4e93\uc871\u4e9e\uc87d\u6593\uefbe\u6594\uefa9\u6588\uefb8\u65c8\uefa0\udc0c\uf8d3\udc08\uf8c3\udc4d\uf8e2\udc06\uf8d5\u76d4\ub7e4\u76c8\ub7f1\u76d4\ub7e4\u76f6\ub7ff\u1d2e\uefca\u1d4b\uefd4\u1d23\uefcd\u1d22\uefc2\u7b8a\uc353\u7bc8\uc32d"), null);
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
                result = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "dmUOQQwD",
                        boxIntSignature(), "\ub72f\u9fbd\ub7fd\u9fcd\ub7e1\u9fcd\ub7b9\u9fc0\u0bcf\uf460\u0bc9\uf420\u0be7\uf460\u0bda\uf46b\u47e9\u5930\u47fc\u5952\u47f8\u5934\u47e2\u5920\u67e8\ub7d5\u67eb\ub7b2\u67c4\ub7b3\u67c1\ub7f0\ua5d6\u547c\ua5d6\u5425\ua5db\u546b\ua5d9\u546d\u0bbd\u97b3\u0bfc\u978e\u0bf7\u979d\u0bf7\u9788\u65fa"), null);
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
                result = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "NgKWiycU",
                        intSignature(), "\u4c7f\u5e31\u4ca3\u5e78\u4cbf\u5e78\u4ce7\u5e6c\u140b\u10da\u1413\u109d\u141c\u10dc\u1411\u10d0\uf51a\u4e00\uf51d\u4e17\uf501\u4e06\uf541\u4e1e\u7aa5\ubca6\u7aa1\ubcb6\u7ae4\ubc97\u7aaf\ubca0\uede1\u2e68\uedfd\u2e7d\uede1\u2e68\uedc3\u2e73\ubcbe\u9966\ubcd1\u996a\ubcb8\u9979\ubc95\u9962\u9d8a\u60da\u9da5\u60d1\u9d93\u60d0\u9d92\u6096\uf4f6\u0891"), null);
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
                result = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "AHQpWMqZ",
                        booleanSignature(), "\u052c\u3bcf\u05f0\u3bbf\u05ec\u3bbf\u05b4\u3bb2\u48e7\u4ddb\u48e1\u4d9b\u48c4\u4dda\u48e9\u4dd9\u97de\u9905\u97d5\u9968\u97d9\u990b\u97d4\u9908\ue0c8\u0c96\ue0c3\u0ca1\ue0cc\u0c9b\ue0d8\u0c92\u6fca\ua6c5\u6fb8"), null);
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
                result = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "Uycwonye",
                        boxBooleanSignature(), "\u99dc\ue00a\u9918\ue063\u9944\ue074\u9918\ue077\u820f\u270e\u8213\u2700\u824f\u2702\u8213\u2718\u322b\u3ab4\u3234\u3aee\u320f\u3aaf\u3230\u3aa5\uad2a\u7135\uad30\u7109\uad36\u7103\uad42\u710f\ue389\u3a54\ue38a\u3a7e\ue394\u3a33\ue3d3\u3a57\u6a37\u87d2\u6a2b\u87d2\u6a72\u87df\u6a3c\u87dd\u4716\u3ebf\u4733\u3eff\u471e\u3efc\u4714\u3ef1\u100d\ub581"), null);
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

    private static TransformResult encryptBytes(Object target, byte[] data) {
        Linkage result = Linkage.cells.get(35);
        if (result == null) {
            try {
                result = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "ogzNAGnt",
                        encryptSignature(), "\uaa49\ucb72\uaa8d\ucb1b\uaad1\ucb0c\uaa8d\ucb0f\ue063\uc66c\ue07f\uc662\ue023\uc660\ue07f\uc67a\u7e6b\uf3c6\u7e74\uf39c\u7e4f\uf3dd\u7e70\uf3d7\u70c8\ua412\u70d2\ua42e\u70d4\ua424\u70af\ua435\uac19\u00d4\uac05\u00c6\uac0d\u00da\uac19\u00d8\u4be2\u6fd4\u4b88\u6fa6\u4b86\u6ffd\u4bbf\u6fa0\ued76\uf3b8\ued75\uf3a4\ued7b\uf3b8\ued75\uf3e5\u850a\u8eb5\u8510\u8eb7\u851d\u8ea8\u8546\u8e93\ue54f\uacb8\ue553\uacaa\ue55b\uacb6\ue54f\uacb4\u48e0\u27d3\u48c1\u27c3\u48de\u27c2\u4889"), null);
            } catch (LinkageError e) {
                result = Linkage.keep(35, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (TransformResult) site.getTarget().invokeExact(target, data);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType encryptSignature() {
        Class<?>[] types = { Object.class, byte[].class };
        return MethodType.methodType(TransformResult.class, types);
    }

    private static boolean isStoreOpen(Object value) {
        Linkage result = Linkage.cells.get(36);
        if (result == null) {
            try {
                result = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "DAuvuscJ",
                        booleanSignature(), "\uf68c\u8bea\uf650\u8b9a\uf64c\u8b9a\uf614\u8b97\u71f5\u6c55\u71f3\u6c15\u71d6\u6c54\u71fb\u6c57\uc3ca\u728b\uc3c1\u72e6\uc3cd\u7285\uc3c0\u7286\ub2d8\u03ed\ub2d3\u03da\ub2dc\u03e0\ub2c8\u03e9\u6c77\u5ed0\u6c05"), null);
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

    private static Boolean asStoreOpen(Object target) {
        Linkage result = Linkage.cells.get(37);
        if (result == null) {
            try {
                result = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "bjCMJAUs",
                        boxBooleanSignature(), "\ua493\ube7a\ua457\ube13\ua40b\ube04\ua457\ube07\ua25c\ufabd\ua240\ufab3\ua21c\ufab1\ua240\ufaab\ud71a\ue50f\ud705\ue555\ud73e\ue514\ud701\ue51e\ucb71\uc930\ucb6b\uc90c\ucb6d\uc906\ucb19\uc90a\uf866\u2b79\uf865\u2b53\uf87b\u2b1e\uf83c\u2b7a\u3c70\u5058\u3c6c\u5058\u3c35\u5055\u3c7b\u5057\uee62\u0295\uee47\u02d5\uee6a\u02d6\uee60\u02db\u4b07\u2f7e"), null);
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
                result = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "isaDqfWa",
                        voidSignature(), "\u1085\ue67a\u1041\ue613\u101d\ue604\u1041\ue607\ud85a\u94fd\ud846\u94f3\ud81a\u94f1\ud846\u94eb\u4cca\u177a\u4cd5\u1720\u4cee\u1761\u4cd1\u176b\ubc5e\u8259\ubc44\u8265\ubc42\u826f\ubc35\u8269\u135d\ue515\u1342\ue51f\u1319\ue553\u1367"), null);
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

    private static TransformResult encryptFileWith(Object target, Object in, Object out) {
        Linkage result = Linkage.cells.get(39);
        if (result == null) {
            try {
                result = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "wUCifFez",
                        encryptFileSignature(), "\u5610\u42a0\u56d4\u42c9\u5688\u42de\u56d4\u42dd\u4dab\ue08e\u4db7\ue080\u4deb\ue082\u4db7\ue098\u9bb5\u7e6c\u9baa\u7e36\u9b91\u7e77\u9bae\u7e7d\u6eb3\ucd11\u6ea9\ucd2d\u6eaf\ucd27\u6ed4\ucd36\u4f52\u6c5a\u4f4e\u6c48\u4f46\u6c54\u4f52\u6c56\ue718\udc36\ue75a\udc1b\ue746\udc1b\ue71f\udc13\u09fe\u0bc1\u09d7\u0b87\u09fd\u0b8b\u09aa\u0ba2\u396a\uf290\u3976\uf290\u392f\uf298\u396f\uf2de\u332f\ufdca\u3305\ufdc6\u3352\ufd8a\u3325\ufdd1\u6302\u1cd9\u6315\u1c84\u6316\u1c98\u6318\u1c84\uf09c\u5b6d\uf09e\u5b30\uf084\u5b32\uf089\u5b2d\u2e62\u940d\u2e3f\u9438\u2e23\u942a\u2e2b\u9436\uc63b\uc742\uc61b\uc74a\uc63a\uc75a\uc625\uc75b\ucfaa"), null);
            } catch (LinkageError e) {
                result = Linkage.keep(39, null, e);
            }
        }
        try {
            CallSite site = (CallSite) result.get();
            return (TransformResult) site.getTarget().invokeExact(target, in, out);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType encryptFileSignature() {
        Class<?>[] types = { Object.class, Object.class, Object.class };
        return MethodType.methodType(TransformResult.class, types);
    }

    private static boolean isFileStoreOpen(Object value) {
        Linkage result = Linkage.cells.get(40);
        if (result == null) {
            try {
                result = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "EllVowpi",
                        booleanSignature(), "\u520f\u797f\u52d3\u790f\u52cf\u790f\u5297\u7902\u7746\u2f12\u7740\u2f52\u7765\u2f13\u7748\u2f10\u7821\u4f73\u782a\u4f1e\u7826\u4f7d\u782b\u4f7e\u5318\u9686\u5313\u96b1\u531c\u968b\u5308\u9682\uca37\u3c13\uca45"), null);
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

    private static Boolean asFileStoreOpen(Object target) {
        Linkage result = Linkage.cells.get(41);
        if (result == null) {
            try {
                result = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "EUcHYtYD",
                        boxBooleanSignature(), "\u4ee6\u6c5e\u4e22\u6c37\u4e7e\u6c20\u4e22\u6c23\u8f08\u99d2\u8f14\u99dc\u8f48\u99de\u8f14\u99c4\u1cb3\u8eda\u1cac\u8e80\u1c97\u8ec1\u1ca8\u8ecb\u209e\u7265\u2084\u7259\u2082\u7253\u20f6\u725f\u5f5e\u8aa5\u5f5d\u8a8f\u5f43\u8ac2\u5f04\u8aa6\u4698\uf8e0\u4684\uf8e0\u46dd\uf8ed\u4693\uf8ef\u2522\u9328\u2507\u9368\u252a\u936b\u2520\u9366\u9db4\ub4a2"), null);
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
                result = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "XQMFDAJc",
                        voidSignature(), "\ufeb3\ud62e\ufe77\ud647\ufe2b\ud650\ufe77\ud653\ue4a2\ud432\ue4be\ud43c\ue4e2\ud43e\ue4be\ud424\u6096\u2319\u6089\u2343\u60b2\u2302\u608d\u2308\u19c2\ueb42\u19d8\ueb7e\u19de\ueb74\u19a9\ueb72\ud87d\u8807\ud862\u880d\ud839\u8841\ud847"), null);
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
                result = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "aGpALrCj",
                        voidTwoSignature(), "\u9d67\u5365\u9da3\u530c\u9dff\u531b\u9da3\u5318\u09f0\u3798\u09ec\u3796\u09b0\u3794\u09ec\u378e\u950c\u1638\u9513\u1662\u9528\u1623\u9517\u1629\uc040\u23c0\uc05a\u23fc\uc05c\u23f6\uc026\u23e0\ub2cd\udf74\ub2e9\udf6c\ub2c1\udf61\ub2db\udf28\u6606\u4db9\u662b\u4da5\u662b\u4dfc\u6626\u4db2\u99c3\ucdad\u9982\ucd99\u99d9\ucdb8\u99c4\ucda4\u987e\u5528\u9830\u5545"), null);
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
                result = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "zNBIYKOZ",
                        certificateSignature(), "\u03d7\u0b7a\u0313\u0b13\u034f\u0b04\u0313\u0b07\u7a3f\ubc1d\u7a23\ubc13\u7a7f\ubc11\u7a23\ubc0b\ueca7\ud059\uecb8\ud003\uec83\ud042\uecbc\ud048\u3c98\uc991\u3c82\uc9ad\u3c84\uc9a7\u3cf8\uc9a5\u85c1\uc1a7\u85e7\uc1b6\u85d6\uc1a7\u85cd\uc1b5\u8b53\u3300\u8b5b\u3317\u8b5f\u334b\u8b13\u332f\u3968\u76a0\u3974\u76a0\u392d\u76b2\u3967\u76a2\u7a5c\u23b7\u7a40\u23b1\u7a50\u23ea\u7a4a\u23a0\u978b\u3011\u97d6\u303d\u97cc\u3055\u97c0\u3026\u0cbf\u0003\u0cae\u0018\u0cbc\u0018\u0cb9\u0010\u0305\ua932\u034a"), null);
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
                result = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tPKHWoxy",
                        matchSignature(), "\ub7b8\u64d3\ub764\u64a2\ub778\u64a2\ub720\u64af\u2ecc\u3735\u2eca\u3775\u2efe\u372f\u2edf\u3732\u9e06\u26c4\u9e6f\u26ce\u9e09\u26d7\u9e0b\u26cb\u2b92\u37be\u2bdf\u3781\u2b9d\u37ac\u2b81\u37ac\u1d47\u6221\u1d09\u6223\u1d0f\u6262\u1d3b\u6239\u9331\u993f\u932d\u9931\u9378\u997f\u9319"), null);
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
                result = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "QrRbstCy",
                        stringSignature(), "\uad33\udec4\uadef\udeb6\uadf3\udeb6\uadab\udebb\u154d\u3063\u154b\u3023\u1578\u3065\u155e\u3062\u38cd\u75ff\u38d8\u75f2\u38df\u7594\u38dd\u75fb\ub507\u973f\ub516\u9701\ub500\u9713\ub514\u9717\u9b08\ud0d3\u9b6c\ud090\u9b41\ud08c\u9b41\ud0d5\uc749\ufa26\uc74b\ufa20\uc70a\ufa14\uc751\ufa35\u1920\u4262\u192e\u4237"), null);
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
                result = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tnBRYxzi",
                        voidTwoSignature(), "\u0cbf\uce8b\u0c7b\ucee2\u0c27\ucef5\u0c7b\ucef6\ub7f7\u57c3\ub7eb\u57cd\ub7b7\u57cf\ub7eb\u57d5\u431a\ua73f\u4305\ua765\u433e\ua724\u4301\ua72e\u186c\u10c6\u1876\u10fa\u1870\u10f0\u180a\u10e6\u976c\u98b7\u9748\u98af\u9760\u98a2\u977a\u98eb\uf55e\u0031\uf573\u002d\uf573\u0074\uf57e\u003a\ued95\u171a\uedd4\u172e\ued8f\u170f\ued92\u1713\u9213\u077d\u925d\u0710"), null);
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
                result = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "fzbqcmOf",
                        certificateSignature(), "\u8990\u3f91\u8954\u3ff8\u8908\u3fef\u8954\u3fec\u2d47\u8da8\u2d5b\u8da6\u2d07\u8da4\u2d5b\u8dbe\u947f\ue3a4\u9460\ue3fe\u945b\ue3bf\u9464\ue3b5\u9ab2\u8736\u9aa8\u870a\u9aae\u8700\u9ad2\u8702\ud053\u41d0\ud075\u41c1\ud044\u41d0\ud05f\u41c2\ub5d0\u8d86\ub5d8\u8d91\ub5dc\u8dcd\ub590\u8da9\u1a4b\u7c09\u1a57\u7c09\u1a0e\u7c1b\u1a44\u7c0b\uf2b1\u7e4d\uf2ad\u7e4b\uf2bd\u7e10\uf2a7\u7e5a\u2edf\u7e28\u2e82\u7e04\u2e98\u7e6c\u2e94\u7e1f\u66b6\uea7f\u66a7\uea64\u66b5\uea64\u66b0\uea6c\u1b56\u7f56\u1b19"), null);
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
                result = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "opVOLwfG",
                        voidSignature(), "\u9f41\ud3d7\u9f9d\ud39e\u9f81\ud39e\u9fd9\ud38a\uf5b7\u5c1f\uf5af\u5c58\uf5a0\u5c19\uf5ad\u5c15\u7474\u8f0c\u7473\u8f1b\u746f\u8f0a\u742f\u8f12\ufdb4\ub603\ufdb0\ub613\ufdf5\ub632\ufdbe\ub605\u0dc8\u115c\u0dd4\u1149\u0dc8\u115c\u0dea\u1147\ua926\u0fde\ua941\u0fd9\ua92a\u0fd6\ua92e\u0f9d\u2d0a\u7d77"), null);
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
                result = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "WwdEtkDb",
                        counterSignature(), "\uc8c3\u73ee\uc807\u7387\uc85b\u7390\uc807\u7393\u881d\u0b14\u8801\u0b1a\u885d\u0b18\u8801\u0b02\u4f90\u4492\u4f8f\u44c8\u4fb4\u4489\u4f8b\u4483\u992b\uffb3\u9931\uff8f\u9937\uff85\u994f\uff87\uc172\u4f70\uc154\u4f6b\uc162\u4f6a\uc163\u4f61\u5d50\uddef\u5d0b\udd8b\u5d50\uddb2\u5d0d\udda5\uef57\uc098\uef4b\uc096\uef57\uc098\uef0a\uc09a\u7c62\ud3fc\u7c60\ud3f1\u7c7f\ud3aa\u7c5d\ud3ea\u519f\uc667\u5185\uc667\u519f\uc661\u5192\uc64b\u54cd\ub951\u54cc\ub950\u54c7\ub956\u5499"), null);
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
                result = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "mSYsQtmD",
                        voidSignature(), "\uc266\ueac0\uc2ba\uea89\uc2a6\uea89\uc2fe\uea9d\u5811\ufae1\u5809\ufaa6\u5806\ufae7\u580b\ufaeb\u5ff7\u8282\u5ff0\u8295\u5fec\u8284\u5fac\u829c\u7016\u13e6\u7012\u13f6\u7057\u13d7\u701c\u13e0\ufd60\u28d4\ufd7c\u28c1\ufd60\u28d4\ufd42\u28cf\uf70f\u5633\uf76a\u562d\uf702\u5634\uf703\u563b\u8a35\ud5d1\u8a77\ud5af"), null);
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
                result = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "SrVdYVKm",
                        boxLongSignature(), "\u8cc1\u0f90\u8c13\u0fff\u8c0f\u0fff\u8c57\u0ff2\ua7d3\u5bc0\ua7d5\u5b80\ua7fe\u5bc1\ua7dc\u5bc9\u7c75\u7f49\u7c13\u7f53\u7c07\u7f5a\u7c3d\u7f59\u308a\u993c\u308b\u993a\u30c8\u9917\u30d4\u9917\ud91a\uab79\ud954\uab7b\ud952\uab3a\ud979\uab7a\uebd7\u4062\ueb82"), null);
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
                result = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "GYlIyCIm",
                        longSignature(), "\u28a3\ue518\u2867\ue54f\u283b\ue558\u2867\ue55b\u274a\ue40c\u2756\ue402\u270a\ue400\u2756\ue41a\u0d89\u56e5\u0d96\u56bf\u0db4\u56fe\u0d97\u56fe\u6e15\u82d3\u6e0f\u82d5\u6e02\u82ff\u6e0e\u82c9\u5231\ue770\u523a\ue776\u5255\ue763\u523a\ue770\ufc66\u2bc2\ufc50\u2bc3\ufc51\u2bc8\ufc57\u2b85\uafc8\u477e"), null);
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
                result = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "cPyeZQJh",
                        stringSignature(), "\u783c\uc663\u78f8\uc634\u78a4\uc623\u78f8\uc620\u6415\u6a29\u6409\u6a27\u6455\u6a25\u6409\u6a3f\ueb59\u3e78\ueb46\u3e22\ueb64\u3e63\ueb47\u3e63\ub710\uf9b3\ub70a\uf9b5\ub707\uf99f\ub70b\uf9a9\ud039\u3063\ud032\u3065\ud05b\u3070\ud032\u3063\u8642\u06fb\u8676\u06fc\u8670\u06e6\u8664\u06e0\u44de\u4f89\u4492\u4fed\u44d1\u4fc0\u44cd\u4fc0\u3124\u2d58\u316a\u2d5a\u316c\u2d1b\u3158\u2d40\ud1a7\ua2dd\ud1bb\ua2d3\ud1ee"), null);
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
                result = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "RDzOrgvd",
                        voidSignature(), "\u33aa\u1fca\u3376\u1f83\u336a\u1f83\u3332\u1f97\u7a6e\uc334\u7a76\uc373\u7a79\uc332\u7a74\uc33e\u8be1\u4391\u8be6\u4386\u8bfa\u4397\u8bba\u438f\u4312\ubf67\u4316\ubf77\u4353\ubf56\u4318\ubf61\u9964\uda12\u9978\uda07\u9964\uda12\u9946\uda09\uc236\u5350\uc253\u534e\uc23b\u5357\uc23a\u5358\ue4a4\u3fb3\ue4e6\u3fcd"), null);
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
                result = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "jCoRBfEP",
                        boxLongSignature(), "\ufcd6\u771a\ufc04\u7775\ufc18\u7775\ufc40\u7778\u2742\ua7ed\u2744\ua7ad\u276f\ua7ec\u274d\ua7e4\u82c5\u3911\u82a3\u390b\u82b7\u3902\u828d\u3901\u87f8\u0320\u87f9\u0326\u87ba\u030b\u87a6\u030b\u6d1b\ud3da\u6d55\ud3d8\u6d53\ud399\u6d78\ud3d9\u45d7\u346c\u4582"), null);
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
                result = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "xwRlDsnd",
                        longSignature(), "\u2736\ua1dd\u27f2\ua18a\u27ae\ua19d\u27f2\ua19e\u2531\u290f\u252d\u2901\u2571\u2903\u252d\u2919\u896f\u669f\u8970\u66c5\u8952\u6684\u8971\u6684\udc87\ud12c\udc9d\ud12a\udc90\ud100\udc9c\ud136\u660d\ufe31\u6606\ufe37\u6669\ufe22\u6606\ufe31\u0de7\u9143\u0dd1\u9142\u0dd0\u9149\u0dd6\u9104\u2ecf\uda83"), null);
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
                result = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "VUEtBmyH",
                        stringSignature(), "\ub565\u7379\ub5a1\u732e\ub5fd\u7339\ub5a1\u733a\ua173\u00c6\ua16f\u00c8\ua133\u00ca\ua16f\u00d0\ucef1\u9593\uceee\u95c9\ucecc\u9588\uceef\u9588\ue8d9\u48ed\ue8c3\u48eb\ue8ce\u48c1\ue8c2\u48f7\u9d64\ued96\u9d6f\ued90\u9d06\ued85\u9d6f\ued96\u51b0\u0a0a\u5184\u0a0d\u5182\u0a17\u5196\u0a11\uee45\u3040\uee09\u3024\uee4a\u3009\uee56\u3009\ufdc8\uc087\ufd86\uc085\ufd80\uc0c4\ufdb4\uc09f\u97d4\ueeae\u97c8\ueea0\u979d"), null);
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
