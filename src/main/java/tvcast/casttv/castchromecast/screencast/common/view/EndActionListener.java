package tvcast.casttv.castchromecast.screencast.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.d99;
import unnamed.oe6;
import unnamed.p85;
import unnamed.ree;

/**
 * Android also calls onAnimationEnd after cancel(), so the action runs on cancellation too, not
 * only on completion.
 */
public final class EndActionListener extends AnimatorListenerAdapter {
    public final p85<ree> action;

    public EndActionListener(p85<ree> invokable) {
        this.action = invokable;
    }

    @Override
    public void onAnimationEnd(@d99 Animator animator) {
        oe6.p(animator, "animation");
        this.action.invoke();
    }
}
