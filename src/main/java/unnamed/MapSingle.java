/*
 * A Maybe operator that applies a mapper to the upstream success value and emits the result.
 * subscribeActual wraps each downstream observer in a MapSingleObserver and subscribes that to the
 * source. The observer passes itself downstream as the Disposable, transforms onSuccess, and
 * forwards onError and onComplete unchanged.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

public final class MapSingle<T, R> extends Maybe<R> {

    public final MaybeSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MapSingle(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> u) {
        source.subscribe(new MapSingleObserver<T, R>(u, mapper));
    }

    public static final class MapSingleObserver<T, R> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public Disposable upstream;

        public MapSingleObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            // Marks this observer disposed before disposing upstream, so isDisposed already
            // reports true while d.dispose() runs.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate keeps only the first Disposable; if upstream is already set, it disposes
            // the new one and reports the double subscription instead of replacing it.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            R v;

            try {
                // A null mapper result becomes a NullPointerException and goes to onError like any
                // other mapper failure; throwIfFatal rethrows fatal errors instead of delivering
                // them.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            // Called outside the try, so an exception thrown by the downstream is not sent back to
            // it through onError.
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
