package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    /**
     * A singleton instance of a Throwable indicating a terminal state for exceptions,
     * don't leak this!
     */
    public static final Throwable TERMINATED =
            new ExceptionHelper.Termination();

    /**
     * Prevent direct instantiation.
     */
    public ExceptionHelper() {
        // Always throws, so the class is used only through its static members.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Atomically adds the exception to the Throwable {@link AtomicReference}, combining it
     * with an already stored {@code Throwable} into a composite exception.
     *
     * @param error the {@code AtomicReference} holding the current {@code Throwable} or {@code TERMINATED}
     * @param exc   the new {@code Throwable} to add
     * @return if false, the {@link #TERMINATED} instance was in the {@code AtomicReference}
     * and the caller should handle the exception on its own. Otherwise, the {@code Throwable}
     * was successfully added.
     */
    public static boolean addThrowable(AtomicReference<Throwable> error, Throwable exc) {
        // Do not override the terminate indicator value
        for (; ; ) {
            Throwable current = error.get();
            if (current == ExceptionHelper.TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = exc;
            } else {
                // Each new error is combined with the stored one through CompositeException, so
                // earlier errors are kept.
                update = new CompositeException(current, exc);
            }
            // Fails if another thread changed the reference since the read. The loop then retries
            // with the fresh value, and this update is dropped.
            if (error.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminate the Throwable AtomicReference and return the
     * previous {@code Throwable} by swapping in a singleton instance of
     * the termination indicator.
     * <p>
     * Use this method to prevent future addThrowable() call to work and
     * properly deliver an exception thrown concurrently.
     *
     * @param error the target reference to swap the singleton instance in
     * @return the previous {@code Throwable}, {@link #TERMINATED} if the AtomicReference was already terminated
     */
    @Nullable
    public static Throwable terminate(AtomicReference<Throwable> error) {
        Throwable current = error.get();
        // The plain read skips the write when already terminated. getAndSet still returns an error
        // added concurrently, so it is not lost.
        if (current != ExceptionHelper.TERMINATED) {
            current = error.getAndSet(TERMINATED);
        }
        // Null when no error was stored. Otherwise the stored error, or TERMINATED if already
        // terminated.
        return current;
    }

    /**
     * A {@link Throwable} indicating the resource has terminated.
     */
    public static final class Termination extends Throwable {
        public Termination() {
            super("No further exceptions");
        }

        /**
         * The instance is shared and built once, so a captured stack trace would not show where
         * any later termination happened.
         */
        @Override
        public synchronized Throwable fillInStackTrace() {
            // singleton instance, no stacktrace needed
            return this;
        }
    }
}
