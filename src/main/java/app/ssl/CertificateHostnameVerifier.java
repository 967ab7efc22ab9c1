/*
 * Checks whether a host name or IP address matches the subject alternative names of a peer's X.509
 * certificate. verify takes the first certificate from the SSL session and passes it to
 * verifyHost. verifyHost compares an IP address against iPAddress entries (type 7) and any other
 * host against dNSName entries (type 2). DNS matching goes through matchesHostPattern, which
 * accepts exact names and a single leading wildcard covering one label. A session or name-parsing
 * exception leads to no match.
 */
package app.ssl;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.net.NetUtils;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    private CertificateHostnameVerifier() {
    }

    /**
     * Returns the IP address entries first, then the DNS name entries, in a list sized up front
     * for both.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> result = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // The JDK returns null when the certificate has no subject alternative name extension;
            // each entry is a list whose first item is the Integer name type and whose second is
            // the value.
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAlternativeNames) {
                String altName;
                // Entries that are null, have fewer than two items, or have no type are skipped
                // rather than failing the whole lookup.
                if (entry != null && entry.size() >= 2) {
                    Integer altNameType = (Integer) entry.get(0);
                    if (altNameType != null) {
                        if (altNameType.intValue() == type && (altName = (String) entry.get(1)) != null) {
                            result.add(altName);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchesDnsSan(String hostname, X509Certificate certificate) {
        // Lowercasing here meets the rule of matchesHostPattern, which lowercases only the
        // pattern.
        String lowerHostname = hostname.toLowerCase(Locale.US);
        for (String pattern : getSubjectAltNamesOfType(certificate, 2)) {
            if (matchesHostPattern(lowerHostname, pattern)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesIpSan(String ipAddress, X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        int size = ipAddresses.size();
        for (int i = 0; i < size; i++) {
            // This is a plain text comparison with case ignored; the addresses are not parsed or
            // normalised.
            if (ipAddress.equalsIgnoreCase(ipAddresses.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyHost(String host, X509Certificate certificate) {
        if (NetUtils.isIpAddress(host)) {
            return matchesIpSan(host, certificate);
        }
        return matchesDnsSan(host, certificate);
    }

    /**
     * hostname is compared as given, so it must already be lowercase. Both inputs get a trailing
     * dot so the absolute and relative forms compare equal, e.g. "example.com" and "example.com.".
     */
    public boolean matchesHostPattern(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        if (!hostname.endsWith(".")) {
            hostname = hostname + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }
        // A second '*' anywhere, or a bare "*." pattern, is rejected.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1 || hostname.length() < pattern.length() || "*.".equals(pattern)) {
            return false;
        }
        // Dropping the '*' leaves the suffix the hostname must end with, starting at its dot.
        pattern = pattern.substring(1);
        if (!hostname.endsWith(pattern)) {
            return false;
        }
        // For "a.example.com." against "*.example.com.", the suffix ".example.com." leaves
        // prefixLength 1, and "a" holds no dot, so the result is true. "b.a.example.com." leaves
        // "b.a", whose dot makes it false, so the wildcard covers one label only.
        int prefixLength = hostname.length() - pattern.length();
        if (prefixLength <= 0 || hostname.lastIndexOf('.', prefixLength - 1) == -1) {
            return true;
        }
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // when the peer is unverified, and that path returns false; the first array entry is
            // the peer's own certificate.
            return verifyHost(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
