/*
 * Reads version-2 X.509 attribute certificates from a stream, one per engineRead call. engineRead
 * peeks at the first byte to choose a parser: a PEM block, a bare DER certificate, or a PKCS#7
 * SignedData whose certificate set is worked through over later calls. While a SignedData set is
 * being drained, the set and a cursor live in the sequence and sequenceIndex fields, and
 * engineRead returns the set's [2]-tagged entries until it returns null and clears that state.
 * engineInit must be called first. engineReadAll collects results until the first null, so it
 * stops at the end of a SignedData set even if the stream holds more.
 */
package unnamed;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.x509.*;
import org.bouncycastle.x509.util.StreamParsingException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

public class AttributeCertificateStreamParser extends X509StreamParserSpi {
    /**
     * Shared PEM reader built with the ATTRIBUTE CERTIFICATE label; it is used for any input whose
     * first byte is not a DER SEQUENCE tag.
     */
    public static final PemParser ATTRIBUTE_CERTIFICATE_TYPE = new PemParser("ATTRIBUTE CERTIFICATE");
    /**
     * Certificate set from the last SignedData read; null when no set is being drained.
     */
    public ASN1Set sequence = null;
    /**
     * Index of the next entry of sequence to examine; reset to 0 whenever sequence is cleared.
     */
    public int sequenceIndex = 0;
    public InputStream stream = null;

    @Override
    public void engineInit(InputStream in) {
        this.stream = in;
        this.sequence = null;
        this.sequenceIndex = 0;
        // engineRead relies on mark/reset to push back the byte it peeks at; BufferedInputStream
        // supplies that when the caller's stream cannot.
        if (!this.stream.markSupported()) {
            this.stream = new BufferedInputStream(this.stream);
        }

    }

    @Override
    public Object engineRead() throws StreamParsingException {
        try {
            if (this.sequence != null) {
                // An index equal to the size means the set is used up, so the state is cleared and
                // null is returned, which also ends engineReadAll.
                if (this.sequenceIndex != this.sequence.size()) {
                    return this.readNextSequenceObject();
                } else {
                    this.sequence = null;
                    this.sequenceIndex = 0;
                    return null;
                }
            } else {
                // The mark lets the peeked byte be pushed back so the chosen parser sees the whole
                // object from its start.
                this.stream.mark(10);
                int firstByte = this.stream.read();
                // -1 is end of stream, reported as null.
                if (firstByte == -1) {
                    return null;
                } else if (firstByte != 48) {
                    // not a DER SEQUENCE (0x30), so treat the input as PEM
                    this.stream.reset();
                    return this.readPemObject(this.stream);
                } else {
                    this.stream.reset();
                    return this.readSequence(this.stream);
                }
            }
        } catch (Exception e) {
            // Any parsing or I/O failure reaches callers only as a StreamParsingException carrying
            // the original as its cause.
            throw new StreamParsingException(e.toString(), e);
        }
    }

    @Override
    public Collection engineReadAll() throws StreamParsingException {
        ArrayList certificates;
        certificates = new ArrayList();

        while(true) {
            // Every non-null value engineRead returns is built as an X509V2AttributeCertificate,
            // so this cast holds.
            X509AttributeCertificate certificate = (X509AttributeCertificate)this.engineRead();
            if (certificate == null) {
                return certificates;
            }

            certificates.add(certificate);
        }
    }

    /**
     * Moves sequenceIndex past entries that are not context tag [2] and returns the first [2]
     * entry as a V2 attribute certificate. For example, with entries [0], [2] and index 0, the
     * index ends at 2 and the [2] entry is returned. Returns null when there is no set or no [2]
     * entry remains.
     */
    public final X509AttributeCertificate readNextSequenceObject() throws IOException {
        X509AttributeCertificate result;
        if (this.sequence != null) {
            while(true) {
                if (this.sequenceIndex >= this.sequence.size()) {
                    result = null;
                    break;
                }

                ASN1Encodable element = this.sequence.getObjectAt(this.sequenceIndex++);
                if (element instanceof ASN1TaggedObject) {
                    ASN1TaggedObject tagged = (ASN1TaggedObject)element;
                    if (tagged.getTagNo() == 2) {
                        // The tag is implicit (false), so it has replaced the SEQUENCE tag; the
                        // contents are reread as a SEQUENCE and re-encoded before being parsed as
                        // a certificate.
                        return new X509V2AttributeCertificate(ASN1Sequence.getInstance(tagged, false).getEncoded());
                    }
                }
            }
        } else {
            result = null;
        }

        return result;
    }

    public final X509AttributeCertificate readSequence(InputStream in) throws IOException {
        // Reads exactly one DER object from the stream.
        ASN1Sequence seq = ASN1Sequence.getInstance((new ASN1InputStream(in)).readObject());
        // A SignedData ContentInfo is a SEQUENCE whose first element is the signedData OID and
        // whose second is an explicit [0]; any other SEQUENCE is taken as a single attribute
        // certificate.
        if (seq.size() > 1 && seq.getObjectAt(0) instanceof ASN1ObjectIdentifier && seq.getObjectAt(0).equals(PKCSObjectIdentifiers.signedData)) {
            // The explicit [0] (true) is unwrapped to the SignedData, and its certificate set
            // becomes the state that later engineRead calls drain.
            this.sequence = new SignedData(ASN1Sequence.getInstance((ASN1TaggedObject)seq.getObjectAt(1), true)).getCertificates();
            return this.readNextSequenceObject();
        } else {
            return new X509V2AttributeCertificate(seq.getEncoded());
        }
    }

    public final X509AttributeCertificate readPemObject(InputStream in) throws IOException {
        // A null from the PEM reader becomes a null result, which engineRead callers treat as end
        // of input.
        ASN1Object pemObject = ATTRIBUTE_CERTIFICATE_TYPE.readPemObject(in);
        if (pemObject != null) {
            return new X509V2AttributeCertificate(pemObject.getEncoded());
        } else {
            return null;
        }
    }
}
