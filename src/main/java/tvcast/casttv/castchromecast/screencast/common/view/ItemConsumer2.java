/*
 * Accepts an LsConstraintView.Event and ignores it after a null check. invoke casts the raw
 * argument, calls accept and returns Unit; INSTANCE can be shared by every caller.
 */
package tvcast.casttv.castchromecast.screencast.common.view;

import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemConsumer2 extends Lambda implements Function1 {
    public static final ItemConsumer2 INSTANCE = new ItemConsumer2();

    public ItemConsumer2() {
        super(1);
    }

    public final void accept(@NotNull LsConstraintView.Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
    }

    @Override
    public Object invoke(Object item) {
        // The cast throws ClassCastException when a non-Event value is passed.
        accept((LsConstraintView.Event) item);
        return Unit.INSTANCE;
    }
}
