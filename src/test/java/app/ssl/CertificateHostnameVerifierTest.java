/*
 * Tests the hostname verifier against one parsed certificate. verify takes the peer certificate
 * from the session and answers false when the session cannot supply one. verifyHost matches IP
 * literals only against IP entries. matchesHostPattern applies wildcard rules without regard to
 * case and ignores a trailing dot on the host.
 */
package app.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.Test;

public class CertificateHostnameVerifierTest {
    /** Self-signed; SANs: DNS *.example.com, exact.test, 127.0.0.3; IP 127.0.0.1, ::1. */
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBgTCCASagAwIBAgIIeeKf6diSyNEwCgYIKoZIzj0EAwIwDzENMAsGA1UEAxME\n"
            + "dGVzdDAgFw0yNjEyMTYxNDUzNTNaGA8yMTI2MTEyMjE0NTM1M1owDzENMAsGA1UE\n"
            + "AxMEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABG8yJwH0Vdo2akilb8e5\n"
            + "+LrhtR8UNw44OINxbTU3bRPFVPcDxfP1/qmG4QuGUffA5P7NgkBRjYIKZIIGhAT3\n"
            + "aTmjajBoMB0GA1UdDgQWBBSs68zk56/ga0JWjCNkG1sfBiXHXTBHBgNVHREEQDA+\n"
            + "gg0qLmV4YW1wbGUuY29tggpleGFjdC50ZXN0ggkxMjcuMC4wLjOHBH8AAAGHEAAA\n"
            + "AAAAAAAAAAAAAAAAAAEwCgYIKoZIzj0EAwIDSQAwRgIhAPqROf8gGmhQ63nUJuWx\n"
            + "z4gTX7Egfcg33N2lXK4tR1yCAiEAiTUfiUyEhByeG3BNwP0BP92/3hRNBdaSiErP\n"
            + "ktm8X/4=\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * matchesHostPattern and verifyHost are called directly, so they must be reachable from this
     * package.
     */
    private final CertificateHostnameVerifier verifier = CertificateHostnameVerifier.INSTANCE;

    private static X509Certificate certificate() throws Exception {
        // The PEM text is parsed again on each call; ASCII bytes suffice because PEM is base64
        // between header lines.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII)));
    }

    /** A session whose getPeerCertificates answers the given certificate or throws the given exception. */
    private static SSLSession session(Object peer) {
        // Every method called on the proxy gets the same answer: either the given exception is
        // thrown, or a one-element array holding the certificate is returned.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    // A checked exception may be thrown through the proxy because
                    // getPeerCertificates declares SSLPeerUnverifiedException.
                    if (peer instanceof Exception) throw (Exception) peer;
                    return new Certificate[]{(Certificate) peer};
                });
    }

    @Test
    public void verifyMatchesTheHostAgainstThePeerCertificate() throws Exception {
        assertTrue(verifier.verify("exact.test", session(certificate())));
        // An upper-case host still matches the wildcard entry.
        assertTrue(verifier.verify("API.Example.com", session(certificate())));
        assertFalse(verifier.verify("other.test", session(certificate())));
        // With no verified peer, verify answers false instead of throwing.
        assertFalse(verifier.verify("exact.test", session(new SSLPeerUnverifiedException("none"))));
    }

    @Test
    public void wildcardCoversExactlyOneLeftmostLabel() {
        assertTrue(verifier.matchesHostPattern("api.example.com", "*.example.com"));
        assertTrue(verifier.matchesHostPattern("api.example.com.", "*.EXAMPLE.com"));
        // The wildcard covers a single label: a.b is two labels, and a bare example.com has none.
        assertFalse(verifier.matchesHostPattern("a.b.example.com", "*.example.com"));
        assertFalse(verifier.matchesHostPattern("example.com", "*.example.com"));
        // A wildcard that is only part of a label is refused.
        assertFalse(verifier.matchesHostPattern("api.example.com", "a*.example.com"));
        // A wildcard in any label other than the leftmost is refused.
        assertFalse(verifier.matchesHostPattern("api.example.com", "*.*.com"));
        assertFalse(verifier.matchesHostPattern("a", "*."));
    }

    @Test
    public void ipLiteralsMatchOnlyIpEntries() throws Exception {
        X509Certificate certificate = certificate();
        assertTrue(verifier.verifyHost("127.0.0.1", certificate));
        // The fully written IPv6 loopback matches the ::1 entry, so addresses are compared by
        // value, not by text.
        assertTrue(verifier.verifyHost("0:0:0:0:0:0:0:1", certificate));
        assertFalse(verifier.verifyHost("127.0.0.2", certificate));
        // 127.0.0.3 is only a DNS entry.
        assertFalse(verifier.verifyHost("127.0.0.3", certificate));
    }
}
