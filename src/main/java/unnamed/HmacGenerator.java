/*
 * Computes an HMAC over a Bouncy Castle Digest with a fixed 64-byte block. init turns the key into
 * inner and outer padded keys and feeds the inner one into the digest. update streams message
 * bytes straight into it, and doFinal completes the inner hash and then hashes the outer padded
 * key followed by that result. reset then feeds the inner padded key into the digest again, so the
 * same key signs the next message; init must run before the first update.
 */
package unnamed;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public class HmacGenerator implements Mac
{
    public static final int BLOCK_SIZE = 64;
    public static final byte IPAD_BYTE = 0x36;
    public static final byte OPAD_BYTE = 0x5C;

    public Digest digest;
    public int digestSize;

    public byte[] ipad = new byte[BLOCK_SIZE];
    public byte[] opad = new byte[BLOCK_SIZE];


    @Override
    public void update(byte in)
    {
        digest.update(in);
    }

    public HmacGenerator(Digest digest) {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
    }


    // Derives the inner and outer padded keys and primes the digest with the inner one.
    @Override
    public void init(CipherParameters params)
    {
        digest.reset();

        byte[] key = ((KeyParameter)params).getKey();
        // A key longer than 64 bytes is replaced by its digest, so a 100-byte key under a 32-byte
        // digest leaves 32 hash bytes plus 32 zeros; a 20-byte key is copied and padded with 44
        // zeros.
        if (key.length > ipad.length)
        {
            digest.update(key, 0, key.length);
            digest.doFinal(ipad, 0);

            for (int i = digestSize; i < ipad.length; i++)
            {
                ipad[i] = 0;
            }
        }
        else
        {
            System.arraycopy(key, 0, ipad, 0, key.length);

            for (int i = key.length; i < ipad.length; i++)
            {
                ipad[i] = 0;
            }
        }

        opad = new byte[ipad.length];
        System.arraycopy(ipad, 0, opad, 0, ipad.length);

        // After XOR with 0x36, each zero padding byte becomes 0x36; the outer copy gets 0x5C
        // instead.
        for (int i = 0; i < ipad.length; i++)
        {
            ipad[i] ^= IPAD_BYTE;
        }

        for (int i = 0; i < opad.length; i++)
        {
            opad[i] ^= OPAD_BYTE;
        }

        digest.update(ipad, 0, ipad.length);
    }


    @Override
    public String getAlgorithmName()
    {
        return digest.getAlgorithmName() + "/HMAC";
    }


    @Override
    public int doFinal(byte[] out, int outOff)
    {
        byte[] tmp = new byte[digestSize];
        // Bouncy Castle's doFinal also resets the digest, so the outer hash below starts from a
        // clean state.
        digest.doFinal(tmp, 0);

        digest.update(opad, 0, opad.length);
        digest.update(tmp, 0, tmp.length);

        int len = digest.doFinal(out, outOff);

        reset();

        return len;
    }


    @Override
    public void update(byte[] in, int inOff, int len)
    {
        digest.update(in, inOff, len);
    }


    @Override
    public int getMacSize()
    {
        return digestSize;
    }

    public Digest getUnderlyingDigest()
    {
        return digest;
    }


    @Override
    public void reset()
    {
        digest.reset();
        digest.update(ipad, 0, ipad.length);
    }
}
