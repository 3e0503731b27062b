/*
 * Checks the BouncyCastle-based classes of this package against BouncyCastle's own
 * implementations, the JDK's providers or fixed expected bytes. Most tests run both ways: a
 * signature made by one side is verified by the other, then a changed input or value must fail.
 * The EC signature classes are reached through java.security.Signature by registering them under
 * algorithm names in a throwaway JCA Provider. The ASN.1 and parser tests build inputs with
 * BouncyCastle types and compare encodings byte for byte.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.spec.ECGenParameterSpec;
import java.util.Collection;
import java.util.Date;
import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.cryptopro.*;
import org.bouncycastle.asn1.pkcs.*;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.*;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.GOST3410KeyPairGenerator;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.crypto.signers.GOST3410Signer;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.pqc.crypto.rainbow.*;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.*;
import org.junit.Test;

/** The BouncyCastle copies in unnamed/, each run against the real library or a published vector. */
public class CryptoCopiesTest {
    /**
     * One SecureRandom serves key generation, random hashes and signing randomness across all
     * tests.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * ASCII bytes signed by the EC tests and wrapped by the ASN.1 tests; one test checks that
     * different text fails against a signature over these bytes.
     */
    private static final byte[] MESSAGE = "attack at dawn".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void hmacMatchesRfc4231Case2() {
        HmacGenerator mac = new HmacGenerator(new SHA256Digest());
        // The key and data are the inputs of the case named by the test, and the expected hex is
        // its HMAC-SHA-256 output.
        mac.init(new KeyParameter("Jefe".getBytes(StandardCharsets.US_ASCII)));
        byte[] data = "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII);
        mac.update(data, 0, data.length);
        // getMacSize must be 32 here, since the expected hex has 64 digits; doFinal writes the tag
        // from offset 0.
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", Hex.toHexString(out));
        // The name joins the digest's name and /HMAC.
        assertEquals("SHA-256/HMAC", mac.getAlgorithmName());
    }

