package ru.branora.crypto;

/**
 * The result of a transform made in memory: the signature and the sealed bytes.
 */
final class f implements g {

    private final byte[] signature;
    private final byte[] sealed;

    f(byte[] signature, byte[] sealed) {
        this.signature = signature;
        this.sealed = sealed;
    }

    @Override
    public byte[] a() {
        return signature;
    }

    @Override
    public byte[] b() {
        return sealed;
    }
}
