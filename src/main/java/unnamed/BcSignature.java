package unnamed;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Numbered variants use the digests og3.c() through og3.k() in that order.
 */
public class BcSignature extends hr2 {
    /**
     * Constructor for specific signature and digest.
     */
    public BcSignature(lg3 digest, lr2 signature, kr2 pssSpec) {
        super(digest, signature, pssSpec);
    }


    @Override
    public AlgorithmParameters engineGetParameters() {
        // Every variant reports no parameters, so getParameters() yields null.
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
        // The key is converted before the reset, so a key that makes the conversion throw leaves
        // the existing state untouched.
        r20 param = jv3.c(privateKey);

        a.reset();
        // appRandom is the SignatureSpi field holding the random source given at initSign, if one
        // was given. When present, it is wrapped with the key parameters in lx9.
        if (appRandom != null) {
            // The flag is true on this signing path and false in engineInitVerify.
            c.a(true, new lx9(param, appRandom));
        } else {
            c.a(true, param);
        }
    }

    @Override
    public void engineInitVerify(PublicKey publicKey)
            throws InvalidKeyException {
        r20 param = lv3.a(publicKey);

        // Verification passes no random source, whatever appRandom holds.
        a.reset();
        c.a(false, param);
    }

    /**
     * Alternate variants pair a plain dt3 with s5a.a. The number picks the digest: 1 is og3.c()
     * and so on through 9, og3.k(). Each instance builds its own dt3.
     */
    public  static class AlternateEncoding1 extends BcSignature {
        public AlternateEncoding1() {
            super(og3.c(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding2 extends BcSignature {
        public AlternateEncoding2() {
            super(og3.d(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding3 extends BcSignature {
        public AlternateEncoding3() {
            super(og3.e(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding4 extends BcSignature {
        public AlternateEncoding4() {
            super(og3.f(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding5 extends BcSignature {
        public AlternateEncoding5() {
            super(og3.g(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding6 extends BcSignature {
        public AlternateEncoding6() {
            super(og3.h(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding7 extends BcSignature {
        public AlternateEncoding7() {
            super(og3.i(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding8 extends BcSignature {
        public AlternateEncoding8() {
            super(og3.j(), new dt3(), s5a.a);
        }
    }

    public  static class AlternateEncoding9 extends BcSignature {
        public AlternateEncoding9() {
            super(og3.k(), new dt3(), s5a.a);
        }
    }

    /**
     * Default variants use s0d.a with a plain dt3. The number follows the class comment, so
     * DefaultEncoding9 uses og3.k() even though it is declared before DefaultEncoding5.
     */
    public  static class DefaultEncoding1 extends BcSignature {
        public DefaultEncoding1() {
            super(og3.c(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding2 extends BcSignature {
        public DefaultEncoding2() {
            super(og3.d(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding3 extends BcSignature {
        public DefaultEncoding3() {
            super(og3.e(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding4 extends BcSignature {
        public DefaultEncoding4() {
            super(og3.f(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding9 extends BcSignature {
        public DefaultEncoding9() {
            super(og3.k(), new dt3(), s0d.a);
        }
    }

    /**
     * bya lies outside the numbered og3 set. AlternateEncodingOtherDigest is its s5a.a
     * counterpart.
     */
    static public class DefaultEncodingOtherDigest extends BcSignature
    {
        public DefaultEncodingOtherDigest()
        {
            super(new bya(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding5 extends BcSignature {
        public DefaultEncoding5() {
            super(og3.g(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding6 extends BcSignature {
        public DefaultEncoding6() {
            super(og3.h(), new dt3(), s0d.a);
        }
    }


    public  static class DefaultEncoding7 extends BcSignature {
        public DefaultEncoding7() {
            super(og3.i(), new dt3(), s0d.a);
        }
    }

    public  static class DefaultEncoding8 extends BcSignature {
        public DefaultEncoding8() {
            super(og3.j(), new dt3(), s0d.a);
        }
    }

    /**
     * The message digest and the dm5 given to dt3 are both built with arb(128); Seeded256 does the
     * same with 256. Change both together.
     */
    public static class Seeded128 extends BcSignature {
        public Seeded128() {
            super(new arb(128), new dt3(new dm5(new arb(128))), s0d.a);
        }
    }
    public static class Seeded256 extends BcSignature {
        public Seeded256() {
            super(new arb(256), new dt3(new dm5(new arb(256))), s0d.a);
        }
    }

    /**
     * ja9 has no Alternate or Seeded counterpart here.
     */
    public static class DefaultEncodingAltDigest extends BcSignature {
        public DefaultEncodingAltDigest() {
            super(new ja9(), new dt3(), s0d.a);
        }
    }

    /**
     * Seeded variants give dt3 a dm5 over the same og3 digest used for the message, so the two og3
     * calls in each constructor must name the same digest.
     */
    public static class Seeded1 extends BcSignature {
        public Seeded1() {
            super(og3.c(), new dt3(new dm5(og3.c())), s0d.a);
        }
    }


    public static class Seeded2 extends BcSignature {
        public Seeded2() {
            super(og3.d(), new dt3(new dm5(og3.d())), s0d.a);
        }
    }

    public static class Seeded3 extends BcSignature {
        public Seeded3() {
            super(og3.e(), new dt3(new dm5(og3.e())), s0d.a);
        }
    }

    public static class Seeded4 extends BcSignature {
        public Seeded4() {
            super(og3.f(), new dt3(new dm5(og3.f())), s0d.a);
        }
    }

    public static class Seeded9 extends BcSignature {
        public Seeded9() {
            super(og3.k(), new dt3(new dm5(og3.k())), s0d.a);
        }
    }


    public static class Seeded5 extends BcSignature {
        public Seeded5() {
            super(og3.g(), new dt3(new dm5(og3.g())), s0d.a);
        }
    }

    public static class Seeded6 extends BcSignature {
        public Seeded6() {
            super(og3.h(), new dt3(new dm5(og3.h())), s0d.a);
        }
    }

    public static class Seeded7 extends BcSignature {
        public Seeded7() {
            super(og3.i(), new dt3(new dm5(og3.i())), s0d.a);
        }
    }

    public static class Seeded8 extends BcSignature {
        public Seeded8() {
            super(og3.j(), new dt3(new dm5(og3.j())), s0d.a);
        }
    }

    /**
     * SecondSigner variants swap dt3 for hu3 and keep s0d.a, with the same digest numbering.
     */
    public static class SecondSigner1 extends BcSignature {
        public SecondSigner1() {
            super(og3.c(), new hu3(), s0d.a);
        }
    }

    public static class SecondSigner2 extends BcSignature {
        public SecondSigner2() {
            super(og3.d(), new hu3(), s0d.a);
        }
    }

    public static class SecondSigner3 extends BcSignature {
        public SecondSigner3() {
            super(og3.e(), new hu3(), s0d.a);
        }
    }

    public static class SecondSigner4 extends BcSignature {
        public SecondSigner4() {
            super(og3.f(), new hu3(), s0d.a);
        }
    }

    public static class SecondSigner9 extends BcSignature {
        public SecondSigner9() {
            super(og3.k(), new hu3(), s0d.a);
        }
    }

    public static class AlternateEncodingOtherDigest extends BcSignature {
        public AlternateEncodingOtherDigest() {
            super(new bya(), new dt3(), s5a.a);
        }
    }

}
