/*
 * A one-argument Kotlin function object that receives a Pair of floats and discards it after a
 * null check. invoke casts, delegates to accept and returns Unit, and INSTANCE is shareable.
 */
package tvcast.casttv.castchromecast.screencast.common.widget;

import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatPairConsumer extends Lambda implements Function1 {
    public static final FloatPairConsumer INSTANCE = new FloatPairConsumer();

    public FloatPairConsumer() {
        super(1);
    }

    public final void accept(@NotNull Pair<Float, Float> pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
    }

    @Override
    public Object invoke(Object item) {
        // A non-Pair argument throws ClassCastException here.
        accept((Pair) item);
        return Unit.INSTANCE;
    }
}
