package unnamed;

/**
 *  Implementation of StreamSource
 */
public class StreamSource implements f30<Void> {
    public String url;
    public gt2 connection;
    /**
     * -1 means the length is unknown. The url-only constructor keeps it.
     */
    public int contentLength = -1;

    public StreamSource(String url) {
        this.url = url;
    }

    public StreamSource(gt2 conn, String serviceAdress, int contentLength) {
        this.url = serviceAdress;
        connection = conn;
        this.contentLength = contentLength;
    }

    @Override
    public String i() {
        return this.url;
    }

    @Override
    public int length() {
        return contentLength;
    }

    @Override
    public boolean l0() {
        return false;
    }

    @Override
    public Void get() {
        return null;
    }

    @Override
    public void V(gt2 connection, a02 options) {
        this.connection = connection;
        this.connection.h0(options);
        this.connection.w(new dt2.a());
    }

    /**
     * @param options
     */
    @Deprecated
    public void writeResponse(dt2 response, a02 options) {
        connection.h0(options);
        connection.w(response);
    }

    /**
     * Get current active connection. Null if no connection initialized.
     */
    public gt2 getConnection() {
        return connection;
    }

    @Override
    public void H(e30 requestFactory,
                  lu2 callback,
                  a02 options) {
        // Connection must already be set, either by the three-argument constructor or by V. A
        // paused connection is resumed only after hke.f has run.
        hke.f(connection, callback, options);

        if (connection.isPaused()) {
            connection.resume();
        }
    }
}
