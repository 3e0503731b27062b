// Stand-in (tests and the README's stand-in command only): the TLS keys and certificates the
// stand-in TVs present.
package standin;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/** The stand-in TVs' TLS: a self-signed RSA certificate made up at start, as TVs make their own. */
final class Tls {
    private Tls() {
    }

    /** A TLS server context with a new self-signed certificate for the name; client certificates are accepted as they come. */
    @SuppressWarnings("deprecation")
    static SSLContext serverContext(String name) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X509V3CertificateGenerator cert = new X509V3CertificateGenerator();
        X500Principal subject = new X500Principal("CN=" + name);
        cert.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        cert.setIssuerDN(subject);
        cert.setSubjectDN(subject);
        cert.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 365L * 86_400_000L));
        cert.setPublicKey(pair.getPublic());
        cert.setSignatureAlgorithm("SHA256WithRSA");
        X509Certificate certificate = cert.generate(pair.getPrivate());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", pair.getPrivate(), new char[0], new X509Certificate[]{certificate});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), new TrustManager[]{ACCEPT_ANY}, new SecureRandom());
        return context;
    }

    static final X509TrustManager ACCEPT_ANY = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };
}
