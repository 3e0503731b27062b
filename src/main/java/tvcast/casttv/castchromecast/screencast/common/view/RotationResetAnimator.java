/*
 * Returns a view to its flat orientation. invoke receives a ViewPropertyAnimator and sets both the
 * X and Y rotation targets to zero degrees over 200 ms, twice the 100 ms flip in the view package.
 * It adds no start or end action, so it changes none of the view's pending or animating flags.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotationResetAnimator extends Lambda implements Function1 {
    public static final RotationResetAnimator INSTANCE = new RotationResetAnimator();

    public RotationResetAnimator() {
        super(1);
    }

    public final void resetRotation(@NotNull ViewPropertyAnimator viewPropertyAnimator) {
        Intrinsics.checkNotNullParameter(viewPropertyAnimator, "$this$animator");
        viewPropertyAnimator.rotationX(0.0f);
        viewPropertyAnimator.rotationY(0.0f);
        // The duration is 200 ms. Rotations are animated to zero from whatever angles the view
        // holds when the animator starts.
        viewPropertyAnimator.setDuration(200L);
    }

    @Override
    public Object invoke(Object viewPropertyAnimator) {
        resetRotation((ViewPropertyAnimator) viewPropertyAnimator);
        return Unit.INSTANCE;
    }
}
