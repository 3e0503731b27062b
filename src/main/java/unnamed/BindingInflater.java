/*
 * Wraps ItemVideoCastBinding.inflate as a three-argument Kotlin function reference, so one shared
 * INSTANCE can be handed to code that expects a Function3, as VideoCastItemAdapter does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final BindingInflater INSTANCE = new BindingInflater();

   public BindingInflater() {
      // The arity 3, owner class, name and JVM signature describe the referenced method for the
      // reflection and equality support of function references.
      super(3, ItemVideoCastBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemVideoCastBinding;", 0);
   }

   @NotNull
   public final ItemVideoCastBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return ItemVideoCastBinding.inflate(p0, p1, p2);
   }

   @Override
   public Object invoke(Object p0, Object p1, Object p2) {
      // The third argument is unboxed from Boolean, so passing null there throws.
      return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
   }
}
