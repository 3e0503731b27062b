package tvcast.casttv.castchromecast.screencast.common.view;

import unnamed.b67;
import unnamed.d99;
import unnamed.dv9;
import unnamed.oe6;
import unnamed.ree;
import unnamed.s85;

/**
 * Ignores its pair. invoke casts to raw dv9, so element types go unchecked and any other type
 * throws ClassCastException.
 */
public final class PairConsumer extends b67 implements s85 {
    public static final PairConsumer INSTANCE = new PairConsumer();

    public PairConsumer() {
        super(1);
    }

    public final void accept(@d99 dv9<Float, Float> pair) {
        oe6.p(pair, "it");
    }

    @Override
    public Object invoke(Object item) {
        accept((dv9) item);
        return ree.a;
    }
}
