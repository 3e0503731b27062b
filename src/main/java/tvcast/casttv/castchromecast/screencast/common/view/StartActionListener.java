/*
 * Wraps a Kotlin zero-argument function as an Android animator listener, so the function runs each
 * time an attached animator reports that it has started. The listener keeps no other state.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StartActionListener extends AnimatorListenerAdapter {
    public final Function0<Unit> action;

    public StartActionListener(Function0<Unit> invokable) {
        this.action = invokable;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
        // A null animator throws here, and the action is then skipped.
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.action.invoke();
    }
}
