/*
 * Signs a random input through CryptoStream and SigningEngine and parses the framed output back.
 * Data frames of type 0 must rebuild the input exactly and hold at most 16381 bytes each. They
 * must be followed by exactly one signature frame, one certificate frame and end of stream, and
 * the signature must verify over the input with that certificate.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Random;

import org.junit.jupiter.api.Test;

class CryptoStreamTest {

    @Test
    void framesTheInputThenItsSignatureAndCertificate() throws Exception {
        // This store is built with the library path and never used again; the test then works
        // through TransCryptWrap directly.
        new TokenStore(TokenStoreTest.LIBRARY);
        // The input is 2 * 16381 + 1000 = 33762 bytes. With at most 16381 bytes per frame it needs
        // at least three data frames, the last one partial.
        byte[] input = new byte[2 * 16381 + 1000];
        // The fixed seed 7 makes the input the same on every run.
        new Random(7).nextBytes(input);
        long handle = TransCryptWrap.loadKeystore("token", new String(TokenStoreTest.PASSWORD));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            TransCryptWrap.selectPrivateKey(handle, "signer");
            new CryptoStream(new ByteArrayInputStream(input), out).process(new SigningEngine(handle), "signer");
        } finally {
            // Unloading happens in finally, so a failing process still releases the key store.
            TransCryptWrap.unloadKeystore(handle);
        }

        DataInputStream frames = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int type;
        // Data frames are read until the first type byte that is not 0; that byte must then be the
        // signature type 1.
        while ((type = frames.read()) == 0) {
            byte[] block = frame(frames);
            assertTrue(block.length <= 16381);
            data.write(block);
        }
        assertArrayEquals(input, data.toByteArray());
        assertEquals(1, type);
        byte[] signature = frame(frames);
        assertEquals(2, frames.read());
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(frame(frames)));
        // A -1 here shows that nothing follows the certificate frame.
        assertEquals(-1, frames.read());
        assertTrue(TokenStoreTest.verifies(certificate, input, signature));
    }

    private static byte[] frame(DataInputStream frames) throws Exception {
        byte[] data = new byte[frames.readUnsignedShort()];
        frames.readFully(data);
        return data;
    }
}
