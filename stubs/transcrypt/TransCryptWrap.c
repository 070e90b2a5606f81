/*
 * Stand-in for the crypto token's driver: the JNI side of ru.branora.crypto.TransCryptWrap.
 * It is not the device's driver. It emulates the token with plain files, using OpenSSL's libcrypto:
 * the folder named by TRANSCRYPT_HOME holds one subfolder per key store; in a store, <alias>.key is
 * an RSA private key in PEM encrypted with the store's password, <alias>.crt (optional) its
 * certificate in PEM, and the file "counter" (optional) the value its monotonic counter starts from.
 * Signatures are SHA256withRSA. Each failure is thrown as java.lang.SecurityException.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <openssl/evp.h>
#include <openssl/pem.h>
#include <openssl/x509.h>

typedef struct {
    char *dir;
    int count;
    char **aliases;
    EVP_PKEY **keys;
    EVP_PKEY *signing_key;
    EVP_PKEY *counter_key;
    EVP_MD_CTX *signature;
    int has_counter;
    long long counter;
} store_t;

static void fail(JNIEnv *env, const char *what, const char *detail) {
    char message[512];
    snprintf(message, sizeof message, "%s%s%s", what, detail ? ": " : "", detail ? detail : "");
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/SecurityException"), message);
}

static char *join(const char *dir, const char *name, const char *suffix) {
    size_t size = strlen(dir) + strlen(name) + strlen(suffix) + 2;
    char *path = malloc(size);
    snprintf(path, size, "%s/%s%s", dir, name, suffix);
    return path;
}

static int compare_names(const void *a, const void *b) {
    return strcmp(*(char *const *) a, *(char *const *) b);
}

/* The names in dir, sorted: subfolders (suffix NULL) or files ending in suffix, without it. */
static int list_names(const char *dir, const char *suffix, char ***names) {
    int count = 0, capacity = 8;
    *names = malloc(capacity * sizeof(char *));
    DIR *d = opendir(dir);
    struct dirent *entry;
    while (d && (entry = readdir(d)) != NULL) {
        if (entry->d_name[0] == '.') continue;
        size_t length = strlen(entry->d_name);
        char *path = join(dir, entry->d_name, "");
        struct stat info;
        int is_dir = stat(path, &info) == 0 && S_ISDIR(info.st_mode);
        free(path);
        if (suffix == NULL ? !is_dir
                : is_dir || length <= strlen(suffix) || strcmp(entry->d_name + length - strlen(suffix), suffix) != 0) continue;
        if (count == capacity) *names = realloc(*names, (capacity *= 2) * sizeof(char *));
        (*names)[count++] = strndup(entry->d_name, suffix == NULL ? length : length - strlen(suffix));
    }
    if (d) closedir(d);
    qsort(*names, count, sizeof(char *), compare_names);
    return count;
}

static jobjectArray to_java(JNIEnv *env, char **names, int count) {
    jobjectArray result = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, names[i]));
    }
    return result;
}

static void free_names(char **names, int count) {
    for (int i = 0; i < count; i++) free(names[i]);
    free(names);
}

static store_t *store_of(jlong handle) {
    return (store_t *) (intptr_t) handle;
}

static EVP_PKEY *key_of(JNIEnv *env, store_t *store, jstring alias) {
    const char *name = (*env)->GetStringUTFChars(env, alias, NULL);
    EVP_PKEY *key = NULL;
    for (int i = 0; i < store->count && key == NULL; i++) {
        if (strcmp(store->aliases[i], name) == 0) key = store->keys[i];
    }
    if (key == NULL) fail(env, "no private key under the alias", name);
    (*env)->ReleaseStringUTFChars(env, alias, name);
    return key;
}

/* Ends the signature in context; its length goes to *size. NULL when none is made. */
static unsigned char *finish(EVP_MD_CTX *context, size_t *size) {
    unsigned char *signature = NULL;
    if (EVP_DigestSignFinal(context, NULL, size) == 1) {
        signature = malloc(*size);
        if (EVP_DigestSignFinal(context, signature, size) != 1) {
            free(signature);
            signature = NULL;
        }
    }
    return signature;
}

