package tvcast.casttv.castchromecast.screencast.common.view;

import unnamed.b67;
import unnamed.d99;
import unnamed.oe6;
import unnamed.ree;
import unnamed.s85;

/**
 * Ignores the event; invoke throws ClassCastException for anything but a LsConstraintView2.Event,
 * while null passes the cast.
 */
public final class ItemConsumer2 extends b67 implements s85 {
    public static final ItemConsumer2 INSTANCE = new ItemConsumer2();

    public ItemConsumer2() {
        super(1);
    }

    public final void accept(@d99 LsConstraintView2.Event event) {
        oe6.p(event, "it");
    }

    @Override
    public Object invoke(Object item) {
        accept((LsConstraintView2.Event) item);
        return ree.a;
    }
}
