package tvcast.casttv.castchromecast.screencast.common.view;

import unnamed.b67;
import unnamed.p85;
import unnamed.ree;

/**
 * Shared no-op action; super(0) matches invoke taking no argument.
 */
public final class EmptyAction extends b67 implements p85 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void invokeEmpty() {
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return ree.a;
    }
}
