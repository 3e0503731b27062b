package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem;

@wwc("SMAP\nItemVideoCastAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ItemVideoCastAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/videos/cast/adapter/ItemVideoCastAdapter\n+ 2 Uri.kt\nandroidx/core/net/UriKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,50:1\n29#2:51\n256#3,2:52\n*S KotlinDebug\n*F\n+ 1 ItemVideoCastAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/videos/cast/adapter/ItemVideoCastAdapter\n*L\n33#1:51\n36#1:52,2\n*E\n")
public final class VideoCastItemAdapter extends rs7<VideoItem, zi6> {
   @d99
   public final Context context;
   public int selectedPosition;
   @wa9
   public g95<? super VideoItem, ? super Integer, ree> itemClickListener;

   @t66
   public VideoCastItemAdapter(@d99 Context context) {
      super(BindingInflater.INSTANCE, false, 2, null);
      oe6.p(context, "context");
      this.context = context;
      // -1 means nothing is selected, so no row shows the mark until the first click.
      this.selectedPosition = -1;
   }

   @SuppressLint({"DefaultLocale"})
   private final String formatDuration(long durationMs) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long minutes = unit.toMinutes(durationMs);
      // Minutes are not wrapped at 60, so hours fold into minutes. For example, 3,725,000 ms gives
      // 62 minutes and 5 seconds, shown as "62:05". Three-digit minutes print in full.
      long seconds = unit.toSeconds(durationMs) % 60;
      Object[] args = new Object[]{minutes, seconds};
      // Uses the default locale, so some locales may render non-ASCII digits.
      String formatted = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
      oe6.o(formatted, "format(...)");
      return formatted;
   }

   @Override
   public void h(@d99 final VideoItem item, @d99 zi6 binding, final int position) {
      oe6.p(item, "item");
      oe6.p(binding, "binding");
      LsImageView thumbnail = binding.e;
      oe6.o(thumbnail, "imageThumbVideo");
      aue.n(thumbnail, item.getUri(), 0.0F, null, null, null, 30, null);
      binding.g.setText(bie.e(this.context, Uri.parse(item.getUri())));
      binding.c.setText(this.formatDuration(item.getDuration()));
      View selectedMark = binding.h;
      oe6.o(selectedMark, "viewSelectedCast");
      // 0 is View.VISIBLE and 8 is View.GONE, so unselected rows give up the mark's space.
      selectedMark.setVisibility(this.selectedPosition == position ? 0 : 8);
      LsConstraintView root = binding.getRoot();
      oe6.o(root, "getRoot(...)");
      final class RootClickAction extends b67 implements s85 {
         public RootClickAction() {
            super(1);
         }

         public final void onClick(@d99 View it) {
            oe6.p(it, "it");
            // The selection is updated before the listener runs, so the listener sees the new
            // getSelectedPosition(). position is the value captured when this row was bound.
            VideoCastItemAdapter.this.selectPosition(position);
            g95<VideoItem, Integer, ree> listener = VideoCastItemAdapter.this.getItemClickListener();
            if (listener != null) {
               listener.invoke(item, position);
            }
         }

         @Override
         public Object invoke(Object view) {
            onClick((View) view);
            return ree.a;
         }
      }
      ViewClicks.d(root, 0L, false, new RootClickAction(), 3, null);
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   @wa9
   public final g95<VideoItem, Integer, ree> getItemClickListener() {
      return (g95<VideoItem, Integer, ree>) this.itemClickListener;
   }

   /**
    * Clicking the selected row again does nothing. Both the old and new rows are marked changed so
    * the mark moves. Their rebinds happen on a later layout pass, by which time selectedPosition
    * holds the new value.
    */
   public final void selectPosition(int position) {
      int previous = this.selectedPosition;
      if (previous != position) {
         this.notifyItemChanged(previous);
         this.notifyItemChanged(position);
         this.selectedPosition = position;
      }
   }

   public final void setItemClickListener(@wa9 g95<? super VideoItem, ? super Integer, ree> function2) {
      this.itemClickListener = function2;
   }
}
