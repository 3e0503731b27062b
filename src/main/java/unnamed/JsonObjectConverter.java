package unnamed;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonObjectConverter implements ResponseParser<JSONObject> {
    @Override
    public PendingResult<JSONObject> parse(DataSource response) {
        // Reads the whole body as a string, then builds the JSONObject. Malformed JSON makes the
        // JSONObject constructor throw inside transform.
        return new TextParser()
                .parse(response)
                .then(new TransformingFuture<JSONObject, String>() {
                    @Override
                    public void transform(String result) throws Exception {
                        complete(new JSONObject(result));
                    }
                });
    }

    @Override
    public void write(OutputSink sink, JSONObject object, DoneCallback callback) {
        // Serializes through toString, using the same text path as reading.
        new TextParser().write(sink, object.toString(), callback);
    }

    @Override
    public Type getType() {
        return JSONObject.class;
    }
}
