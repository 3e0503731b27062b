/*
 * Implements a JCA signature engine for elliptic-curve keys by giving Bouncy Castle's DSABase a
 * digest, a signer and an output encoding. The two init methods convert JCA keys into Bouncy
 * Castle key parameters and reset the digest. DSABase then feeds message bytes into the digest and
 * hands the hash to the signer. Each nested subclass fixes one combination: ECDSA or ECNR, a
 * random or HMac-derived nonce, and DER or plain r-and-s encoding. In the numbered classes, 1 to 4
 * are SHA-1, SHA-224, SHA-256 and SHA-384, 5 to 8 are SHA3-224 to SHA3-512, and 9 is SHA-512.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.digests.*;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.*;
import org.bouncycastle.crypto.util.DigestFactory;
import org.bouncycastle.jcajce.provider.asymmetric.util.DSABase;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Numbered variants use the digests og3.c() through og3.k() in that order.
 */
public class BcSignature extends DSABase {
    /**
     * Constructor for specific signature and digest.
     */
    public BcSignature(Digest digest, DSAExt signature, DSAEncoding pssSpec) {
        // DSABase keeps these three objects in its digest, signer and encoding fields, which the
        // init methods here share with the inherited update, sign and verify steps.
        super(digest, signature, pssSpec);
    }


    /**
     * No AlgorithmParameters are reported for these engines, so callers always receive null.
     */
    @Override
    public AlgorithmParameters engineGetParameters() {
        return null;
    }

    /**
     * initialise the signature for signing.
     *
     * @param privateKey the Java provider key for the signature.
     * @exception InvalidKeyException if the key is not appropriate for the signature algorithm.
     */
    @Override
    public void engineInitSign(PrivateKey privateKey)
            throws InvalidKeyException {
        // The JCA private key becomes an EC key parameter object that the Bouncy Castle signer can
        // accept.
        AsymmetricKeyParameter param = ECUtil.generatePrivateKeyParameter(privateKey);

        // Resetting the digest drops any bytes fed before this init, so a reused engine starts a
        // new message from nothing.
        digest.reset();
        // appRandom is the SecureRandom that SignatureSpi keeps from an initSign call made with a
        // random source. When it is set, it is wrapped together with the key so the signer draws
        // its nonce from it; otherwise the signer uses its own default random source. The
        // HMac-based variants derive the nonce from the key and message instead.
        if (appRandom != null) {
            signer.init(true, new ParametersWithRandom(param, appRandom));
        } else {
            signer.init(true, param);
        }
    }

    @Override
    public void engineInitVerify(PublicKey publicKey)
            throws InvalidKeyException {
        // Verification needs only the public key, so no random source is attached.
        AsymmetricKeyParameter param = ECUtil.generatePublicKeyParameter(publicKey);

        // As in signing, the reset discards input left over from any earlier use of the engine.
        digest.reset();
        signer.init(false, param);
    }

