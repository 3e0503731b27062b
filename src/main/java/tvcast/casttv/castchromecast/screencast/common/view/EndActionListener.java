/*
 * Wraps a Kotlin zero-argument function as an Android animator listener, so the function runs each
 * time an attached animator ends, including after a cancel, which Android follows with an end
 * callback.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EndActionListener extends AnimatorListenerAdapter {
    public final Function0<Unit> action;

    public EndActionListener(Function0<Unit> invokable) {
        this.action = invokable;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // A null animator throws here, before the action runs.
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.action.invoke();
    }
}
