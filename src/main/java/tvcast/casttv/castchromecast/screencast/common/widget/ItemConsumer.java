package tvcast.casttv.castchromecast.screencast.common.widget;

import unnamed.b67;
import unnamed.d99;
import unnamed.oe6;
import unnamed.ree;
import unnamed.s85;

/**
 * Ignores the event; invoke throws ClassCastException for anything but a LsConstraintView.Event,
 * while null passes the cast.
 */
public final class ItemConsumer extends b67 implements s85 {
    public static final ItemConsumer INSTANCE = new ItemConsumer();

    public ItemConsumer() {
        super(1);
    }

    public final void accept(@d99 LsConstraintView.Event event) {
        oe6.p(event, "it");
    }

    @Override
    public Object invoke(Object item) {
        accept((LsConstraintView.Event) item);
        return ree.a;
    }
}
