package unnamed;

import org.junit.experimental.max.CouldNotReadCoreException;
import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps per-test run times and timestamps, keyed by each Description's string, and saves them to
 * one file by Java serialization. It also offers a run listener that records these values and a
 * comparator that orders tests by them. The listener notes a start time on testStarted, stores the
 * elapsed nanoseconds on testFinished, stores a timestamp on testFailure, and writes the whole
 * cache to the file when the run ends. loadOrCreate reads a saved cache back and falls back to an
 * empty one.
 */
public class TimingCache implements Serializable {
    public static final long SERIAL_VERSION = 1L;
    public final File file;
    /**
     * Values are nanoTime differences; for example, a start of 1000 and an end of 4500 store 3500.
     */
    public final Map<String, Long> durations = new HashMap<String, Long>();
    /**
     * Values are the listener's construction time in milliseconds, written only for tests that
     * fail.
     */
    public final Map<String, Long> timestamps = new HashMap<String, Long>();

    public final class TimingListener extends RunListener {
        public long startTime;
        /**
         * Held by the listener rather than the cache, so start times are never written to the
         * file.
         */
        public Map<Description, Long> startTimes;

        public TimingListener() {
            startTime = System.currentTimeMillis();
            startTimes = new HashMap<Description, Long>();
        }

        @Override
        public void testFailure(final Failure event) throws Exception {
            // The stored value is the listener's construction time, so every failure in one run
            // gets the same timestamp.
            recordTimestamp(event.getDescription(), startTime);
        }

        @Override
        public void testFinished(final Description test) throws Exception {
            final long nanoTime = System.nanoTime();
            final Long startedAt = startTimes.get(test);
            recordDuration(test, nanoTime - startedAt);
        }

        @Override
        public void testRunFinished(final Result result) throws Exception {
            // Writes the full cache once per run; an IOException from the write propagates to the
            // caller.
            saveInstance(TimingCache.this);
        }

        @Override
        public void testStarted(final Description test) throws Exception {
            startTimes.put(test, System.nanoTime());
        }
    }

    // Untimed entries first, then the most recent timestamp, then the shortest duration.
    public class RecencyComparator implements Comparator<Description> {
        public final Long timestampOf(final Description test) {
            // A missing timestamp counts as 0, so among timed tests those that never failed sort
            // after those that did.
            final Long timestamp = getTimestamp(test);
            Long value;
            if (timestamp == null) {
                value = 0L;
            } else {
                value = timestamp;
            }
            return value;
        }

        @Override
        public int compare(final Description first, final Description second) {
            int compareTo;
            // An entry without a duration sorts first. When both are untimed, they compare as
            // equal.
            if (isUnknown(first)) {
                compareTo = isUnknown(second) ? 0 : -1;
            } else if (isUnknown(second)) {
                compareTo = 1;
            } else {
                // The arguments are swapped so a larger timestamp sorts first. For example, A with
                // timestamp 100 against B with 200 gives 1, placing B before A; on equal
                // timestamps the shorter duration comes first.
                final int compareTo2 = timestampOf(second).compareTo(timestampOf(first));
                if (compareTo2 == 0) {
                    compareTo = getDuration(first).compareTo(getDuration(second));
                } else {
                    compareTo = compareTo2;
                }
            }
            return compareTo;
        }
    }

    public TimingCache(final File file) {
        this.file = file;
    }

    public static void saveInstance(final TimingCache timingCache) throws IOException {
        timingCache.writeToFile();
    }

    public static TimingCache loadOrCreate(final File file) {
        // An unreadable file has its stack trace printed, is deleted, and is replaced by a new
        // empty cache bound to the same path.
        if (file.exists()) {
            try {
                return readFrom(file);
            } catch (CouldNotReadCoreException exception) {
                exception.printStackTrace();
                file.delete();
            }
        }
        return new TimingCache(file);
    }

    public static TimingCache readFrom(final File file) throws CouldNotReadCoreException {
        try (FileInputStream fileInputStream = new FileInputStream(file);
             ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
            return (TimingCache) objectInputStream.readObject();
        } catch (Exception ex) {
            // Any failure, including a stream holding a different type, is wrapped in
            // CouldNotReadCoreException.
            throw new CouldNotReadCoreException(ex);
        }
    }

    public final void writeToFile() throws IOException {
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.file);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            // Overwrites the file each time, serializing the cache's maps and its file path
            // together.
            objectOutputStream.writeObject(this);
        }
    }

    public Comparator<Description> createComparator() {
        return new RecencyComparator();
    }

    public RunListener createListener() {
        return new TimingListener();
    }

    public Long getDuration(final Description test) {
        // Lookups use toString, so two Descriptions with the same text share one entry; a missing
        // key returns null.
        return this.durations.get(test.toString());
    }

    public Long getTimestamp(final Description test) {
        return this.timestamps.get(test.toString());
    }

    public boolean isUnknown(final Description test) {
        return !this.durations.containsKey(test.toString());
    }

    public void recordDuration(final Description test, final long n) {
        this.durations.put(test.toString(), n);
    }

    public void recordTimestamp(final Description test, final long n) {
        this.timestamps.put(test.toString(), n);
    }
}
