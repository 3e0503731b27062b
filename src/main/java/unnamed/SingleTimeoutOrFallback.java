/*
 * A Maybe operator that passes on the result of source unless other signals first. If other
 * succeeds or completes before source ends, source is disposed and either fallback is subscribed
 * or a TimeoutException is emitted. If other fails first, its error goes downstream.
 * TimeoutMainObserver holds the source's Disposable and also serves as the downstream's
 * Disposable. Whichever side first swaps it to DISPOSED wins the race, so the downstream gets only
 * one terminal path. subscribeActual hands that Disposable to the downstream before subscribing to
 * other and then to source.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleTimeoutOrFallback<T, U> extends Maybe<T> {

    public final MaybeSource<T> source;
    public final MaybeSource<U> other;

    /**
     * Optional; when null, a timeout ends in a TimeoutException instead.
     */
    public final MaybeSource<? extends T> fallback;

    public SingleTimeoutOrFallback(MaybeSource<T> source, MaybeSource<U> other, MaybeSource<? extends T> fallback) {
        this.source = source;
        this.other = other;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        TimeoutMainObserver<T, U> parent = new TimeoutMainObserver<>(observer, fallback);
        // The downstream gets the parent first, so it can dispose before any upstream is
        // subscribed.
        observer.onSubscribe(parent);
        // The timeout source is subscribed before the main source, so a timeout signalled
        // synchronously during subscribe leaves source to be disposed as soon as it subscribes.
        other.subscribe(parent.timeoutObserver);
        source.subscribe(parent);

    }

    /**
     * Passes the fallback's signals unchanged to the original downstream. Its own reference holds
     * the fallback subscription, so disposing the main observer can cancel it.
     */
    public static final class FallbackObserver<T>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T> {

        public static final long SERIAL_VERSION_ID = 8663801314800248617L;

        public final MaybeObserver<? super T> downstream;

        public FallbackObserver(MaybeObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }

    /**
     * Turns any signal from other into a race outcome: success or completion calls onTimeout, and
     * an error calls onTimeoutError.
     */
    public static final class TimeoutOtherObserver<T, U>
            extends AtomicReference<Disposable>
            implements MaybeObserver<Object> {

        public static final long SERIAL_VERSION_ID = 8663801314800248617L;
        public final TimeoutMainObserver<T, U> parent;

        public TimeoutOtherObserver(TimeoutMainObserver<T, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(Object t) {
            parent.onTimeout();
        }

        @Override
        public void onError(Throwable e) {
            parent.onTimeoutError(e);
        }

        @Override
        public void onComplete() {
            parent.onTimeout();
        }
    }

    /**
     * Coordinates the race. Its AtomicReference value is the source subscription, and it becomes
     * DISPOSED once a winner has been decided.
     */
    public static final class TimeoutMainObserver<T, U>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>,
            Disposable {

        public static final long SERIAL_VERSION_ID = -5955289211445418871L;
        public final MaybeObserver<? super T> downstream;

        public final TimeoutOtherObserver<T, U> timeoutObserver;

        public final MaybeSource<? extends T> fallbackSource;

        public final FallbackObserver<T> fallbackObserver;

        public TimeoutMainObserver(MaybeObserver<? super T> actual,
                MaybeSource<? extends T> fallback) {
            this.downstream = actual;
            this.timeoutObserver = new TimeoutOtherObserver<T, U>(this);
            this.fallbackSource = fallback;
            // There is no fallback observer when there is no fallback source; dispose checks for
            // this null.
            this.fallbackObserver = fallback != null ? new FallbackObserver<T>(actual) : null;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Cancels the source, the timeout source, and the fallback if there is one.
         */
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(timeoutObserver);

            FallbackObserver<T> fo = fallbackObserver;
            if (fo != null) {
                DisposableHelper.dispose(fo);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // Source ended first: the timeout source is stopped, and the value is emitted only if
            // the timeout path has not already claimed this observer.
            DisposableHelper.dispose(timeoutObserver);
            DisposableHelper d = DisposableHelper.DISPOSED;
            if (getAndSet(d) != d) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.dispose(timeoutObserver);
            DisposableHelper d = DisposableHelper.DISPOSED;
            if (getAndSet(d) != d) {
                downstream.onError(e);
            } else {
                // An error that arrives after the race is lost goes to the global handler instead
                // of being dropped.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            DisposableHelper.dispose(timeoutObserver);
            DisposableHelper d = DisposableHelper.DISPOSED;
            if (getAndSet(d) != d) {
                downstream.onComplete();
            }
        }

        public void onTimeout() {
            // dispose returns true only for the caller that moves the reference to DISPOSED. A
            // source that has already ended therefore stops the timeout from acting.
            if (DisposableHelper.dispose(this)) {
                MaybeSource<? extends T> fb = fallbackSource;
                if (fb == null) {
                    downstream.onError(new TimeoutException());
                } else {
                    // The fallback's signals bypass this observer and reach the downstream through
                    // fallbackObserver.
                    fb.subscribe(fallbackObserver);
                }
            }
        }

        public void onTimeoutError(Throwable innerException) {
            // Timeout source failed first: the source is cancelled and that error is emitted. If
            // the source had already won, the error goes to the global handler.
            if (DisposableHelper.dispose(this)) {
                downstream.onError(innerException);
            } else {
                RxJavaPlugins.onError(innerException);
            }
        }
    }

}
