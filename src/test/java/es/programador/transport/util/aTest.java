/*
 * Checks both alias pickers on three aliases: one with no certificate, one whose certificate has
 * expired, and the current signer. The certificates are loaded through TokenStoreTest.certificate.
 */
package es.programador.transport.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.security.cert.X509Certificate;

import org.junit.jupiter.api.Test;

import ru.branora.crypto.TokenStoreTest;

class aTest {

    @Test
    void dropsAliasesWithoutAValidCertificateAndChoosesTheLongestValid() throws Exception {
        String[] aliases = {"spare", "expired", "signer"};
        X509Certificate[] certificates = {null, TokenStoreTest.certificate("expired"), TokenStoreTest.certificate("signer")};

        // Without expired only signer survives. With expired, the expired alias is kept too, in
        // input order; the null entry is dropped both times.
        assertArrayEquals(new String[] {"signer"}, a.a(aliases, certificates, false));
        assertArrayEquals(new String[] {"expired", "signer"}, a.a(aliases, certificates, true));
        assertEquals("signer", a.a(aliases, certificates));
        // No certificate at all gives null rather than an exception.
        assertNull(a.a(new String[] {"spare"}, new X509Certificate[] {null}));
    }
}
