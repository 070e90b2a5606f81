package ru.branora.crypto;

/**
 * The result of a transform.
 */
public interface TransformResult {

    /**
     * @return the signature the transform made
     */
    byte[] getSignature();

    /**
     * @return the sealed bytes
     */
    byte[] getSealed();
}
