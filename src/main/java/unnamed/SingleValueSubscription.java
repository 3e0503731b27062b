/*
 * A subscription that hands a single value to one Subscriber, whether the producer's emit or the
 * consumer's request arrives first. Its inherited AtomicInteger state moves from EMPTY to
 * HAS_VALUE or REQUESTED, then to COMPLETED once onNext and onComplete fire; cancel forces
 * CANCELLED. After requestFusion accepts async mode, emit sets FUSED_READY, and the consumer takes
 * the value through poll, which moves to FUSED_CLEARED.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

// Delivers at most one value; the atomic int tracks request, value, cancellation and fusion state.
public class SingleValueSubscription<T> extends BasicIntQueueSubscription<T> {
    public static final long serialVersionUID = -2151279923272604993L;

    public static final int STATE_EMPTY = 0;

    public static final int STATE_HAS_VALUE = 1;

    public static final int STATE_REQUESTED = 2;

    public static final int STATE_COMPLETED = 3;

    public static final int STATE_CANCELLED = 4;

    public static final int STATE_FUSED_REQUESTED = 8;

    public static final int STATE_FUSED_READY = 16;

    public static final int STATE_FUSED_CLEARED = 32;

    public final Subscriber<? super T> downstream;

    public T value;

    public SingleValueSubscription(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            for (;;) {
                int state = get();
                // Any state other than EMPTY or HAS_VALUE makes further requests no-ops. For
                // example, REQUESTED gives 2 & ~1 = 2, which is not 0, so the method returns.
                if ((state & ~STATE_HAS_VALUE) != STATE_EMPTY) {
                    return;
                }
                if (state == STATE_HAS_VALUE) {
                    // The CAS lets only one caller deliver. The value is read after winning, and
                    // onComplete is skipped if onNext caused a cancel.
                    if (compareAndSet(STATE_HAS_VALUE, STATE_COMPLETED)) {
                        T v = value;
                        if (v != null) {
                            value = null;
                            Subscriber<? super T> a = downstream;
                            a.onNext(v);
                            if (get() != STATE_CANCELLED) {
                                a.onComplete();
                            }
                        }
                    }
                    return;
                } else {
                    // A failed CAS means emit changed the state in between. The loop rereads it
                    // and, on HAS_VALUE, delivers the stored value.
                    if (compareAndSet(STATE_EMPTY, STATE_REQUESTED)) {
                        return;
                    }
                }
            }
        }
    }

    public final void emit(T v) {
        int state = get();
        for (;;) {
            // In fused mode the value is stored and FUSED_READY is set before onNext, so the
            // consumer can take it through poll when signalled.
            if (state == STATE_FUSED_REQUESTED) {
                value = v;

                lazySet(STATE_FUSED_READY);
                Subscriber<? super T> a = downstream;
                a.onNext(v);
                if (get() != STATE_CANCELLED) {
                    a.onComplete();
                }
                return;
            } else
            if ((state & ~STATE_REQUESTED) != STATE_EMPTY) {
                return;
            } else
            if (state == STATE_REQUESTED) {
                lazySet(STATE_COMPLETED);
                Subscriber<? super T> a = downstream;
                a.onNext(v);
                if (get() != STATE_CANCELLED) {
                    a.onComplete();
                }
                return;
            }
            // No request yet: the value is parked before the CAS so that request finds it as soon
            // as the state reads HAS_VALUE.
            value = v;
            if (compareAndSet(STATE_EMPTY, STATE_HAS_VALUE)) {
                return;
            }
            // The CAS failed because request or cancel ran. On CANCELLED the parked value is
            // dropped; after a request, the loop takes the REQUESTED branch and delivers.
            state = get();
            if (state == STATE_CANCELLED) {
                value = null;
                break;
            }
        }
    }

    @Override
    public void cancel() {
        set(STATE_CANCELLED);
        value = null;
    }

    @Override
    public final void clear() {
        lazySet(STATE_FUSED_CLEARED);
        value = null;
    }

    public final boolean isCancelled() {
        return get() == STATE_CANCELLED;
    }

    public final boolean tryCancel() {
        // Returns true only for the caller that actually moved the state into CANCELLED.
        return getAndSet(STATE_CANCELLED) != STATE_CANCELLED;
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty in every state except FUSED_READY.
        return get() != STATE_FUSED_READY;
    }

    @Nullable
    @Override
    public final T poll() {
        if (get() == STATE_FUSED_READY) {
            // Moves to FUSED_CLEARED before returning the value, so a second poll returns null.
            lazySet(STATE_FUSED_CLEARED);
            T v = value;
            value = null;
            return v;
        }
        return null;
    }

    // Only the asynchronous fusion mode (2) is supported.
    @Override
    public final int requestFusion(int requestedMode) {
        if ((requestedMode & 2) != 0) {
            lazySet(STATE_FUSED_REQUESTED);
            return 2;
        }
        // Returning 0 refuses fusion; this 0 shares its value with STATE_EMPTY.
        return STATE_EMPTY;
    }
}
