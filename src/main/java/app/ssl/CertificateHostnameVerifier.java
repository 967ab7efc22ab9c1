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

/**
 * Matches a host name against the subject alternative names of the peer certificate; the subject
 * common name is never consulted.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    private CertificateHostnameVerifier() {
    }

    /**
     * Returns the IP-address entries (type 7) first, then the DNS-name entries (type 2), using the
     * GeneralName type numbers from X.509.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate) {
        List subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType.size() + subjectAltNamesOfType2.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * Each SAN entry is a [type, value] list. Entries shorter than two, or with a null type or
     * null value, are skipped. A parse failure yields an empty list, so the host then matches
     * nothing.
     */
    private static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                String str;
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null) {
                        if (num.intValue() == i && (str = (String) list.get(1)) != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    private boolean matchesDnsSan(String str, X509Certificate x509Certificate) {
        // The host is lowercased here because matchesHostPattern lowercases only the pattern. The
        // US locale keeps the mapping independent of the device locale.
        String toLowerCase = str.toLowerCase(Locale.US);
        for (String str2 : getSubjectAltNamesOfType(x509Certificate, 2)) {
            if (matchesHostPattern(toLowerCase, str2)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesIpSan(String str, X509Certificate x509Certificate) {
        List subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        int size = subjectAltNamesOfType.size();
        for (int i = 0; i < size; i++) {
            if (str.equalsIgnoreCase((String) subjectAltNamesOfType.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * IP literals are compared only with IP SANs, and names only with DNS SANs, never across the
     * two.
     */
    public boolean verifyHost(String str, X509Certificate x509Certificate) {
        if (NetUtils.isIpAddress(str)) {
            return matchesIpSan(str, x509Certificate);
        }
        return matchesDnsSan(str, x509Certificate);
    }

    /**
     * The host must already be lowercase. Both sides get a trailing dot, so "a.com" and "a.com."
     * compare equal. A wildcard is allowed only as the whole leftmost label and covers exactly one
     * label. For "*.example.com", "api.example.com." leaves "api" (no dot) and matches.
     * "a.b.example.com." leaves "a.b" and fails.
     */
    public boolean matchesHostPattern(String str, String str2) {
        if (str == null || str.length() == 0 || str.startsWith(".") || str.endsWith("..")) {
            return false;
        }
        if (str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith("..")) {
            return false;
        }
        if (!str.endsWith(".")) {
            str = new StringBuilder(str).append('.').toString();
        }
        if (!str2.endsWith(".")) {
            str2 = new StringBuilder(str2).append('.').toString();
        }
        str2 = str2.toLowerCase(Locale.US);
        if (!str2.contains("*")) {
            return str.equals(str2);
        }
        // 42 is '*' and 46 below is '.'. A second '*' anywhere, or a bare "*." pattern, is
        // rejected.
        if (!str2.startsWith("*.") || str2.indexOf(42, 1) != -1 || str.length() < str2.length() || "*.".equals(str2)) {
            return false;
        }
        str2 = str2.substring(1);
        if (!str.endsWith(str2)) {
            return false;
        }
        int length = str.length() - str2.length();
        if (length <= 0 || str.lastIndexOf(46, length - 1) == -1) {
            return true;
        }
        return false;
    }

    @Override
    public boolean verify(String str, SSLSession sSLSession) {
        try {
            // Element 0 of the peer chain is the peer's own certificate. An unverified peer raises
            // an SSLException subclass and counts as no match.
            return verifyHost(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
