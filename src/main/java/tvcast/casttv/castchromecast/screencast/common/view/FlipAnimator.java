package tvcast.casttv.castchromecast.screencast.common.view;

import android.view.ViewPropertyAnimator;

import unnamed.b67;
import unnamed.d99;
import unnamed.oe6;
import unnamed.ree;
import unnamed.s85;

public final class FlipAnimator extends b67 implements s85 {
    public final float rotationX;
    public final float rotationY;
    public final LsConstraintView2 view;

    /**
     * The first argument becomes rotationY and the second rotationX, the reverse of the field
     * order.
     */
    public FlipAnimator(float f, float f2, LsConstraintView2 lsConstraintView2) {
        super(1);
        this.rotationY = f;
        this.rotationX = f2;
        this.view = lsConstraintView2;
    }

    /**
     * Clears the pending flag as the flip starts, so onFlipEnd only sees a flag set after this
     * point.
     */
    public static final void onFlipStart(LsConstraintView2 this$0) {
        oe6.p(this$0, "this$0");
        LsConstraintView2.setPending(this$0, false);
        LsConstraintView2.setAnimating(this$0, true);
    }

    public static final void onFlipEnd(LsConstraintView2 this$0) {
        oe6.p(this$0, "this$0");
        // A pending request raised during the flip runs now; otherwise the view simply stops animating.
        if (LsConstraintView2.isPending(this$0)) {
            // Animating is not cleared on this branch.
            LsConstraintView2.runPending(this$0);
        } else {
            LsConstraintView2.setAnimating(this$0, false);
        }
    }

    public final void animateFlip(@d99 ViewPropertyAnimator viewPropertyAnimator) {
        oe6.p(viewPropertyAnimator, "$this$animator");
        viewPropertyAnimator.rotationY(this.rotationY);
        viewPropertyAnimator.rotationX(this.rotationX);
        // Fixed 100 ms, unlike the widget variant, which reads the view's own duration.
        viewPropertyAnimator.setDuration(100L);
        viewPropertyAnimator.withStartAction(() -> onFlipStart(this.view));
        // withEndAction runs only if the animation ends normally; after a cancel, animating is
        // left set.
        viewPropertyAnimator.withEndAction(() -> onFlipEnd(this.view));
    }

    @Override
    public Object invoke(Object viewPropertyAnimator) {
        animateFlip((ViewPropertyAnimator) viewPropertyAnimator);
        return ree.a;
    }
}
