// Stand-in replacement for com.github.kunal52 (Android TV Remote v2 client; not served by any registry):
// field numbers of the pairing ("polo") and remote messages, and the pairing secret.
package com.github.kunal52.remote;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/** The Remote v2 message fields this client and the stand-in TV use. */
public final class Polo {
    private Polo() {
    }

    // Pairing message (TLS :6467)
    public static final int PROTOCOL_VERSION = 1;
    public static final int STATUS = 2;
    public static final int PAIRING_REQUEST = 10;
    public static final int PAIRING_REQUEST_ACK = 11;
    public static final int OPTIONS = 20;
    public static final int CONFIGURATION = 30;
    public static final int CONFIGURATION_ACK = 31;
    public static final int SECRET = 40;
    public static final int SECRET_ACK = 41;
    public static final long STATUS_OK = 200;
    public static final long STATUS_BAD_SECRET = 402;
    /** Options/Configuration: a 6-symbol hexadecimal code, the phone types it in. */
    public static final long ENCODING_HEXADECIMAL = 3;
    public static final long ROLE_INPUT = 1;

    // Remote message (TLS :6466)
    public static final int REMOTE_CONFIGURE = 1;
    public static final int REMOTE_SET_ACTIVE = 2;
    public static final int REMOTE_PING_REQUEST = 8;
    public static final int REMOTE_PING_RESPONSE = 9;
    public static final int REMOTE_KEY_INJECT = 10;
    public static final int REMOTE_START = 40;
    public static final int REMOTE_APP_LINK_LAUNCH_REQUEST = 90;

    /**
     * SHA-256 over the phone's and the TV's RSA modulus and exponent, then the code's last four hex
     * digits; the TV shows the hash's first byte as the code's first two digits.
     */
    public static byte[] secret(Certificate client, Certificate server, String code) throws Exception {
        RSAPublicKey c = (RSAPublicKey) client.getPublicKey();
        RSAPublicKey s = (RSAPublicKey) server.getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(unsigned(c.getModulus()));
        digest.update(unsigned(c.getPublicExponent()));
        digest.update(unsigned(s.getModulus()));
        digest.update(unsigned(s.getPublicExponent()));
        digest.update(hex(code.substring(2)));
        return digest.digest();
    }

    /** True when the code's first byte is the secret's first byte (the code was typed right). */
    public static boolean matches(byte[] secret, String code) {
        return code.length() == 6 && secret[0] == hex(code.substring(0, 2))[0];
    }

    static byte[] unsigned(BigInteger value) {
        byte[] b = value.toByteArray();
        return b.length > 1 && b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }

    public static byte[] hex(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}
