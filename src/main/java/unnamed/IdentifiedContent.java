package unnamed;

import org.bouncycastle.asn1.*;

import java.util.Enumeration;

/**
 * An object identifier with optional explicitly tagged content.
 * <pre>
 * SEQUENCE {
 *     identifier OBJECT IDENTIFIER,
 *     content    [0] EXPLICIT ANY OPTIONAL }
 *</pre>
 */
public class IdentifiedContent
        extends ASN1Object
        implements ASN1Encodable
{
    public ASN1ObjectIdentifier identifier;
    public ASN1Encodable content;

    /**
     * null gives null. An IdentifiedContent is returned as is. Anything else goes through
     * Asn1Sequence.getInstance.
     */
    public static IdentifiedContent getInstance(
            Object  obj)
    {
        if (obj instanceof IdentifiedContent)
        {
            return (IdentifiedContent)obj;
        }

        if (obj != null)
        {
            return new IdentifiedContent(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public IdentifiedContent(
            ASN1Sequence seq)
    {
        Enumeration     e = seq.getObjects();

        // The first element must be an object identifier, otherwise this throws
        // ClassCastException.
        identifier = (ASN1ObjectIdentifier)e.nextElement();

        if (e.hasMoreElements())
        {
            // Only the second element is read, and its tag number is not checked. Any further
            // elements are ignored.
            content = ((ASN1TaggedObject)e.nextElement()).getObject();
        }

        // Records the input form so that toAsn1Primitive re-encodes BER input as BER and anything
        // else as DER.
        ber = seq instanceof BERSequence;
    }

    public IdentifiedContent(
            ASN1ObjectIdentifier identifier,
            ASN1Encodable    content)
    {
        this.identifier = identifier;
        this.content = content;
    }

    public ASN1ObjectIdentifier getIdentifier()
    {
        return identifier;
    }
    /**
     * Defaults to true, so objects built from an identifier and content encode as BER.
     */
    public boolean ber = true;
    public ASN1Encodable getContent()
    {
        return content;
    }

    /**
     * Encodes as a BER sequence unless this object was read from a non-BER sequence,
     * in which case a DER sequence is produced.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(identifier);

        if (content != null)
        {
            // Explicit tag 0, matching the [0] EXPLICIT field.
            v.add(new DERTaggedObject(true, 0, content));
        }

        return ber ? new BERSequence(v) : new DERSequence(v);
    }
}
