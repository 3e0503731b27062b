package unnamed;

import java.io.OutputStream;

public class StreamWrapper extends r1 {

    /**
     * Adds nothing to r1; os is passed straight through.
     */
    public StreamWrapper(OutputStream os) {
        super(os);
    }
}
