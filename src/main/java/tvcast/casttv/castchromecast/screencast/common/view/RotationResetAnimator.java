package tvcast.casttv.castchromecast.screencast.common.view;

import android.view.ViewPropertyAnimator;

import unnamed.b67;
import unnamed.d99;
import unnamed.oe6;
import unnamed.ree;
import unnamed.s85;

/**
 * Brings the view back to flat on both axes over 200 ms, twice as long as the 100 ms flip in this
 * package.
 */
public final class RotationResetAnimator extends b67 implements s85 {
    public static final RotationResetAnimator INSTANCE = new RotationResetAnimator();

    public RotationResetAnimator() {
        super(1);
    }

    public final void resetRotation(@d99 ViewPropertyAnimator viewPropertyAnimator) {
        oe6.p(viewPropertyAnimator, "$this$animator");
        viewPropertyAnimator.rotationX(0.0f);
        viewPropertyAnimator.rotationY(0.0f);
        viewPropertyAnimator.setDuration(200L);
    }

    @Override
    public Object invoke(Object viewPropertyAnimator) {
        resetRotation((ViewPropertyAnimator) viewPropertyAnimator);
        return ree.a;
    }
}
