package unnamed;

public final class TakeUntilObservable<T, U> extends r4<T, T> {
    public final zh9<U> other;

    public TakeUntilObservable(zh9<T> source, zh9<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void M5(kj9<? super T> t) {
        // Both observers send their terminal and item signals downstream through serial.
        r9c<T> serial = new r9c<T>(t);

        // Slot 0 receives the main subscription and slot 1 the other's, through frc.c below.
        final jz frc = new jz(2);

        serial.g(frc);

        MainObserver<T> main = new MainObserver<T>(serial, frc);

        // Other is subscribed before the source, so a signal that other sends during subscription
        // opens the gate before the first source item.
        other.k(new OtherObserver(frc, main, serial));

        a.k(main);
    }

    public final class OtherObserver implements kj9<U> {
        public final jz frc;
        public final MainObserver<T> main;
        public final r9c<T> serial;

        public uj3 upstream;

        public OtherObserver(jz frc, MainObserver<T> main, r9c<T> serial) {
            this.frc = frc;
            this.main = main;
            this.serial = serial;
        }

        @Override
        public void g(uj3 d) {
            if (ck3.v(this.upstream, d)) {
                this.upstream = d;
                frc.c(1, d);
            }
        }

        @Override
        public void m(U t) {
            // we don't care what the value is but let's clean up
            upstream.dispose();
            // Any value opens the gate; other's subscription is disposed because only its first
            // signal matters.
            main.gate = true;
        }

        @Override
        public void onError(Throwable t) {
            // An error from other ends the whole stream, not just the gate.
            frc.dispose();
            serial.onError(t);
        }
        @Override
        public void onComplete() {
            // Completing without a value also opens the gate.
            main.gate = true;
        }


    }

    public static final class MainObserver<T> implements kj9<T> {

        public final kj9<? super T> downstream;

        public final jz frc;

        public uj3 upstream;

        /**
         * gate is written on other's thread and read on the source's thread, hence volatile. once
         * is only touched by m().
         */
        public volatile boolean gate;

        public boolean once;

        public MainObserver(kj9<? super T> downstream, jz frc) {
            this.downstream = downstream;
            this.frc = frc;
        }

        @Override
        public void g(uj3 d) {
            if (ck3.v(this.upstream, d)) {
                this.upstream = d;
                frc.c(0, d);
            }
        }

        @Override
        public void m(T t) {
            // Items arriving before the gate opens are dropped, not buffered. Once one item
            // passes, gate is not read again.
            if (once) {
                downstream.m(t);
            } else {
                if (gate) {
                    once = true;
                    downstream.m(t);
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
