package unnamed;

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
        extends Asn1Object
        implements Asn1Encodable
{
    public Asn1ObjectIdentifier identifier;
    public Asn1Parameters content;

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
            return new IdentifiedContent(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public IdentifiedContent(
            Asn1Sequence seq)
    {
        Enumeration     e = seq.getObjects();

        // The first element must be an object identifier, otherwise this throws
        // ClassCastException.
        identifier = (Asn1ObjectIdentifier)e.nextElement();

        if (e.hasMoreElements())
        {
            // Only the second element is read, and its tag number is not checked. Any further
            // elements are ignored.
            content = ((Asn1TaggedObject)e.nextElement()).getObject();
        }

        // Records the input form so that toAsn1Primitive re-encodes BER input as BER and anything
        // else as DER.
        ber = seq instanceof BerSequence;
    }

    public IdentifiedContent(
            Asn1ObjectIdentifier identifier,
            Asn1Parameters    content)
    {
        this.identifier = identifier;
        this.content = content;
    }

    public Asn1ObjectIdentifier getIdentifier()
    {
        return identifier;
    }
    /**
     * Defaults to true, so objects built from an identifier and content encode as BER.
     */
    public boolean ber = true;
    public Asn1Parameters getContent()
    {
        return content;
    }

    /**
     * Encodes as a BER sequence unless this object was read from a non-BER sequence,
     * in which case a DER sequence is produced.
     */
    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        Asn1Vector v = new Asn1Vector(2);
        v.add(identifier);

        if (content != null)
        {
            // Explicit tag 0, matching the [0] EXPLICIT field.
            v.add(new DerTaggedObject(true, 0, content));
        }

        return ber ? new BerSequence(v) : new DerSequence(v);
    }
}
