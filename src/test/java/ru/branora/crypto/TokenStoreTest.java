/*
 * Exercises TokenStore against the native library named by the transcrypt.library system property
 * and the certificate files under TRANSCRYPT_HOME/token. The tests open the sample store and check
 * its aliases and the signature over its counter. They also run a file transform and check which
 * calls are refused before and after open. The static helpers certificate and verifies are shared
 * with the other tests.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.jupiter.api.Test;

public class TokenStoreTest {

    /**
     * This is null when the property is not set.
     */
    static final String LIBRARY = System.getProperty("transcrypt.library");
    /**
     * A char array, as TokenStore.open takes it; CryptoStreamTest turns it into a String for
     * TransCryptWrap.loadKeystore.
     */
    static final char[] PASSWORD = "token-pass".toCharArray();

    public static X509Certificate certificate(String alias) throws Exception {
        // Reads alias + ".crt" from the token folder. An unset TRANSCRYPT_HOME makes Path.of throw
        // NullPointerException.
        try (InputStream in = new FileInputStream(Path.of(System.getenv("TRANSCRYPT_HOME"), "token", alias + ".crt").toFile())) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    static boolean verifies(X509Certificate certificate, byte[] data, byte[] signature) throws Exception {
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(certificate);
        check.update(data);
        return check.verify(signature);
    }

    @Test
    void opensTheStoreAndReadsItsSignedCounter() throws Exception {
        TokenStore store = new TokenStore(LIBRARY);
        store.open("token", PASSWORD);
        assertTrue(store.isOpen());
        // assertArrayEquals needs this exact order, which is alphabetical here, not just the same
        // set.
        assertArrayEquals(new String[] {"expired", "signer", "spare"}, store.getAliases());
        store.setAlias("signer");
        store.setLabel("signer");

        MonotonicCounter counter = store.getCounter();
        // The counter is signed as its decimal digits in US-ASCII. For a counter of 42 the signed
        // bytes are 0x34 0x32.
        byte[] digits = Long.toString(counter.getCounter()).getBytes(StandardCharsets.US_ASCII);
        assertTrue(verifies(certificate("signer"), digits, Base64.getDecoder().decode(counter.getSignature())));

        // After close, isOpen must report false.
        store.close();
        assertFalse(store.isOpen());
    }

    @Test
    void transformsAFileNamedWithoutAFolder() throws Exception {
        // A bare name has a null parent folder, which is the case this test covers; both files
        // land in the working directory.
        File input = new File("bare-name.txt");
        File output = new File("bare-name.out");
        Files.write(input.toPath(), "data".getBytes(StandardCharsets.US_ASCII));
        TokenStore store = new TokenStore(LIBRARY);
        store.open("token", PASSWORD);
        try {
            store.setAlias("signer");
            // the job gets past the input's folder and stops at Digest's hidden algorithm name
            assertThrows(NoSuchAlgorithmException.class, () -> store.transform(input, output));
        } finally {
            // Both files are removed even when the assertion fails. deleteIfExists accepts an
            // output that was never written.
            store.close();
            Files.deleteIfExists(input.toPath());
            Files.deleteIfExists(output.toPath());
        }
    }

    @Test
    void refusesWhatItsChecksRule() throws Exception {
        TokenStore store = new TokenStore(LIBRARY);
        // An empty library path, a blank store name and an empty password are each rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TokenStore(""));
        assertThrows(IllegalArgumentException.class, () -> store.open(" ", PASSWORD));
        assertThrows(IllegalArgumentException.class, () -> store.open("token", new char[0]));

        // Before open, every store call throws IllegalStateException.
        assertThrows(IllegalStateException.class, store::getAliases);
        assertThrows(IllegalStateException.class, () -> store.setAlias("signer"));
        assertThrows(IllegalStateException.class, () -> store.setLabel("signer"));
        assertThrows(IllegalStateException.class, store::getCounter);
        assertThrows(IllegalStateException.class, store::getCertificate);
        assertThrows(IllegalStateException.class, () -> store.transform(new byte[1]));

        store.open("token", PASSWORD);
        try {
            // Once open, a null array fails with NullPointerException. A one-byte transform still
            // throws IllegalStateException, with no alias set in this test.
            assertThrows(NullPointerException.class, () -> store.transform((byte[]) null));
            assertThrows(IllegalStateException.class, () -> store.transform(new byte[1]));
        } finally {
            store.close();
        }

        // StreamEncryptor rejects a null input stream with IllegalArgumentException rather than
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new StreamEncryptor(null, new ByteArrayOutputStream()));
    }
}
