/*
 * Wraps FragmentRemoteBinding.inflate as a three-argument Kotlin function, which RemoteFragment
 * passes to its base class to create its view binding.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class RemoteFragmentInflater extends FunctionReferenceImpl implements Function3 {
   public static final RemoteFragmentInflater INSTANCE;

   public RemoteFragmentInflater(){
      // Arity 3, the owner class, the method name and its JVM signature describe the referenced
      // inflate method to Kotlin reflection.
      super(3, FragmentRemoteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/FragmentRemoteBinding;", 0);
   }

   @NotNull
   public final FragmentRemoteBinding inflateBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Throws if the inflater is null; parent may be null.
      Intrinsics.checkNotNullParameter(inflater, "p0");
      return FragmentRemoteBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped arguments; a null attachToParent throws NullPointerException when the
      // Boolean is unboxed.
      return inflateBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   static {
      RemoteFragmentInflater instance = new RemoteFragmentInflater();
      INSTANCE = instance;
   }
}
