/*
 * Scans a PEM stream block by block with Bouncy Castle's PemReader and returns the DER content of
 * the first block whose type equals the constructor's label, parsed as an ASN.1 sequence.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/** Reads one PEM block of the given label (BC's jce.provider.PEMUtil is not public). */
public final class PemParser {
    private final String label;

    public PemParser(String label) {
        this.label = label;
    }

    public ASN1Sequence readPemObject(InputStream in) throws IOException {
        PemReader reader = new PemReader(new InputStreamReader(in, "US-ASCII"));
        // Blocks with other labels are skipped; the reader gives null at end of stream, so a
        // stream with no matching block returns null.
        for (PemObject o = reader.readPemObject(); o != null; o = reader.readPemObject()) {
            if (label.equals(o.getType())) {
                return ASN1Sequence.getInstance(o.getContent());
            }
        }
        return null;
    }
}
