package tvcast.casttv.castchromecast.screencast.feature.iptv;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Adapts a Boolean result to a plain action. The action runs only on true; false does nothing.
 */
public final class BooleanCallback extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public BooleanCallback(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        onResult((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean granted) {
        if (granted) {
            this.action.invoke();
        }
    }
}
