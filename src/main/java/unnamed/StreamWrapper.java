/*
 * ASN1OutputStream subclass that only passes the target stream to its base.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1OutputStream;

import java.io.OutputStream;

public class StreamWrapper extends ASN1OutputStream {

    public StreamWrapper(OutputStream os) {
        super(os);
    }
}
