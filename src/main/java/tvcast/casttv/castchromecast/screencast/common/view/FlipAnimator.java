/*
 * Sets up a short 3D flip on an LsConstraintView. invoke receives the view's ViewPropertyAnimator
 * and sets the target X and Y rotations, a 100 ms duration, and start and end actions. The start
 * action clears the view's pending flag and marks it animating. The end action then either runs
 * the pending request or clears the animating flag, so a request made while the flip plays waits
 * until the flip finishes.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlipAnimator extends Lambda implements Function1 {
    public final float rotationX;
    public final float rotationY;
    public final LsConstraintView view;

    /**
     * The first argument becomes the Y rotation target and the second the X rotation target, both
     * in degrees.
     */
    public FlipAnimator(float f, float f2, LsConstraintView lsConstraintView2) {
        super(1);
        this.rotationY = f;
        this.rotationX = f2;
        this.view = lsConstraintView2;
    }

    public static final void onFlipStart(LsConstraintView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Pending is cleared as the flip begins, so only a request raised after this point is run
        // by the end action.
        LsConstraintView.setPending(this$0, false);
        LsConstraintView.setAnimating(this$0, true);
    }

    public static final void onFlipEnd(LsConstraintView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A pending request raised during the flip runs now; otherwise the view simply stops animating.
        if (LsConstraintView.isPending(this$0)) {
            LsConstraintView.runPending(this$0);
        } else {
            LsConstraintView.setAnimating(this$0, false);
        }
    }

    public final void animateFlip(@NotNull ViewPropertyAnimator viewPropertyAnimator) {
        Intrinsics.checkNotNullParameter(viewPropertyAnimator, "$this$animator");
        viewPropertyAnimator.rotationY(this.rotationY);
        viewPropertyAnimator.rotationX(this.rotationX);
        viewPropertyAnimator.setDuration(100L);
        viewPropertyAnimator.withStartAction(() -> onFlipStart(this.view));
        // ViewPropertyAnimator runs an end action only when the animation ends normally; a
        // canceled flip skips onFlipEnd.
        viewPropertyAnimator.withEndAction(() -> onFlipEnd(this.view));
    }

    @Override
    public Object invoke(Object viewPropertyAnimator) {
        animateFlip((ViewPropertyAnimator) viewPropertyAnimator);
        return Unit.INSTANCE;
    }
}
