/*
 * Wraps ItemLanguageBinding.inflate as a three-argument Kotlin function so the adapter can create
 * row bindings through one shared INSTANCE. The constructor records the target method's name and
 * signature for the function reference, and invoke casts its arguments and forwards them to
 * inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final LanguageItemInflater INSTANCE = new LanguageItemInflater();

    public LanguageItemInflater() {
        super(3, ItemLanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemLanguageBinding;", 0);
    }

    @NotNull
    public final ItemLanguageBinding inflate(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ItemLanguageBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed from Boolean, so it must not be null.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
