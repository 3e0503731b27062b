/*
 * A zero-argument Kotlin function object that does no work: invoke runs the empty invokeEmpty body
 * and returns Unit, and every caller can share the one INSTANCE.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void invokeEmpty() {
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return Unit.INSTANCE;
    }
}
