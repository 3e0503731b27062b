/*
 * Tests small helper classes of this package, one behavior per test, with JUnit, Jackson, Gson,
 * OkHttp and AndroidAsync types as inputs. The AndroidAsync tests need no socket. emitter()
 * returns a FilteredDataEmitter that the test feeds with onDataAvailable and ends with Util.end.
 * CollectingSink keeps every written byte so the output can be compared as text. Completion
 * callbacks are checked through an AtomicReference that starts non-null, so a null afterwards
 * proves the callback ran without error.
 */
package unnamed;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.gson.Gson;
import com.koushikdutta.async.*;
import com.koushikdutta.async.callback.*;
import com.koushikdutta.async.future.Future;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.*;
import okio.Buffer;
import org.hamcrest.Description;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The smaller library copies in unnamed/: JUnit, Jackson, Gson/Retrofit, AndroidAsync, helpers. */
public class MiscCopiesTest {
    /**
     * A fresh directory for each test, removed afterwards; the timing cache file lives in it.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void headerSplitsIntoValueAndParameters() {
        // Quoted values lose their quotes and a bare name with no = gets EMPTY_VALUE. Map equality
        // ignores order, so only names and values are checked.
        ParsedHeader header = ParsedHeader.parse("text/html; charset=\"utf-8\"; q=0.5; flag");
        assertEquals("text/html", header.getValue());
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("charset", "utf-8");
        expected.put("q", "0.5");
        expected.put("flag", ParsedHeader.EMPTY_VALUE);
        assertEquals(expected, header.getParams());
    }

    @Test
    public void messageIdsAreFoundInTheCauseChain() {
        // The RuntimeException wrapper is not registered, so the lookup goes into causes. For
        // FileNotFoundException, id 2 is returned over its superclass's 1, SocketException falls
        // back to IOException's 1, and no matching cause gives null.
        ExceptionMessageMapper mapper = new ExceptionMessageMapper()
                .register(IOException.class, 1)
                .register(FileNotFoundException.class, 2);
        assertEquals(Integer.valueOf(2), mapper.findMessageIdInCauses(new RuntimeException(new FileNotFoundException())));
        assertEquals(Integer.valueOf(1), mapper.findMessageIdInCauses(new IllegalStateException(new SocketException())));
        assertNull(mapper.findMessageIdInCauses(new IllegalArgumentException()));
    }

    @Test
    public void closeableUseClosesAndKeepsTheFirstError() throws Exception {
        List<String> log = new ArrayList<>();
        Closeable ok = () -> log.add("closed");
        // use returns the block's result and closes the resource once.
        assertEquals("done", CloseableKt.use(ok, c -> "done"));
        assertEquals(Collections.singletonList("closed"), log);

        // When both the block and close throw, the block's exception propagates and the close
        // failure is attached as its first suppressed exception.
        Closeable failing = () -> { throw new IOException("close"); };
        try {
            CloseableKt.use(failing, c -> { throw new IllegalStateException("block"); });
            fail();
        } catch (IllegalStateException e) {
            assertEquals("close", e.getSuppressed()[0].getMessage());
        }
    }

    @Test
    public void jacksonWritesSocketAddressesAsHostAndPort() throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModule(
                new SimpleModule().addSerializer(InetSocketAddress.class, new InetSocketAddressSerializer()));
        // IPv4 comes out as host:port, and IPv6 in brackets in the full form getHostAddress gives.
        // An unresolved address keeps its host name.
        assertEquals("\"127.0.0.1:8080\"", mapper.writeValueAsString(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 8080)));
        assertEquals("\"[0:0:0:0:0:0:0:1]:80\"", mapper.writeValueAsString(new InetSocketAddress(InetAddress.getByName("::1"), 80)));
        assertEquals("\"tv.local:9\"", mapper.writeValueAsString(InetSocketAddress.createUnresolved("tv.local", 9)));
    }

    @Test
    public void gsonConverterMakesAJsonRequestBody() throws Exception {
        Gson gson = new Gson();
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("name", "tv");
        value.put("on", true);
        // Gson's raw Map adapter; LinkedHashMap keeps insertion order, so the JSON text is fixed
        // and the body carries the UTF-8 JSON content type.
        RequestBody body = new GsonBodyConverter<>(gson, gson.getAdapter(Map.class)).convert(value);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"name\":\"tv\",\"on\":true}", buffer.readUtf8());
    }

    @Test
    public void timingCacheRecordsRunsAndOrdersTests() throws Exception {
        File file = new File(folder.getRoot(), "timings.ser");
        // With no file yet, loadOrCreate gives an empty cache.
        TimingCache cache = TimingCache.loadOrCreate(file);
        org.junit.runner.Description slow = org.junit.runner.Description.createTestDescription("T", "slow");
        org.junit.runner.Description fresh = org.junit.runner.Description.createTestDescription("T", "fresh");
        // The listener is fed JUnit's run events by hand. By the time testRunFinished returns, the
        // timings are on disk, as the second load shows.
        org.junit.runner.notification.RunListener listener = cache.createListener();
        listener.testStarted(slow);
        listener.testFinished(slow);
        listener.testFailure(new org.junit.runner.notification.Failure(slow, new AssertionError()));
        listener.testRunFinished(new org.junit.runner.Result());

        TimingCache read = TimingCache.loadOrCreate(file);
        assertFalse(read.isUnknown(slow));
        assertEquals(cache.getDuration(slow), read.getDuration(slow));
        assertTrue(read.getTimestamp(slow) > 0);
        // fresh has no recorded timing and is sorted before slow; any description compares equal
        // to itself.
        List<org.junit.runner.Description> order = new ArrayList<>(java.util.Arrays.asList(slow, fresh));
        order.sort(read.createComparator());
        assertEquals(fresh, order.get(0));
        assertEquals(0, read.createComparator().compare(fresh, fresh));

        // Three junk bytes make the file unreadable: loadOrCreate then returns an empty cache and
        // deletes the file.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertTrue(TimingCache.loadOrCreate(file).isUnknown(slow));
        assertFalse(file.exists());
    }

    @Test
    public void typeSafeMatcherFindsItsTypeAndRejectsOthers() {
        // matchedType is found as String from matchesSafely's parameter type. matches returns
        // false for null and for an Integer without reaching isEmpty.
        TypeSafeMatcher<String> empty = new TypeSafeMatcher<String>() {
            @Override public boolean matchesSafely(String item) {
                return item.isEmpty();
            }

            @Override public void describeTo(Description description) {
                description.appendText("empty");
            }
        };
        assertSame(String.class, empty.matchedType);
        assertTrue(empty.matches(""));
        assertFalse(empty.matches("x"));
        assertFalse(empty.matches(0));
        assertFalse(empty.matches(null));
    }

    @Test
    public void jsonParserReadsAndWritesThroughAsyncStreams() throws Exception {
        FilteredDataEmitter emitter = emitter();
        Future<JSONObject> parsed = new JsonObjectConverter().parse(emitter);
        // The JSON arrives split mid-object over two chunks, which the parser must join; Util.end
        // with a null error ends the stream normally.
        emitter.onDataAvailable(emitter, new ByteBufferList("{\"volume\":".getBytes(StandardCharsets.UTF_8)));
        emitter.onDataAvailable(emitter, new ByteBufferList("7}".getBytes(StandardCharsets.UTF_8)));
        Util.end(emitter, null);
        // The 5-second bound makes a parser that never completes fail rather than hang.
        assertEquals(7, parsed.get(5, TimeUnit.SECONDS).getInt("volume"));

        CollectingSink sink = new CollectingSink();
        AtomicReference<Exception> done = new AtomicReference<>(new Exception("not done"));
        // The completion callback has already run, with no error, by the time write returns.
        new JsonObjectConverter().write(sink, new JSONObject().put("on", true), done::set);
        assertNull(done.get());
        assertEquals("{\"on\":true}", sink.text());
    }

    @Test
    public void streamBodyPumpsItsConnection() {
        FilteredDataEmitter connection = emitter();
        StreamSource body = new StreamSource(connection, "video/mp4", 5);
        CollectingSink sink = new CollectingSink();
        AtomicReference<Exception> done = new AtomicReference<>(new Exception("not done"));
        // Five bytes from the connection are pumped into the sink, and ending the connection
        // completes the write with no error.
        body.write(null, sink, done::set);
        connection.onDataAvailable(connection, new ByteBufferList("hello".getBytes(StandardCharsets.US_ASCII)));
        Util.end(connection, null);
        assertEquals("hello", sink.text());
        assertNull(done.get());

        FilteredDataEmitter upload = emitter();
        List<Exception> ended = new ArrayList<>();
        // Ending the upload must call the completion callback exactly once.
        new StreamSource("text/plain").parse(upload, ended::add);
        Util.end(upload, null);
        assertEquals(1, ended.size());
    }

    /** An emitter the test feeds by hand (no socket underneath). */
    private static FilteredDataEmitter emitter() {
        return new FilteredDataEmitter() {
            @Override public boolean isPaused() {
                return false;
            }
        };
    }

    /** A DataSink that keeps what is written, always writable. */
    private static final class CollectingSink implements DataSink {
        /**
         * writable and closed only hold the callbacks for their getters; end does nothing and
         * isOpen is always true.
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private WritableCallback writable;
        private CompletedCallback closed;

        String text() {
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }

        @Override public void write(ByteBufferList bb) {
            // Copies every byte the list holds into the collected output.
            byte[] all = bb.getAllByteArray();
            bytes.write(all, 0, all.length);
        }

        @Override public void setWriteableCallback(WritableCallback handler) { writable = handler; }
        @Override public WritableCallback getWriteableCallback() { return writable; }
        @Override public boolean isOpen() { return true; }
        @Override public void end() { }
        @Override public void setClosedCallback(CompletedCallback handler) { closed = handler; }
        @Override public CompletedCallback getClosedCallback() { return closed; }
        @Override public AsyncServer getServer() { return AsyncServer.getDefault(); }
    }
}
