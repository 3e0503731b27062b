/*
 * Binds VideoItem entries into ItemVideoCastBinding rows, which are built through
 * BindingInflater.INSTANCE, and tracks one selected row. Each bind loads the thumbnail from the
 * item's URI and shows the file name and a minutes:seconds duration. It shows the viewSelectedCast
 * mark only on the row whose position equals selectedPosition. A click on a row moves the
 * selection there and then calls the optional itemClickListener with the item and position.
 * selectedPosition starts at -1, which matches no row, so no mark shows until the first click or
 * setSelectedPosition call.
 */
package unnamed;

import dagger.hilt.android.qualifiers.ApplicationContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;
import kotlin.jvm.internal.SourceDebugExtension;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem;

@SourceDebugExtension("SMAP\nItemVideoCastAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ItemVideoCastAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/videos/cast/adapter/ItemVideoCastAdapter\n+ 2 Uri.kt\nandroidx/core/net/UriKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,50:1\n29#2:51\n256#3,2:52\n*S KotlinDebug\n*F\n+ 1 ItemVideoCastAdapter.kt\ntvcast/casttv/castchromecast/screencast/feature/videos/cast/adapter/ItemVideoCastAdapter\n*L\n33#1:51\n36#1:52,2\n*E\n")
public final class VideoCastItemAdapter extends BaseBindingAdapter<VideoItem, ItemVideoCastBinding> {
   @NotNull
   public final Context context;
   public int selectedPosition;
   @Nullable
   public Function2<? super VideoItem, ? super Integer, Unit> itemClickListener;

   @Inject
   public VideoCastItemAdapter(@ApplicationContext @NotNull Context context) {
      super(BindingInflater.INSTANCE, false);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.selectedPosition = -1;
   }

   @SuppressLint({"DefaultLocale"})
   private final String formatDuration(long durationMs) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long minutes = unit.toMinutes(durationMs);
      // Seconds wrap at 60 but minutes do not: 3,725,000 ms gives 62 minutes and 3725 % 60 = 5
      // seconds, which formats as "62:05". %02d only pads to two digits, so larger minute counts
      // widen the field.
      long seconds = unit.toSeconds(durationMs) % 60;
      Object[] args = new Object[]{minutes, seconds};
      String formatted = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
      return formatted;
   }

   @Override
   public void bindItem(@NotNull final VideoItem item, @NotNull ItemVideoCastBinding binding, final int position) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(binding, "binding");
      LsImageView thumbnail = binding.imageThumbVideo;
      Intrinsics.checkNotNullExpressionValue(thumbnail, "imageThumbVideo");
      ViewKtKt.loadImageDrawable(thumbnail, item.getUri());
      binding.name.setText(FileUtils.getFileName(this.context, Uri.parse(item.getUri())));
      binding.duration.setText(this.formatDuration(item.getDuration()));
      View selectedMark = binding.viewSelectedCast;
      Intrinsics.checkNotNullExpressionValue(selectedMark, "viewSelectedCast");
      // 0 and 8 are View.VISIBLE and View.GONE, so on unselected rows the mark takes up no space.
      selectedMark.setVisibility(this.selectedPosition == position ? 0 : 8);
      LsConstraintView root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The click action captures item and position from this bind call but reads the listener
      // only when clicked, so a listener set after binding is still used.
      final class RootClickAction extends Lambda implements Function1 {
         public RootClickAction() {
            super(1);
         }

         public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The selection is updated before the listener runs, so the listener already sees the
            // new selectedPosition.
            VideoCastItemAdapter.this.setSelectedPosition(position);
            Function2<VideoItem, Integer, Unit> listener = VideoCastItemAdapter.this.getItemClickListener();
            if (listener != null) {
               listener.invoke(item, position);
            }
         }

         @Override
         public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
         }
      }
      ViewClicks.setOnClick(root, 500L, true, new RootClickAction());
   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   @Nullable
   public final Function2<VideoItem, Integer, Unit> getItemClickListener() {
      return (Function2<VideoItem, Integer, Unit>) this.itemClickListener;
   }

   public final void setSelectedPosition(int position) {
      int previous = this.selectedPosition;
      // Passing the current position does nothing; otherwise both the old and new rows are marked
      // as changed, so the mark moves off one and onto the other.
      if (previous != position) {
         this.notifyItemChanged(previous);
         this.notifyItemChanged(position);
         this.selectedPosition = position;
      }
   }

   public final void setItemClickListener(@Nullable Function2<? super VideoItem, ? super Integer, Unit> function2) {
      this.itemClickListener = function2;
   }
}
