package ru.branora.crypto;

/**
 * The result of a transform.
 */
public interface g {

    /**
     * @return the signature the transform made
     */
    byte[] a();

    /**
     * @return the sealed bytes
     */
    byte[] b();
}
