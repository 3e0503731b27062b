/*
 * Provides one shared function object that inflates the album detail binding from a
 * LayoutInflater. DetailAlbumActivity passes INSTANCE to its base constructor, which uses it to
 * create the screen's views.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailalbum;

import android.view.LayoutInflater;

import unnamed.AlbumDetailCastBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DetailAlbumActivity$BindingInflater extends Lambda<AlbumDetailCastBinding> implements Function1<LayoutInflater, AlbumDetailCastBinding> {
   public static final DetailAlbumActivity$BindingInflater INSTANCE;

   public DetailAlbumActivity$BindingInflater() {
      // Declares an arity of 1, matching the single LayoutInflater argument.
      super(1);
   }

   @Override
   @NotNull
   public final AlbumDetailCastBinding invoke(@NotNull LayoutInflater p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Calls the binding's inflate without a parent, so layout params come from the binding's own
      // root.
      return AlbumDetailCastBinding.inflate(p0);
   }

   static {
      DetailAlbumActivity$BindingInflater instance = new DetailAlbumActivity$BindingInflater();
      INSTANCE = instance;
   }
}
