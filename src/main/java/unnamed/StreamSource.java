package unnamed;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.body.AsyncHttpRequestBody;

/**
 *  Implementation of StreamSource
 */
public class StreamSource implements AsyncHttpRequestBody<Void> {
    public String contentType;
    public DataEmitter connection;
    /**
     * -1 means the length is unknown. The content-type-only constructor keeps it.
     */
    public int contentLength = -1;

    public StreamSource(String contentType) {
        this.contentType = contentType;
    }

    public StreamSource(DataEmitter conn, String contentType, int contentLength) {
        this.contentType = contentType;
        connection = conn;
        this.contentLength = contentLength;
    }

    @Override
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public int length() {
        return contentLength;
    }

    @Override
    public boolean readFullyOnRequest() {
        return false;
    }

    @Override
    public Void get() {
        return null;
    }

    @Override
    public void parse(DataEmitter connection, CompletedCallback options) {
        this.connection = connection;
        this.connection.setEndCallback(options);
        this.connection.setDataCallback(new DataCallback.NullDataCallback());
    }

    /**
     * @param options
     */
    @Deprecated
    public void writeResponse(DataCallback response, CompletedCallback options) {
        connection.setEndCallback(options);
        connection.setDataCallback(response);
    }

    /**
     * Get current active connection. Null if no connection initialized.
     */
    public DataEmitter getConnection() {
        return connection;
    }

    @Override
    public void write(AsyncHttpRequest requestFactory,
                  DataSink callback,
                  CompletedCallback options) {
        // Connection must already be set, either by the three-argument constructor or by parse. A
        // paused connection is resumed only after Util.pump has run.
        Util.pump(connection, callback, options);

        if (connection.isPaused()) {
            connection.resume();
        }
    }
}
