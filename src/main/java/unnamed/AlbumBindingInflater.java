/*
 * Exposes ItemAlbumsMusicBinding.inflate as a Kotlin three-argument function object, shared
 * through INSTANCE, so it can be passed wherever a Function3 of inflater, parent and attach flag
 * is expected. invoke casts its untyped arguments and forwards them to inflate, which rejects a
 * null inflater before delegating.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class AlbumBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlbumBindingInflater INSTANCE = new AlbumBindingInflater();

    public AlbumBindingInflater() {
        // Arity 3 and the JVM descriptor tell Kotlin reflection which static inflate this
        // reference stands for.
        super(3, ItemAlbumsMusicBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemAlbumsMusicBinding;", 0);
    }

    @NotNull
    public final ItemAlbumsMusicBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemAlbumsMusicBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null attach flag throws here.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
