/*
 * Forwards items from source only after other has emitted an item or completed, and drops any
 * source items that arrive before that. Both subscriptions share one two-slot composite
 * disposable, which is handed downstream, so disposing downstream cancels both. An error from
 * other, or any terminal event from source, disposes the composite and ends downstream through a
 * serialized observer. For example, if source emits 1 and 2, then other emits, then source emits 3
 * and 4, downstream sees only 3 and 4.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

public final class TakeUntilObservable<T, U> extends Observable<T> {
    public final ObservableSource<T> source;
    public final ObservableSource<U> other;

    public TakeUntilObservable(ObservableSource<T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Serialization is needed because other's onError and source's signals may arrive on
        // different threads.
        SerializedObserver<T> serial = new SerializedObserver<T>(t);

        // Slot 0 receives the main subscription and slot 1 the other's, through frc.setResource below.
        final ArrayCompositeDisposable frc = new ArrayCompositeDisposable(2);

        serial.onSubscribe(frc);

        MainObserver<T> main = new MainObserver<T>(serial, frc);

        // Other is subscribed before source, so if other emits or completes while subscribing, the
        // gate is already open for source's first items.
        other.subscribe(new OtherObserver(frc, main, serial));

        source.subscribe(main);
    }

    public final class OtherObserver implements Observer<U> {
        public final ArrayCompositeDisposable frc;
        public final MainObserver<T> main;
        public final SerializedObserver<T> serial;

        public Disposable upstream;

        public OtherObserver(ArrayCompositeDisposable frc, MainObserver<T> main, SerializedObserver<T> serial) {
            this.frc = frc;
            this.main = main;
            this.serial = serial;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                frc.setResource(1, d);
            }
        }

        @Override
        public void onNext(U t) {
            // we don't care what the value is but let's clean up
            upstream.dispose();
            // gate is volatile because it may be written on other's thread while source's thread
            // reads it.
            main.gate = true;
        }

        @Override
        public void onError(Throwable t) {
            frc.dispose();
            serial.onError(t);
        }
        @Override
        public void onComplete() {
            main.gate = true;
        }


    }

    public static final class MainObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final ArrayCompositeDisposable frc;

        public Disposable upstream;

        public volatile boolean gate;

        /**
         * once is touched only from onNext, so after the first forwarded item it lets later items
         * skip the volatile read.
         */
        public boolean once;

        public MainObserver(Observer<? super T> downstream, ArrayCompositeDisposable frc) {
            this.downstream = downstream;
            this.frc = frc;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, which keeps the first upstream in slot 0.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                frc.setResource(0, d);
            }
        }

        @Override
        public void onNext(T t) {
            if (once) {
                downstream.onNext(t);
            } else {
                if (gate) {
                    once = true;
                    downstream.onNext(t);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            frc.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            frc.dispose();
            downstream.onComplete();
        }

    }
}
