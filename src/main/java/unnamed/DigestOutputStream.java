package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream that feeds every written byte into a digest.
 */
public class DigestOutputStream extends OutputStream {

    public lg3 digest;


    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits of b are digested. Nothing is written anywhere else.
        digest.update((byte) b);
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        digest.update(b, offset, len);
    }

    public DigestOutputStream(lg3 digest) {
        super();
        this.digest = digest;
    }

    public byte[] getHash() {
        // The buffer is sized by digest.g(), and digest.c fills it from offset 0.
        byte[] signature = new byte[digest.g()];
        digest.c(signature, 0);
        return signature;
    }
}
