/*
 * Signs and verifies messages as (r, s) pairs of BigIntegers, using the p, q and A values of
 * GOST3410 key parameters through BouncyCastle's DSAExt interface. init must be called first: it
 * stores the key (private for signing, public for verifying) and, for signing, the random source.
 * Both signing and verification read the message bytes in reverse order as a non-negative integer,
 * and getOrder reports q from the same key.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ElGamalSigner implements DSAExt {

    public GOST3410KeyParameters key;
    public SecureRandom random;

    @Override
    public  void init(boolean forSigning, CipherParameters param) {
        // Signing accepts either a bare private key, which then uses the registrar's default
        // SecureRandom, or ParametersWithRandom; any other key type fails with ClassCastException.
        if (forSigning) {
            if (param instanceof ParametersWithRandom) {
                ParametersWithRandom rParam = (ParametersWithRandom) param;
                this.random = rParam.getRandom();
                this.key = (GOST3410PrivateKeyParameters)rParam.getParameters();
            } else {
                this.random = CryptoServicesRegistrar.getSecureRandom();
                this.key = (GOST3410PrivateKeyParameters) param;
            }
        } else {
            // Verification leaves random unchanged and accepts only a public key.
            this.key = (GOST3410PublicKeyParameters) param;
        }

    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        // Reversal makes the last byte the most significant, so bytes {0x01, 0x02} become 0x0201 =
        // 513; signum 1 keeps the value non-negative.
        final byte[] messageNormalized = Arrays.reverse(message);
        BigInteger messageBigInt = new BigInteger(1, messageNormalized);

        GOST3410Parameters parameters = key.getParameters();

        BigInteger randomNumber;
        // Draws values below 2^bitLength(q) and retries until one is less than q.
        do {
            // get a random number smaller than q
            // do until have a number that is not equal to or greater than q
            randomNumber = BigIntegers.createRandomBigInteger(
                    parameters.getQ().bitLength(),
                    this.random
            );
        } while (randomNumber.compareTo(parameters.getQ()) >= 0);

        BigInteger[] signature = new BigInteger[2];

        // r = g^k mod p mod q <- mod p followed by mod q
        signature[0] = parameters.getA()
                .modPow(randomNumber, parameters.getP())
                .mod(parameters.getQ());
        // s = (k * message + x * r) mod q <- mod q too

        signature[1] = randomNumber.multiply(messageBigInt)
                .add(((GOST3410PrivateKeyParameters)this.key)
                        .getX()
                        .multiply(signature[0])
                )
                .mod(parameters.getQ());

        // Holds {r, s}; the cast to a private key above throws if init was called for
        // verification.
        return signature;
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        final byte[] messageNormalized = Arrays.reverse(message);
        BigInteger messageBigInt = new BigInteger(1, messageNormalized);

        GOST3410Parameters parameters = key.getParameters();

        // Require 0 < r < q and 0 < s < q
        BigInteger zero = BigInteger.valueOf(0);
        // Both bounds are strict, so r equal to 0 or q fails.
        boolean bounds = (zero.compareTo(r) < 0) && (parameters.getQ().compareTo(r) > 0);

        bounds = bounds && (zero.compareTo(s) < 0) && (parameters.getQ().compareTo(s) > 0);
        // Out-of-range values return false before any modPow work.
        if (!bounds)
            return false;

        // v = message^(q - 2) mod q
        BigInteger v = messageBigInt.modPow(
                parameters.getQ().subtract(new BigInteger("2")), parameters.getQ());

        BigInteger t1 = s.multiply(v).mod(parameters.getQ());
        // Uses q - r as the exponent of y, all reduced mod q.
        BigInteger t2 = (parameters.getQ().subtract(r)).multiply(v).mod(parameters.getQ());

        // ((g^t1 * y^t2) mod p) mod q must equal r
        BigInteger sig = parameters.getA().modPow(t1, parameters.getP())
                .multiply(((GOST3410PublicKeyParameters)key).getY().modPow(t2, parameters.getP()))
                .mod(parameters.getP())
                .mod(parameters.getQ());
        return sig.equals(r);
    }

    @Override
    public BigInteger getOrder() {
        // Reads q from the stored key, so init must have run first.
        return this.key.getParameters().getQ();
    }
}
