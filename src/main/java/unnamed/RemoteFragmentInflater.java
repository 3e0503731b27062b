package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapts FragmentRemoteBinding.inflate to a three-argument function so RemoteFragment's base class
 * can create the binding.
 */
public final class RemoteFragmentInflater extends ea5 implements Function3 {
   public static final RemoteFragmentInflater INSTANCE;

   public RemoteFragmentInflater(){
      super(3, FragmentRemoteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/FragmentRemoteBinding;", 0);
   }

   @NotNull
   public final FragmentRemoteBinding inflateBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      Intrinsics.p(inflater, "p0");
      return FragmentRemoteBinding.inflate(inflater, parent, attachToParent);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // attachToParent is unboxed, so a null value throws; parent may be null.
      return inflateBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
   }

   static {
      RemoteFragmentInflater instance = new RemoteFragmentInflater();
      INSTANCE = instance;
   }
}
