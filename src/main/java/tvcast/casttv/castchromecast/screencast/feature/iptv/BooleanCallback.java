/*
 * Turns a no-argument action into a one-argument Boolean callback that runs the action only on
 * true; IPTVActivity uses it so the permission dialog's answer can open the app settings.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