    @Test
    public void digestStreamHashesWhatIsWritten() throws Exception {
        DigestOutputStream out = new DigestOutputStream(new SHA256Digest());
        // Writing one byte and then a two-byte slice must feed the digest in order: the expected
        // value is SHA-256 of "abc" taken in one piece.
        out.write('a');
        out.write("bc".getBytes(StandardCharsets.US_ASCII), 0, 2);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Hex.toHexString(out.getHash()));
    }

    @Test
    public void ecSignaturesVerifyWithTheJdk() throws Exception {
        // An anonymous Provider whose instance initializer maps four Signature names to nested
        // BcSignature classes; JCA instantiates the named class when getInstance asks this
        // provider.
        Provider provider = new Provider("unnamed", 1.0, "BcSignature variants") {
            {
                put("Signature.SHA256withECDSA", BcSignature.DefaultEncoding3.class.getName());
                put("Signature.SHA256withDetECDSA", BcSignature.Seeded3.class.getName());
                put("Signature.SHA256withPlainECDSA", BcSignature.AlternateEncoding3.class.getName());
                put("Signature.SHA256withECNR", BcSignature.SecondSigner3.class.getName());
            }
        };
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(new ECGenParameterSpec("secp256r1"));
        // A JDK-generated P-256 pair, so the registered classes must accept JDK key objects.
        KeyPair kp = kpg.generateKeyPair();

        // The DER-encoded signature from the provider must verify with the JDK's own
        // SHA256withECDSA.
        byte[] der = sign(provider, "SHA256withECDSA", kp);
        Signature jdk = Signature.getInstance("SHA256withECDSA");
        jdk.initVerify(kp.getPublic());
        jdk.update(MESSAGE);
        assertTrue(jdk.verify(der));

        // The plain form is r and s as two 32-byte big-endian values, 64 bytes for a 256-bit
        // curve, which is the format the JDK's P1363 variant checks.
        byte[] plain = sign(provider, "SHA256withPlainECDSA", kp);
        assertEquals(64, plain.length);
        jdk = Signature.getInstance("SHA256withECDSAinP1363Format");
        jdk.initVerify(kp.getPublic());
        jdk.update(MESSAGE);
        assertTrue(jdk.verify(plain));

        // deterministic (RFC 6979 style) k: the same key and message give the same signature
        assertArrayEquals(sign(provider, "SHA256withDetECDSA", kp), sign(provider, "SHA256withDetECDSA", kp));

        // This name is verified through the same provider. A second message must then fail.
        byte[] nr = sign(provider, "SHA256withECNR", kp);
        Signature verifier = Signature.getInstance("SHA256withECNR", provider);
        verifier.initVerify(kp.getPublic());
        verifier.update(MESSAGE);
        assertTrue(verifier.verify(nr));
        // initVerify again resets the Signature, so the failing check covers "attack at dusk"
        // alone.
        verifier.initVerify(kp.getPublic());
        verifier.update("attack at dusk".getBytes(StandardCharsets.US_ASCII));
        assertFalse(verifier.verify(nr));
    }

    /**
     * Signs MESSAGE with the pair's private key using the named algorithm from the given provider.
     * Every call therefore signs the same input, which the determinism check relies on.
     */
    private static byte[] sign(Provider provider, String algorithm, KeyPair kp) throws Exception {
        Signature signature = Signature.getInstance(algorithm, provider);
        signature.initSign(kp.getPrivate());
        signature.update(MESSAGE);
        return signature.sign();
    }

    @Test
    public void gost94SignaturesInteroperateWithBouncyCastle() {
        // Looks up the CryptoPro A parameter set by OID; only its p, q and a go into
        // GOST3410Parameters.
        GOST3410ParamSetParameters set = GOST3410NamedParameters.getByOID(CryptoProObjectIdentifiers.gostR3410_94_CryptoPro_A);
        GOST3410Parameters params = new GOST3410Parameters(set.getP(), set.getQ(), set.getA());
        GOST3410KeyPairGenerator kpg = new GOST3410KeyPairGenerator();
        kpg.init(new GOST3410KeyGenerationParameters(RANDOM, params));
        AsymmetricCipherKeyPair kp = kpg.generateKeyPair();
        // Random bytes are signed directly as the hash; no digest is run over anything.
        byte[] hash = new byte[32];
        RANDOM.nextBytes(hash);

        ElGamalSigner signer = new ElGamalSigner();
        signer.init(true, new ParametersWithRandom(kp.getPrivate(), RANDOM));
        // ElGamalSigner signs and BouncyCastle's GOST3410Signer verifies; rs holds r at index 0
        // and s at index 1.
        BigInteger[] rs = signer.generateSignature(hash);
        GOST3410Signer bc = new GOST3410Signer();
        bc.init(false, kp.getPublic());
        assertTrue(bc.verifySignature(hash, rs[0], rs[1]));

        // The reverse direction: BouncyCastle signs and ElGamalSigner verifies, and adding one to
        // s must make verification fail.
        bc.init(true, kp.getPrivate());
        rs = bc.generateSignature(hash);
        signer.init(false, kp.getPublic());
        assertTrue(signer.verifySignature(hash, rs[0], rs[1]));
        assertFalse(signer.verifySignature(hash, rs[0], rs[1].add(BigInteger.ONE)));
        // getOrder reports the parameter set's q.
        assertEquals(set.getQ(), signer.getOrder());
    }

    @Test
    public void x25519KeyPairsAgree() {
        SecureKeyPairGenerator kpg = new SecureKeyPairGenerator();
        // The pairs come back as X25519 parameter objects, as the casts below require.
        kpg.init(new KeyGenerationParameters(RANDOM, 255));
        AsymmetricCipherKeyPair alice = kpg.generateKeyPair();
        AsymmetricCipherKeyPair bob = kpg.generateKeyPair();
        // Deriving the public key from the private half must give the same bytes as the public
        // half the generator returned.
        assertArrayEquals(((X25519PrivateKeyParameters) alice.getPrivate()).generatePublicKey().getEncoded(),
                ((X25519PublicKeyParameters) alice.getPublic()).getEncoded());
        assertArrayEquals(agree(alice, bob), agree(bob, alice));
    }

    /**
     * Runs X25519 with this side's private key and the other side's public key into a buffer sized
     * by getAgreementSize, so both directions must yield equal secrets.
     */
    private static byte[] agree(AsymmetricCipherKeyPair own, AsymmetricCipherKeyPair other) {
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(own.getPrivate());
        byte[] secret = new byte[agreement.getAgreementSize()];
        agreement.calculateAgreement(other.getPublic(), secret, 0);
        return secret;
    }

    @Test
    public void rainbowKeysSignWithBouncyCastle() {
        RainbowKeyPairGenerator kpg = new RainbowKeyPairGenerator();
        // Default RainbowParameters. The pair signs with randomness, verifies with the public key,
        // and then a flip of the low bit of the first hash byte must break verification.
        kpg.init(new RainbowKeyGenerationParameters(RANDOM, new RainbowParameters()));
        AsymmetricCipherKeyPair kp = kpg.generateKeyPair();
        byte[] hash = new byte[32];
        RANDOM.nextBytes(hash);
        RainbowSigner signer = new RainbowSigner();
        signer.init(true, new ParametersWithRandom(kp.getPrivate(), RANDOM));
        byte[] signature = signer.generateSignature(hash);
        signer.init(false, kp.getPublic());
        assertTrue(signer.verifySignature(hash, signature));
        hash[0] ^= 1;
        assertFalse(signer.verifySignature(hash, signature));
    }

    @Test
    public void binaryCurvePointArithmeticMatchesBouncyCastle() {
        ECParameterSpec spec = ECNamedCurveTable.getParameterSpec("sect233k1");
        // normalize brings G to affine form, so its raw X, Y and Z coordinates passed to
        // CurvePoint describe the same point.
        ECPoint g = spec.getG().normalize();
        CurvePoint p = new CurvePoint(spec.getCurve(), g.getRawXCoord(), g.getRawYCoord(), g.getZCoords());
        ECPoint g2 = g.twice();
        // Each CurvePoint operation is compared with BouncyCastle's result in uncompressed
        // encoding. P plus 2G and twicePlus(G) must both equal 3G, negation must match, and P plus
        // -P must be the point at infinity.
        assertArrayEquals(g2.getEncoded(false), p.twice().getEncoded(false));
        assertArrayEquals(g2.add(g).getEncoded(false), p.add(g2).getEncoded(false));
        assertArrayEquals(g2.add(g).getEncoded(false), p.twicePlus(g).getEncoded(false));
        assertArrayEquals(g.negate().getEncoded(false), p.negate().getEncoded(false));
        assertTrue(p.add(p.negate()).isInfinity());
        // getYCoord on this affine point must equal BouncyCastle's affine y.
        assertEquals(g.getAffineYCoord(), p.getYCoord());
    }

    @Test
    public void contentInfoEncodesAndParsesLikeBouncyCastle() throws Exception {
        DEROctetString payload = new DEROctetString(MESSAGE);
        // Wraps MESSAGE as an OCTET STRING under the PKCS data content type.
        IdentifiedContent content = new IdentifiedContent(PKCSObjectIdentifiers.data, payload);
        byte[] ber = content.getEncoded();
        // The encoding from plain getEncoded must be readable by BouncyCastle's ContentInfo, which
        // must return the same type and content.
        ContentInfo bc = ContentInfo.getInstance(ASN1Primitive.fromByteArray(ber));
        assertEquals(PKCSObjectIdentifiers.data, bc.getContentType());
        assertEquals(payload, bc.getContent());

        // The class must also parse its own output back to the same identifier and content.
        IdentifiedContent parsed = IdentifiedContent.getInstance(ASN1Primitive.fromByteArray(ber));
        assertEquals(PKCSObjectIdentifiers.data, parsed.getIdentifier());
        assertEquals(payload, parsed.getContent());
        // read from DER, written back as DER
        byte[] der = content.getEncoded(ASN1Encoding.DER);
        assertArrayEquals(der, IdentifiedContent.getInstance(ASN1Primitive.fromByteArray(der)).getEncoded());
    }

    @Test
    public void berStreamWritesBer() throws Exception {
        BERSequence seq = new BERSequence(new DEROctetString(MESSAGE));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing the BERSequence through StreamWrapper must produce exactly BouncyCastle's BER
        // encoding of the same sequence.
        new StreamWrapper(bytes).writeObject(seq);
        assertArrayEquals(seq.getEncoded(ASN1Encoding.BER), bytes.toByteArray());
    }

    @Test
    public void attributeCertificatesAreReadFromDerPemAndPkcs7() throws Exception {
        // Serial 7 marks the DER and PEM input and serial 8 the one inside PKCS#7, so each read
        // can be told apart.
        byte[] cert = attributeCertificate(7);

        AttributeCertificateStreamParser parser = new AttributeCertificateStreamParser();
        // One parser is re-initialized for each input: raw DER, then PEM text, then a PKCS#7
        // SignedData.
        parser.engineInit(new ByteArrayInputStream(cert));
        org.bouncycastle.x509.X509AttributeCertificate read =
                (org.bouncycastle.x509.X509AttributeCertificate) parser.engineRead();
        assertEquals(BigInteger.valueOf(7), read.getSerialNumber());
        // Re-encoding gives back exactly the input bytes.
        assertArrayEquals(cert, read.getEncoded());

        StringWriter pem = new StringWriter();
        try (PemWriter writer = new PemWriter(pem)) {
            writer.writeObject(new PemObject("ATTRIBUTE CERTIFICATE", cert));
        }
        parser.engineInit(new ByteArrayInputStream(pem.toString().getBytes(StandardCharsets.US_ASCII)));
        Collection<?> all = parser.engineReadAll();
        assertEquals(1, all.size());

        // A SignedData with no digest algorithms, no signers and no CRLs, whose certificate set
        // holds one attribute certificate under implicit tag [2] (false means not explicit).
        SignedData signedData = new SignedData(new ASN1Integer(1), new DERSet(),
                new ContentInfo(PKCSObjectIdentifiers.data, null),
                new DERSet(new DERTaggedObject(false, 2, AttributeCertificate.getInstance(attributeCertificate(8)))),
                null, new DERSet());
        byte[] pkcs7 = new ContentInfo(PKCSObjectIdentifiers.signedData, signedData).getEncoded(ASN1Encoding.DER);
        parser.engineInit(new ByteArrayInputStream(pkcs7));
        all = parser.engineReadAll();
        assertEquals(1, all.size());
        // Exactly one result, and it is the serial-8 certificate, so the parser found it inside
        // the SignedData.
        assertEquals(BigInteger.valueOf(8),
                ((org.bouncycastle.x509.X509AttributeCertificate) all.iterator().next()).getSerialNumber());
    }

    /**
     * Builds a DER-encoded v2 attribute certificate with the given serial, one attribute, and an
     * empty signature. Validity runs one day from the epoch: 0 to 86,400,000 ms.
     */
    private static byte[] attributeCertificate(int serial) throws Exception {
        // The same CN=ca name serves as the holder's issuer and as the certificate's issuer.
        GeneralNames ca = new GeneralNames(new GeneralName(new X500Name("CN=ca")));
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V2AttributeCertificateInfoGenerator gen = new V2AttributeCertificateInfoGenerator();
        gen.setHolder(new Holder(new IssuerSerial(ca, new ASN1Integer(1))));
        gen.setIssuer(new AttCertIssuer(new V2Form(ca)));
        gen.setSerialNumber(new ASN1Integer(serial));
        gen.setSignature(alg);
        gen.setStartDate(new ASN1GeneralizedTime(new Date(0)));
        gen.setEndDate(new ASN1GeneralizedTime(new Date(86_400_000L)));
        gen.addAttribute("2.5.4.72", new DERUTF8String("viewer"));
        // the parser does not check signatures, so an empty one will do
        return new AttributeCertificate(gen.generateAttributeCertificateInfo(), alg, new DERBitString(new byte[0]))
                .getEncoded(ASN1Encoding.DER);
    }
}
