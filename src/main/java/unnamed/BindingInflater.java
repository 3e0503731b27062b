package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends ea5 implements i95 {
   /**
    * A single shared instance; it holds no state.
    */
   public static final BindingInflater INSTANCE = new BindingInflater();

   public BindingInflater() {
      // The strings describe a three-argument inflate(LayoutInflater, ViewGroup, boolean)
      // returning the binding class. Keep them matching the method this reference calls.
      super(3, zi6.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltvcast/casttv/castchromecast/screencast/databinding/ItemVideoCastBinding;", 0);
   }

   @d99
   public final zi6 inflate(@d99 LayoutInflater p0, @wa9 ViewGroup p1, boolean p2) {
      oe6.p(p0, "p0");
      return zi6.d(p0, p1, p2);
   }

   @Override
   public Object invoke(Object p0, Object p1, Object p2) {
      // The third argument is unboxed from Boolean, so null throws NullPointerException.
      return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
   }
}
