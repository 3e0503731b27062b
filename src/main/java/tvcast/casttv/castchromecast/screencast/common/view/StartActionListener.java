package tvcast.casttv.castchromecast.screencast.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.d99;
import unnamed.oe6;
import unnamed.p85;
import unnamed.ree;

/**
 * Runs the action whenever the animation starts; the other callbacks stay no-ops and the action's
 * result is dropped.
 */
public final class StartActionListener extends AnimatorListenerAdapter {
    public final p85<ree> action;

    public StartActionListener(p85<ree> invokable) {
        this.action = invokable;
    }

    @Override
    public void onAnimationStart(@d99 Animator animator) {
        oe6.p(animator, "animation");
        this.action.invoke();
    }
}