    /**
     * Plain encoding writes r and s as two fixed-length big-endian values placed end to end, not
     * as a DER sequence; this variant pairs that encoding with SHA-1 and randomised ECDSA.
     */
    public  static class AlternateEncoding1 extends BcSignature {
        public AlternateEncoding1() {
            super(DigestFactory.createSHA1(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding2 extends BcSignature {
        public AlternateEncoding2() {
            super(DigestFactory.createSHA224(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding3 extends BcSignature {
        public AlternateEncoding3() {
            super(DigestFactory.createSHA256(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding4 extends BcSignature {
        public AlternateEncoding4() {
            super(DigestFactory.createSHA384(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding5 extends BcSignature {
        public AlternateEncoding5() {
            super(DigestFactory.createSHA3_224(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding6 extends BcSignature {
        public AlternateEncoding6() {
            super(DigestFactory.createSHA3_256(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding7 extends BcSignature {
        public AlternateEncoding7() {
            super(DigestFactory.createSHA3_384(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding8 extends BcSignature {
        public AlternateEncoding8() {
            super(DigestFactory.createSHA3_512(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    public  static class AlternateEncoding9 extends BcSignature {
        public AlternateEncoding9() {
            super(DigestFactory.createSHA512(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

    /**
     * Standard encoding produces the DER SEQUENCE of the two INTEGERs r and s, and the digest
     * numbering follows the same scheme as the plain variants.
     */
    public  static class DefaultEncoding1 extends BcSignature {
        public DefaultEncoding1() {
            super(DigestFactory.createSHA1(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding2 extends BcSignature {
        public DefaultEncoding2() {
            super(DigestFactory.createSHA224(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding3 extends BcSignature {
        public DefaultEncoding3() {
            super(DigestFactory.createSHA256(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding4 extends BcSignature {
        public DefaultEncoding4() {
            super(DigestFactory.createSHA384(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding9 extends BcSignature {
        public DefaultEncoding9() {
            super(DigestFactory.createSHA512(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * RIPEMD-160 is outside the numbered series, so it gets its own class for each encoding;
     * compare AlternateEncodingOtherDigest below.
     */
    static public class DefaultEncodingOtherDigest extends BcSignature
    {
        public DefaultEncodingOtherDigest()
        {
            super(new RIPEMD160Digest(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding5 extends BcSignature {
        public DefaultEncoding5() {
            super(DigestFactory.createSHA3_224(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding6 extends BcSignature {
        public DefaultEncoding6() {
            super(DigestFactory.createSHA3_256(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }


    public  static class DefaultEncoding7 extends BcSignature {
        public DefaultEncoding7() {
            super(DigestFactory.createSHA3_384(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public  static class DefaultEncoding8 extends BcSignature {
        public DefaultEncoding8() {
            super(DigestFactory.createSHA3_512(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * SHAKE128 is used both to hash the message and inside the HMac nonce calculator, so the same
     * key and message always give the same signature; Seeded256 does the same with SHAKE256.
     */
    public static class Seeded128 extends BcSignature {
        public Seeded128() {
            super(new SHAKEDigest(128), new ECDSASigner(new HMacDSAKCalculator(new SHAKEDigest(128))), StandardDSAEncoding.INSTANCE);
        }
    }
    public static class Seeded256 extends BcSignature {
        public Seeded256() {
            super(new SHAKEDigest(256), new ECDSASigner(new HMacDSAKCalculator(new SHAKEDigest(256))), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * NullDigest passes the bytes through without hashing them, so callers must feed a hash they
     * have already computed, and the signer treats those bytes as the digest value.
     */
    public static class DefaultEncodingAltDigest extends BcSignature {
        public DefaultEncodingAltDigest() {
            super(new NullDigest(), new ECDSASigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * HMacDSAKCalculator computes the nonce k deterministically from the private key and the
     * message hash, so k does not come from the random source given to engineInitSign. In every
     * Seeded class the HMac uses the same digest as the message hash.
     */
    public static class Seeded1 extends BcSignature {
        public Seeded1() {
            super(DigestFactory.createSHA1(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA1())), StandardDSAEncoding.INSTANCE);
        }
    }


    public static class Seeded2 extends BcSignature {
        public Seeded2() {
            super(DigestFactory.createSHA224(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA224())), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class Seeded3 extends BcSignature {
        public Seeded3() {
            super(DigestFactory.createSHA256(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA256())), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class Seeded4 extends BcSignature {
        public Seeded4() {
            super(DigestFactory.createSHA384(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA384())), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * As in the other numbered groups, 9 selects SHA-512, here for both the message hash and the
     * nonce calculator.
     */
    public static class Seeded9 extends BcSignature {
        public Seeded9() {
            super(DigestFactory.createSHA512(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA512())), StandardDSAEncoding.INSTANCE);
        }
    }


    public static class Seeded5 extends BcSignature {
        public Seeded5() {
            super(DigestFactory.createSHA3_224(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA3_224())), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class Seeded6 extends BcSignature {
        public Seeded6() {
            super(DigestFactory.createSHA3_256(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA3_256())), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class Seeded7 extends BcSignature {
        public Seeded7() {
            super(DigestFactory.createSHA3_384(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA3_384())), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class Seeded8 extends BcSignature {
        public Seeded8() {
            super(DigestFactory.createSHA3_512(), new ECDSASigner(new HMacDSAKCalculator(DigestFactory.createSHA3_512())), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * ECNRSigner replaces ECDSA with the elliptic-curve Nyberg-Rueppel scheme; this group has only
     * variants 1 to 4 and 9, all with standard encoding.
     */
    public static class SecondSigner1 extends BcSignature {
        public SecondSigner1() {
            super(DigestFactory.createSHA1(), new ECNRSigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class SecondSigner2 extends BcSignature {
        public SecondSigner2() {
            super(DigestFactory.createSHA224(), new ECNRSigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class SecondSigner3 extends BcSignature {
        public SecondSigner3() {
            super(DigestFactory.createSHA256(), new ECNRSigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class SecondSigner4 extends BcSignature {
        public SecondSigner4() {
            super(DigestFactory.createSHA384(), new ECNRSigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    public static class SecondSigner9 extends BcSignature {
        public SecondSigner9() {
            super(DigestFactory.createSHA512(), new ECNRSigner(), StandardDSAEncoding.INSTANCE);
        }
    }

    /**
     * Plain-encoding counterpart of DefaultEncodingOtherDigest, pairing RIPEMD-160 with randomised
     * ECDSA.
     */
    public static class AlternateEncodingOtherDigest extends BcSignature {
        public AlternateEncodingOtherDigest() {
            super(new RIPEMD160Digest(), new ECDSASigner(), PlainDSAEncoding.INSTANCE);
        }
    }

}
