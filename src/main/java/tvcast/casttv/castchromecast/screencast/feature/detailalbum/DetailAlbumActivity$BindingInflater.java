package tvcast.casttv.castchromecast.screencast.feature.detailalbum;

import android.view.LayoutInflater;

import unnamed.ActivityDetailAlbumBinding;
import unnamed.Function1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;
import unnamed.NotNull;

/**
 * Single stateless function object handed to the base activity to inflate this screen's view
 * binding.
 */
public final class DetailAlbumActivity$BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityDetailAlbumBinding> {
   public static final DetailAlbumActivity$BindingInflater INSTANCE;

   public DetailAlbumActivity$BindingInflater() {
      // Arity 1 plus the name and JVM signature of ActivityDetailAlbumBinding.inflate. These
      // describe the reference; the actual call is in invoke, so the signature string must be
      // updated if the binding class moves.
      super(1, ActivityDetailAlbumBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityDetailAlbumBinding;", 0);
   }

   @Override
   @NotNull
   public final ActivityDetailAlbumBinding invoke(@NotNull LayoutInflater p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return ActivityDetailAlbumBinding.inflate(p0);
   }

   static {
      // Created once at class initialisation and shared by every DetailAlbumActivity instance,
      // which is fine because it holds no state.
      DetailAlbumActivity$BindingInflater instance = new DetailAlbumActivity$BindingInflater();
      INSTANCE = instance;
   }
}
