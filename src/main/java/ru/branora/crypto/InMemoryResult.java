/*
 * Stores the two arrays as given and returns the same references. Changes made by the caller or
 * through either getter therefore show in the result.
 */
package ru.branora.crypto;

/**
 * The result of a transform made in memory: the signature and the sealed bytes.
 */
final class InMemoryResult implements TransformResult {

    private final byte[] signature;
    private final byte[] sealed;

    InMemoryResult(byte[] signature, byte[] sealed) {
        this.signature = signature;
        this.sealed = sealed;
    }

    @Override
    public byte[] getSignature() {
        return signature;
    }

    @Override
    public byte[] getSealed() {
        return sealed;
    }
}
