/*
 * Parses and writes JSONObject bodies for the AndroidAsync library. parse reads the whole response
 * as text with StringParser, then builds a JSONObject from it; write serializes with toString and
 * sends the string through StringParser.
 */
package unnamed;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.TransformFuture;
import com.koushikdutta.async.parser.AsyncParser;
import com.koushikdutta.async.parser.StringParser;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonObjectConverter implements AsyncParser<JSONObject> {
    @Override
    public Future<JSONObject> parse(DataEmitter response) {
        return new StringParser()
                .parse(response)
                .then(new TransformFuture<JSONObject, String>() {
                    @Override
                    public void transform(String result) throws Exception {
                        // The JSONObject constructor throws on malformed text, so a non-JSON body
                        // does not yield an object.
                        setComplete(new JSONObject(result));
                    }
                });
    }

    @Override
    public void write(DataSink sink, JSONObject object, CompletedCallback callback) {
        new StringParser().write(sink, object.toString(), callback);
    }

    @Override
    public Type getType() {
        return JSONObject.class;
    }
}
