/*
 * Wraps a native key store handle as a three-step signer: init starts a signature, update feeds
 * bytes and sign returns the value. certificate returns the bytes of the alias recorded at init.
 * The private key must be selected through TransCryptWrap.selectPrivateKey before init, as the
 * callers do.
 */
package ru.branora.crypto;

/**
 * The signing engine over a key store of the token, opened by {@link TransCryptWrap#loadKeystore}.
 */
public final class SigningEngine {

    private final long handle;
    private String alias;

    public SigningEngine(long handle) {
        this.handle = handle;
    }

    /**
     * Starts a signature with the private key selected in the key store.
     *
     * @param alias the key store entry whose certificate goes with the signature
     */
    public void init(String alias) {
        this.alias = alias;
        TransCryptWrap.initSignature(handle);
    }

    public void update(byte[] data, int length) {
        TransCryptWrap.updateSignature(handle, data, length);
    }

    public byte[] sign() {
        return TransCryptWrap.getSignatureValue(handle);
    }

    public byte[] certificate() {
        return TransCryptWrap.getCertificateAsArrayOfByte(handle, alias);
    }
}
