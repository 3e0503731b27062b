/*
 * Checks six stream helpers from the unnamed package with RxJava 2 test observers and subscribers.
 * Each test builds small Maybe, Observable or subject sources and asserts the exact values,
 * completion or error that come out. The tests share no state. The subject, scheduler and
 * subscriber tests push events by hand, so the order of calls inside each one is part of what is
 * checked.
 */
package unnamed;

import static org.junit.Assert.*;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.TestSubscriber;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/** The RxJava 2 operator copies in unnamed/ on small streams. */
public class RxCopiesTest {

    @Test
    public void mapSingleMapsSuccessAndPassesTheRestThrough() {
        // 20 maps to 21. An empty source completes with no value. A mapper that returns null ends
        // in NullPointerException instead of emitting null.
        new MapSingle<Integer, Integer>(Maybe.just(20), v -> v + 1).test().assertResult(21);
        new MapSingle<Integer, Integer>(Maybe.empty(), v -> v + 1).test().assertResult();
        new MapSingle<Integer, Integer>(Maybe.just(1), v -> null).test().assertError(NullPointerException.class);
    }

    @Test
    public void timeoutSwitchesToTheFallbackOrFails() {
        // Read the arguments as source, timeout signal and fallback. A source that never answers
        // loses to a timeout signal that fires at once, so the fallback's 7 comes out. In the next
        // case the source's 3 wins over a timeout that never fires.
        new SingleTimeoutOrFallback<Integer, Integer>(Maybe.never(), Maybe.just(0), Maybe.just(7)).test().assertResult(7);
        new SingleTimeoutOrFallback<Integer, Integer>(Maybe.just(3), Maybe.never(), Maybe.just(7)).test().assertResult(3);
        // An empty timeout signal still counts as a timeout. With a null fallback the result is a
        // TimeoutException.
        new SingleTimeoutOrFallback<Integer, Integer>(Maybe.never(), Maybe.empty(), null).test()
                .assertError(TimeoutException.class);
    }

    @Test
    public void skipsItemsUntilTheOtherSourceSignals() {
        PublishSubject<Integer> main = PublishSubject.create();
        PublishSubject<String> other = PublishSubject.create();
        TestObserver<Integer> to = new TakeUntilObservable<>(main, other).test();
        // 1 arrives before other signals and is dropped, while 2 and 3 arrive after it and pass
        // through.
        main.onNext(1);
        other.onNext("go");
        main.onNext(2);
        main.onNext(3);
        main.onComplete();
        to.assertResult(2, 3);
        // No subscription to other may remain once main has completed.
        assertFalse(other.hasObservers());
    }

    @Test
    public void disposalRunsOnTheGivenScheduler() {
        AtomicBoolean disposed = new AtomicBoolean();
        TestScheduler scheduler = new TestScheduler();
        Observable<Integer> source = Observable.<Integer>never().doOnDispose(() -> disposed.set(true));
        SourceObservable<Integer> observable = new SourceObservable<>(source, scheduler);

        // Disposing the test observer must not reach the source at once. The doOnDispose flag only
        // flips after triggerActions runs the task queued on the TestScheduler.
        observable.test().dispose();
        assertFalse(disposed.get());
        scheduler.triggerActions();
        assertTrue(disposed.get());
        // The scheduler affects only disposal: values still pass through as 1, 2 and then
        // completion.
        new SourceObservable<>(Observable.just(1, 2), scheduler).test().assertResult(1, 2);
    }

    @Test
    public void singleValueIsDeliveredOnceRequested() {
        // An initial request of 0 means nothing is asked for until request(1), so the emitted
        // value has to be held until then.
        TestSubscriber<String> early = new TestSubscriber<>(0L);
        SingleValueSubscription<String> value = new SingleValueSubscription<>(early);
        early.onSubscribe(value);
        value.emit("a");
        early.assertNoValues();
        early.request(1);
        early.assertResult("a");

        // With 1 already requested, emit delivers at once and completes.
        TestSubscriber<String> waiting = new TestSubscriber<>(1L);
        SingleValueSubscription<String> requested = new SingleValueSubscription<>(waiting);
        waiting.onSubscribe(requested);
        requested.emit("b");
        waiting.assertResult("b");

        TestSubscriber<String> cancelled = new TestSubscriber<>(0L);
        SingleValueSubscription<String> gone = new SingleValueSubscription<>(cancelled);
        cancelled.onSubscribe(gone);
        // After cancel, a later emit followed by a request delivers nothing.
        gone.cancel();
        gone.emit("c");
        cancelled.request(1);
        cancelled.assertNoValues();
        assertTrue(gone.isCancelled());
    }

    @Test
    public void errorsAreKeptTogetherUntilTerminated() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        Throwable a = new IllegalStateException("a");
        // addThrowable returns true while the holder is open. After the third error the holder is
        // a CompositeException of all three.
        assertTrue(ExceptionHelper.addThrowable(error, a));
        assertTrue(ExceptionHelper.addThrowable(error, new IllegalArgumentException("b")));
        assertTrue(ExceptionHelper.addThrowable(error, new ArithmeticException("c")));
        assertEquals(3, ((CompositeException) error.get()).size());

        // terminate hands back what was gathered, with the first error still first, and seals the
        // holder. Later adds return false, and a second terminate returns the TERMINATED marker.
        Throwable all = ExceptionHelper.terminate(error);
        assertSame(a, ((CompositeException) all).getExceptions().get(0));
        assertFalse(ExceptionHelper.addThrowable(error, new IllegalStateException("late")));
        assertSame(ExceptionHelper.TERMINATED, ExceptionHelper.terminate(error));
    }
}