/* SHA256withRSA over length bytes of data with key; the signature's length goes to *size. */
static unsigned char *sign(EVP_PKEY *key, const unsigned char *data, size_t length, size_t *size) {
    EVP_MD_CTX *context = EVP_MD_CTX_new();
    unsigned char *signature = NULL;
    if (EVP_DigestSignInit(context, NULL, EVP_sha256(), NULL, key) == 1
            && EVP_DigestSignUpdate(context, data, length) == 1) {
        signature = finish(context, size);
    }
    EVP_MD_CTX_free(context);
    return signature;
}

JNIEXPORT jobjectArray JNICALL Java_ru_branora_crypto_TransCryptWrap_getAvailableKeyStores(JNIEnv *env, jclass cls) {
    const char *home = getenv("TRANSCRYPT_HOME");
    char **names = NULL;
    int count = home ? list_names(home, NULL, &names) : 0;
    jobjectArray result = to_java(env, names, count);
    free_names(names, count);
    return result;
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_unloadKeystore(JNIEnv *env, jclass cls, jlong ksHandle) {
    store_t *store = store_of(ksHandle);
    for (int i = 0; i < store->count; i++) EVP_PKEY_free(store->keys[i]);
    free_names(store->aliases, store->count);
    free(store->keys);
    EVP_MD_CTX_free(store->signature);
    free(store->dir);
    free(store);
}

JNIEXPORT jlong JNICALL Java_ru_branora_crypto_TransCryptWrap_loadKeystore(JNIEnv *env, jclass cls, jstring keyStoreName, jstring password) {
    const char *home = getenv("TRANSCRYPT_HOME");
    const char *name = (*env)->GetStringUTFChars(env, keyStoreName, NULL);
    const char *secret = (*env)->GetStringUTFChars(env, password, NULL);
    char *dir = join(home ? home : "", name, "");
    struct stat info;
    store_t *store = NULL;
    if (home == NULL || strchr(name, '/') || stat(dir, &info) != 0 || !S_ISDIR(info.st_mode)) {
        fail(env, "no such key store", name);
        free(dir);
    } else {
        store = calloc(1, sizeof(store_t));
        store->dir = dir;
        store->count = list_names(dir, ".key", &store->aliases);
        store->keys = calloc(store->count, sizeof(EVP_PKEY *));
        for (int i = 0; i < store->count; i++) {
            char *path = join(dir, store->aliases[i], ".key");
            FILE *file = fopen(path, "r");
            free(path);
            store->keys[i] = file ? PEM_read_PrivateKey(file, NULL, NULL, (void *) secret) : NULL;
            if (file) fclose(file);
            if (store->keys[i] == NULL) {
                fail(env, "cannot decrypt the key with this password", store->aliases[i]);
                Java_ru_branora_crypto_TransCryptWrap_unloadKeystore(env, cls, (jlong) (intptr_t) store);
                store = NULL;
                break;
            }
        }
        if (store) {
            char *path = join(dir, "counter", "");
            FILE *file = fopen(path, "r");
            free(path);
            store->has_counter = file != NULL && fscanf(file, "%lld", &store->counter) == 1;
            if (file) fclose(file);
        }
    }
    (*env)->ReleaseStringUTFChars(env, keyStoreName, name);
    (*env)->ReleaseStringUTFChars(env, password, secret);
    return (jlong) (intptr_t) store;
}

JNIEXPORT jobjectArray JNICALL Java_ru_branora_crypto_TransCryptWrap_getKeyAliases(JNIEnv *env, jclass cls, jlong ksHandle) {
    store_t *store = store_of(ksHandle);
    return to_java(env, store->aliases, store->count);
}

JNIEXPORT jbyteArray JNICALL Java_ru_branora_crypto_TransCryptWrap_getCertificateAsArrayOfByte(JNIEnv *env, jclass cls, jlong ksHandle, jstring alias) {
    if (alias == NULL) {
        fail(env, "no alias given for the certificate", NULL);
        return NULL;
    }
    const char *name = (*env)->GetStringUTFChars(env, alias, NULL);
    char *path = join(store_of(ksHandle)->dir, name, ".crt");
    FILE *file = strchr(name, '/') ? NULL : fopen(path, "r");
    free(path);
    X509 *certificate = file ? PEM_read_X509(file, NULL, NULL, NULL) : NULL;
    if (file) fclose(file);
    jbyteArray result = NULL;
    unsigned char *der = NULL;
    int length = certificate ? i2d_X509(certificate, &der) : -1;
    if (length < 0) {
        fail(env, "no certificate for the alias", name);
    } else {
        result = (*env)->NewByteArray(env, length);
        (*env)->SetByteArrayRegion(env, result, 0, length, (jbyte *) der);
    }
    OPENSSL_free(der);
    X509_free(certificate);
    (*env)->ReleaseStringUTFChars(env, alias, name);
    return result;
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_initSignature(JNIEnv *env, jclass cls, jlong ksHandle) {
    store_t *store = store_of(ksHandle);
    if (store->signing_key == NULL) {
        fail(env, "no private key selected for signing", NULL);
        return;
    }
    EVP_MD_CTX_free(store->signature);
    store->signature = EVP_MD_CTX_new();
    if (EVP_DigestSignInit(store->signature, NULL, EVP_sha256(), NULL, store->signing_key) != 1) {
        fail(env, "cannot start the signature", NULL);
    }
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_updateSignature(JNIEnv *env, jclass cls, jlong ksHandle, jbyteArray buffer, jint bufferSize) {
    store_t *store = store_of(ksHandle);
    if (store->signature == NULL) {
        fail(env, "no signature started", NULL);
        return;
    }
    if (bufferSize < 0 || bufferSize > (*env)->GetArrayLength(env, buffer)) {
        fail(env, "the size passes the buffer's bounds", NULL);
        return;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, buffer, NULL);
    int done = EVP_DigestSignUpdate(store->signature, bytes, (size_t) bufferSize);
    (*env)->ReleaseByteArrayElements(env, buffer, bytes, JNI_ABORT);
    if (done != 1) fail(env, "cannot update the signature", NULL);
}

JNIEXPORT jbyteArray JNICALL Java_ru_branora_crypto_TransCryptWrap_getSignatureValue(JNIEnv *env, jclass cls, jlong ksHandle) {
    store_t *store = store_of(ksHandle);
    size_t size = 0;
    unsigned char *signature = store->signature ? finish(store->signature, &size) : NULL;
    EVP_MD_CTX_free(store->signature);
    store->signature = NULL;
    if (signature == NULL) {
        fail(env, "no signature made", NULL);
        return NULL;
    }
    store->counter++;
    jbyteArray result = (*env)->NewByteArray(env, (jsize) size);
    (*env)->SetByteArrayRegion(env, result, 0, (jsize) size, (jbyte *) signature);
    free(signature);
    return result;
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_selectPrivateKey(JNIEnv *env, jclass cls, jlong ksHandle, jstring privateKeyIdentifier) {
    EVP_PKEY *key = key_of(env, store_of(ksHandle), privateKeyIdentifier);
    if (key) store_of(ksHandle)->signing_key = key;
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_selectPrivateKeyForCheckSum(JNIEnv *env, jclass cls, jlong ksHandle, jstring privateKeyIdentifier) {
    store_t *store = store_of(ksHandle);
    if (!store->has_counter) {
        fail(env, "the key store has no counter", store->dir);
        return;
    }
    EVP_PKEY *key = key_of(env, store, privateKeyIdentifier);
    if (key) store->counter_key = key;
}

JNIEXPORT void JNICALL Java_ru_branora_crypto_TransCryptWrap_setCounterFields(JNIEnv *env, jclass cls, jlong ksHandle, jobject counterFields) {
    store_t *store = store_of(ksHandle);
    if (store->counter_key == NULL) {
        fail(env, "no private key selected for the counter", NULL);
        return;
    }
    char digits[32];
    int length = snprintf(digits, sizeof digits, "%lld", store->counter);
    size_t size = 0;
    unsigned char *signature = sign(store->counter_key, (unsigned char *) digits, (size_t) length, &size);
    if (signature == NULL) {
        fail(env, "cannot sign the counter", NULL);
        return;
    }
    unsigned char *base64 = malloc(4 * ((size + 2) / 3) + 1);
    EVP_EncodeBlock(base64, signature, (int) size);
    jclass type = (*env)->GetObjectClass(env, counterFields);
    (*env)->SetLongField(env, counterFields, (*env)->GetFieldID(env, type, "_counter", "J"), (jlong) store->counter);
    (*env)->SetObjectField(env, counterFields, (*env)->GetFieldID(env, type, "_signature", "Ljava/lang/String;"),
            (*env)->NewStringUTF(env, (char *) base64));
    free(base64);
    free(signature);
}
