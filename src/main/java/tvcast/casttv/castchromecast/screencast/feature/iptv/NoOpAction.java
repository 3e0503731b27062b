/*
 * Shared do-nothing zero-argument function; IPTVActivity passes INSTANCE when opening a playlist's
 * detail screen, where invoking it has no effect and returns Unit.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE;

    public NoOpAction() {
        super(0);
    }

    static {
        INSTANCE = new NoOpAction();
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
