/*
 * Runs a signing round trip against a token key store in three stages. First a TokenStore opened
 * on the driver lists the aliases, selects the signer entry and reads its counter, whose Base64
 * signature is checked with the signer certificate over the counter's decimal ASCII digits. Then a
 * TransCryptWrap handle selects the signer private key, and a CryptoStream copies the file into
 * file + ".signed" through a SigningEngine; that output is read back frame by frame, and the
 * signature frame is verified with the certificate frame over the original file. Last,
 * CryptoProvider is started on the driver path and any failure chain is printed.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import ru.branora.crypto.CryptoProvider;
import ru.branora.crypto.CryptoStream;
import ru.branora.crypto.MonotonicCounter;
import ru.branora.crypto.SigningEngine;
import ru.branora.crypto.TokenStore;
import ru.branora.crypto.TransCryptWrap;

/**
 * Signs a file with the sample key store "token" of the token driver's stand-in (see README).
 * Arguments: the driver's path, the file.
 */
public class Sign {
    /**
     * Both routes into the store take this value: TokenStore.open as a char array and
     * TransCryptWrap.loadKeystore as a String.
     */
    private static final String PASSWORD = "token-pass";

    public static void main(String[] args) throws Exception {
        // With fewer than two arguments the program ends with ArrayIndexOutOfBoundsException; no
        // usage text is printed.
        String driver = args[0];
        String file = args[1];

        TokenStore store = new TokenStore(driver);
        store.open("token", PASSWORD.toCharArray());
        System.out.println("aliases: " + Arrays.toString(store.getAliases()));
        store.setAlias("signer");
        store.setLabel("signer");
        MonotonicCounter counter = store.getCounter();
        store.close();

        // This handle is separate from the TokenStore closed above. It must stay loaded until the
        // signing below has finished.
        long handle = TransCryptWrap.loadKeystore("token", PASSWORD);
        X509Certificate signer = certificate(TransCryptWrap.getCertificateAsArrayOfByte(handle, "signer"));
        System.out.println("counter: " + counter.getCounter() + ", signature verifies: "
                + verifies(signer, String.valueOf(counter.getCounter()).getBytes(StandardCharsets.US_ASCII),
                        Base64.getDecoder().decode(counter.getSignature())));

        // The key is selected before process runs, because SigningEngine.init starts the signature
        // with whatever private key is selected in the store.
        TransCryptWrap.selectPrivateKey(handle, "signer");
        String signed = file + ".signed";
        // Both streams close when this try ends, so the .signed file is complete before it is
        // opened again below.
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(signed)) {
            new CryptoStream(in, out).process(new SigningEngine(handle), "signer");
        }
        TransCryptWrap.unloadKeystore(handle);

        // If the output has no frame of a type, the matching variable stays null.
        byte[] signature = null;
        X509Certificate framed = null;
        try (DataInputStream frames = new DataInputStream(new FileInputStream(signed))) {
            int type;
            // Each frame is a type byte, a big-endian unsigned two-byte length and that many
            // bytes, as Frame.writeTo writes them. A -1 at a frame boundary ends the loop; a file
            // cut inside a frame throws EOFException.
            while ((type = frames.read()) != -1) {
                byte[] data = new byte[frames.readUnsignedShort()];
                frames.readFully(data);
                System.out.println("frame " + type + ": " + data.length + " bytes");
                // Types are FrameType ordinals: 0 data, 1 signature, 2 certificate. Data frames
                // are only counted, and a later frame of the same type replaces an earlier one.
                if (type == 1) signature = data;
                if (type == 2) framed = certificate(data);
            }
        }
        // The signature covers the original file's bytes, not the framed output, so the whole
        // input is read again here.
        System.out.println("wrote " + signed + "; signature frame verifies: "
                + verifies(framed, Files.readAllBytes(Path.of(file)), signature));

        CryptoProvider.setConfigPath(driver);
        try {
            CryptoProvider.getInstance();
            System.out.println("CryptoProvider started");
        } catch (Throwable stop) {
            // Throwable is caught so that errors as well as exceptions are reported, each cause in
            // the chain with its first stack frame.
            for (Throwable t = stop; t != null; t = t.getCause()) System.out.println("CryptoProvider stops: " + t + " at " + t.getStackTrace()[0]);
        }
    }

    private static X509Certificate certificate(byte[] der) throws Exception {
        // The platform X.509 factory yields X509Certificate, so the cast holds for any input it
        // parses.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    private static boolean verifies(X509Certificate certificate, byte[] data, byte[] signature) throws Exception {
        // The certificate's key must be RSA, or initVerify throws InvalidKeyException. For a
        // well-formed signature that does not match, verify returns false.
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(certificate);
        check.update(data);
        return check.verify(signature);
    }
}
