package unnamed;

import org.bouncycastle.crypto.Digest;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream that feeds every written byte into a digest.
 */
public class DigestOutputStream extends OutputStream {

    public Digest digest;


    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits of b are digested. Nothing is written anywhere else.
        digest.update((byte) b);
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        digest.update(b, offset, len);
    }

    public DigestOutputStream(Digest digest) {
        super();
        this.digest = digest;
    }

    public byte[] getHash() {
        // The buffer is sized by digest.getDigestSize(), and digest.doFinal fills it from offset 0.
        byte[] signature = new byte[digest.getDigestSize()];
        digest.doFinal(signature, 0);
        return signature;
    }
}
