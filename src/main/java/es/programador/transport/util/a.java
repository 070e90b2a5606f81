/*
 * Picks signing aliases from parallel arrays of aliases and certificates, where a null certificate
 * means the alias has none. One method filters aliases by certificate presence and, optionally,
 * current validity; the other picks the one alias whose certificate's notAfter is latest.
 */
package es.programador.transport.util;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Choice of a signing alias by its certificate.
 */
public final class a {

    private a() {
    }

    /**
     * Keeps, in order, the aliases whose certificate is present and, unless {@code expired}, valid now.
     */
    public static String[] a(String[] aliases, X509Certificate[] certificates, boolean expired) {
        List<String> kept = new ArrayList<>();
        // Certificates are read at the aliases' positions, so the arrays must line up. A
        // certificates array shorter than aliases throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < aliases.length; i++) {
            if (certificates[i] == null) {
                continue;
            }
            // With expired true no date check runs, so expired and not-yet-valid certificates are
            // both kept.
            if (!expired) {
                try {
                    // The check is made against the current time, so the same input can give a
                    // different result later.
                    certificates[i].checkValidity();
                } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                    continue;
                }
            }
            kept.add(aliases[i]);
        }
        // Empty input, or no match, gives an empty array, never null.
        return kept.toArray(new String[0]);
    }

    /**
     * @return the alias whose certificate stays valid longest, or null when there is none
     */
    public static String a(String[] aliases, X509Certificate[] certificates) {
        String chosen = null;
        X509Certificate latest = null;
        for (int i = 0; i < aliases.length; i++) {
            // The comparison is strictly after, so on equal notAfter dates the earliest alias
            // wins. Validity now is not checked, so an expired certificate is chosen if it ends
            // latest.
            if (certificates[i] != null && (latest == null || certificates[i].getNotAfter().after(latest.getNotAfter()))) {
                chosen = aliases[i];
                latest = certificates[i];
            }
        }
        return chosen;
    }
}
