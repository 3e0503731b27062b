// Stand-in replacement for com.github.kunal52 (Android TV Remote v2 client; not served by any registry):
// pairs with an Android TV (TLS :6467, the code the TV shows) and sends remote keys (TLS :6466).
package com.github.kunal52;

import android.content.Context;
import com.github.kunal52.remote.Polo;
import com.github.kunal52.remote.Proto;
import com.github.kunal52.remote.Remotemessage;
import com.google.protobuf.ByteString;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;
import org.greenrobot.eventbus.EventBus;

/**
 * One phone-to-Android-TV connection. The phone's certificate (made once, kept in the app's files)
 * is what the TV remembers after pairing: connect() first opens the remote channel, and only when
 * the TV does not know the certificate does it start pairing (the listener then asks for the code).
 * A TV that cannot be reached posts a {@link MessageEvent} on the default EventBus.
 */
public class AndroidRemoteTv {
    public static final int PAIRING_PORT = 6467;
    public static final int REMOTE_PORT = 6466;
    private static final int TIMEOUT_MS = 5000;
    private static final char[] NO_PASSWORD = new char[0];

    private final File keyFile;
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "androidtv-remote");
        t.setDaemon(true);
        return t;
    });
    private volatile SSLSocket pairing;
    private volatile SSLSocket remote;
    private volatile boolean ready;
    private AndroidTvListener listener;
    private SSLContext tls;

    public AndroidRemoteTv(Context context) {
        keyFile = new File(context.getFilesDir(), "androidtv_remote.p12");
    }

    /** True while the remote channel is open and configured. */
    public boolean isConnected() {
        return ready && remote != null && !remote.isClosed();
    }

    /** Opens the remote channel to the TV at host, pairing first when the TV asks for it. */
    public void connect(String host, AndroidTvListener listener) {
        this.listener = listener;
        io.execute(() -> {
            try {
                if (openRemote(host)) return;
                startPairing(host);
            } catch (IOException e) {
                abortQuietly();
                EventBus.getDefault().post(new MessageEvent("Android TV at " + host + ": " + e.getMessage()));
                listener.onError(String.valueOf(e.getMessage()));
            } catch (Exception e) {
                abortQuietly();
                listener.onError(String.valueOf(e));
            }
        });
    }

    /** Sends the code the TV shows; a wrong code ends the pairing with onError. */
    public void sendSecret(String code) {
        io.execute(() -> {
            SSLSocket s = pairing;
            try {
                if (s == null) throw new IOException("no pairing in progress");
                Certificate client = s.getSession().getLocalCertificates()[0];
                Certificate server = s.getSession().getPeerCertificates()[0];
                byte[] secret = Polo.secret(client, server, code.toUpperCase());
                if (!Polo.matches(secret, code.toUpperCase())) throw new IOException("wrong code");
                send(s, pairingMessage().put(Polo.SECRET, new Proto().put(1, ByteString.copyFrom(secret))));
                Proto ack = Proto.readFrom(s.getInputStream());
                if (ack == null || ack.getLong(Polo.STATUS) != Polo.STATUS_OK) throw new IOException("the TV refused the code");
                s.close();
                pairing = null;
                listener.onPaired();
                String host = s.getInetAddress().getHostAddress();
                if (!openRemote(host)) throw new IOException("the TV did not keep the pairing");
            } catch (Exception e) {
                abortQuietly();
                listener.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    /** Presses a key on the TV. */
    public void sendCommand(Remotemessage.RemoteKeyCode key, Remotemessage.RemoteDirection direction) {
        write(new Proto().put(Polo.REMOTE_KEY_INJECT, new Proto().put(1, key.getNumber()).put(2, direction.getNumber())));
    }

    /** Opens an app by its link (a URL or intent URI the TV's apps handle). */
    public void sendAppLink(String link) {
        write(new Proto().put(Polo.REMOTE_APP_LINK_LAUNCH_REQUEST, new Proto().put(1, link)));
    }

    /** Closes both channels. */
    public void abort() {
        io.execute(this::abortQuietly);
    }

    private void write(Proto message) {
        io.execute(() -> {
            SSLSocket s = remote;
            try {
                if (s == null || !ready) throw new IOException("not connected");
                send(s, message);
            } catch (IOException e) {
                abortQuietly();
                listener.onDisconnect();
            }
        });
    }

    private void abortQuietly() {
        ready = false;
        for (SSLSocket s : new SSLSocket[]{pairing, remote}) {
            try {
                if (s != null) s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        pairing = null;
        remote = null;
    }

    // ---- pairing (:6467) ----

    private static Proto pairingMessage() {
        return new Proto().put(Polo.PROTOCOL_VERSION, 2).put(Polo.STATUS, Polo.STATUS_OK);
    }

    private void startPairing(String host) throws Exception {
        SSLSocket s = open(host, PAIRING_PORT);
        pairing = s;
        send(s, pairingMessage().put(Polo.PAIRING_REQUEST, new Proto().put(1, "atvremote").put(2, "TV Cast")));
        expect(s, Polo.PAIRING_REQUEST_ACK);
        Proto encoding = new Proto().put(1, Polo.ENCODING_HEXADECIMAL).put(2, 6);
        send(s, pairingMessage().put(Polo.OPTIONS, new Proto().put(1, encoding).put(3, Polo.ROLE_INPUT)));
        expect(s, Polo.OPTIONS);
        send(s, pairingMessage().put(Polo.CONFIGURATION, new Proto().put(1, encoding).put(2, Polo.ROLE_INPUT)));
        expect(s, Polo.CONFIGURATION_ACK);
        listener.onSecretRequested();
    }

    private static void expect(SSLSocket s, int field) throws IOException {
        Proto answer = Proto.readFrom(s.getInputStream());
        if (answer == null) throw new IOException("the TV closed the pairing");
        if (answer.getLong(Polo.STATUS) != Polo.STATUS_OK || !answer.has(field)) {
            throw new IOException("the TV answered status " + answer.getLong(Polo.STATUS));
        }
    }

    // ---- remote (:6466) ----

    /** Opens and configures the remote channel; false when the TV does not know this phone. */
    private boolean openRemote(String host) throws Exception {
        SSLSocket s = open(host, REMOTE_PORT);
        InputStream in = s.getInputStream();
        Proto first;
        try {
            first = Proto.readFrom(in);
        } catch (IOException e) {
            first = null;
        }
        if (first == null || !first.has(Polo.REMOTE_CONFIGURE)) {
            s.close();
            return false;
        }
        remote = s;
        Proto info = new Proto().put(1, android.os.Build.MODEL == null ? "phone" : android.os.Build.MODEL)
                .put(2, "TV Cast").put(3, 1).put(4, "1").put(5, "tvcast.casttv.castchromecast.screencast").put(6, "1.0");
        send(s, new Proto().put(Polo.REMOTE_CONFIGURE, new Proto().put(1, 622).put(2, info)));
        Thread reader = new Thread(() -> readRemote(s, in), "androidtv-remote-read");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private void readRemote(SSLSocket s, InputStream in) {
        try {
            for (Proto m = Proto.readFrom(in); m != null; m = Proto.readFrom(in)) {
                if (m.has(Polo.REMOTE_SET_ACTIVE)) {
                    synchronized (this) {
                        send(s, new Proto().put(Polo.REMOTE_SET_ACTIVE, new Proto().put(1, 622)));
                    }
                } else if (m.has(Polo.REMOTE_PING_REQUEST)) {
                    synchronized (this) {
                        send(s, new Proto().put(Polo.REMOTE_PING_RESPONSE, new Proto().put(1, m.getMessage(Polo.REMOTE_PING_REQUEST).getLong(1))));
                    }
                } else if (m.has(Polo.REMOTE_START) && !ready) {
                    ready = true;
                    listener.onConnected();
                }
            }
        } catch (IOException ignored) {
            // the channel ended
        }
        if (remote == s) {
            ready = false;
            remote = null;
            listener.onDisconnect();
        }
    }

    // ---- TLS with the phone's certificate ----

    private synchronized void send(SSLSocket s, Proto message) throws IOException {
        OutputStream out = s.getOutputStream();
        message.writeTo(out);
    }

    private SSLSocket open(String host, int port) throws Exception {
        SSLSocket s = (SSLSocket) tls().getSocketFactory().createSocket();
        s.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
        s.setSoTimeout(0);
        s.startHandshake();
        return s;
    }

    private synchronized SSLContext tls() throws Exception {
        if (tls != null) return tls;
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (keyFile.exists()) {
            try (InputStream in = new FileInputStream(keyFile)) {
                store.load(in, NO_PASSWORD);
            }
        } else {
            store.load(null, null);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            store.setKeyEntry("remote", pair.getPrivate(), NO_PASSWORD, new Certificate[]{selfSigned(pair)});
            try (OutputStream out = new FileOutputStream(keyFile)) {
                store.store(out, NO_PASSWORD);
            }
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, NO_PASSWORD);
        // TVs present certificates they made themselves; pairing (the code) is what ties them.
        X509TrustManager anyTv = new X509TrustManager() {
            @Override public void checkClientTrusted(X509Certificate[] chain, String authType) { }
            @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        };
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), new TrustManager[]{anyTv}, new SecureRandom());
        tls = context;
        return context;
    }

    @SuppressWarnings("deprecation")
    private static X509Certificate selfSigned(KeyPair pair) throws Exception {
        org.bouncycastle.x509.X509V3CertificateGenerator cert = new org.bouncycastle.x509.X509V3CertificateGenerator();
        X500Principal subject = new X500Principal("CN=atvremote/TV Cast");
        cert.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        cert.setIssuerDN(subject);
        cert.setSubjectDN(subject);
        cert.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 10L * 365 * 86_400_000L));
        cert.setPublicKey(pair.getPublic());
        cert.setSignatureAlgorithm("SHA256WithRSA");
        return cert.generate(pair.getPrivate());
    }
}
