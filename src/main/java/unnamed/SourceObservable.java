/*
 * Wraps an ObservableSource so that each subscriber is connected through RxJava's unsubscribeOn
 * operator. Disposing a subscription runs the upstream disposal on the held scheduler.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.internal.operators.observable.ObservableUnsubscribeOn;

/**
 * Observable that subscribes each observer to the wrapped source through a {@link ScheduledObserver}.
 * @param <T> the element type
 */
public final class SourceObservable<T> extends Observable<T> implements HasUpstreamObservableSource<T>{

    public final Scheduler scheduler;
    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override public ObservableSource<T> source() { return source; }

    @Override public void subscribeActual(Observer<? super T> observer) {
        // Builds a new unsubscribeOn operator for each subscriber. Subscribing stays on the
        // calling thread, and only disposal moves to the scheduler.
        new ObservableUnsubscribeOn<T>(source, scheduler).subscribe(observer);
    }
}
