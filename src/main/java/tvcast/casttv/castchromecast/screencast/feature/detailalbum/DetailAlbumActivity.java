/*
 * Shows one album's tracks, read from a parcelable Album placed in the launch intent under
 * ALBUM_DATA. setupViews binds the header and list first, then wires the clicks. Taps on a track
 * or on the info bar go through runIfAllowed, which checks the premium preference and the
 * connected device before running the action. A successful track tap records selectedPosition,
 * opens the music cast screen and fills the info bar. Tapping the info bar later reopens the cast
 * screen at that same position, and the close button hides the bar.
 */
package tvcast.casttv.castchromecast.screencast.feature.detailalbum;

import android.view.View;
import android.widget.TextView;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;

import java.util.ArrayList;

import tvcast.casttv.castchromecast.screencast.domain.model.Album;
import tvcast.casttv.castchromecast.screencast.domain.model.Audio;
import tvcast.casttv.castchromecast.screencast.domain.model.Device;

import unnamed.AlbumDetailCastBinding;
import unnamed.AlbumDetailAdapter;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.CastSessionViewModel;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import unnamed.ContextDimens;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ViewKtKt;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import tvcast.casttv.castchromecast.screencast.R;
import kotlin.Unit;
import unnamed.ViewClicks;

@AndroidEntryPoint
public final class DetailAlbumActivity extends Hilt_DetailAlbumActivity<AlbumDetailCastBinding> {

   /**
    * Injected by Hilt. getConfigApp throws if this is read before injection.
    */
   @Inject
   public CastSessionViewModel configApp;
   /**
    * Shared between AudioSelectAction, which writes it, and OpenAlbumAction, which reads it. It
    * starts at 0.
    */
   public int selectedPosition;
   @Inject
   public AlbumDetailAdapter itemAlbumDetailAdapter;
   /**
    * Callers put the Album extra under this key. initData reads it with the same literal string.
    */
   @NotNull
   public static final String ALBUM_DATA = "ALBUM_DATA";
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public DetailAlbumActivity() {
      super(DetailAlbumActivity$BindingInflater.INSTANCE);
   }

   public final boolean hasConnectedDevice() {
      // Takes the latest value held by the device stream's BehaviorSubject. A connection exists
      // when that wrapper's inner device is non-null.
      Device device = (Device)((BehaviorSubject)this.getConfigApp().getDeviceStream()).getValue();
      return device.getDevice() != null;
   }

   /**
    * On failure the action is dropped and the device search screen opens instead.
    */
   public final void runIfDeviceConnected(Function0<Unit> action) {
      if (this.hasConnectedDevice()) {
         action.invoke();
      } else {
         DialogUtils.startSearchDeviceActivity$default(this, false, 0, new NoOpAction(), 3, (Object)null);
      }

   }

   // Runs the action only when casting is allowed and a device is connected.
   public final void runIfAllowed(Function0<Unit> action) {
      // Reads the premium preference. When it is false the purchase screen opens and the action
      // never runs. The device check here uses getConnectedDevice rather than hasConnectedDevice.
      Boolean allowed = (Boolean)this.getLsPrefs().premium().get();
      if (!allowed) {
         DialogUtils.startIapForResult$default(this, false, 0, new NoOpAction(), 3, (Object)null);
      } else if (this.getConfigApp().getConnectedDevice() != null) {
         action.invoke();
      } else {
         DialogUtils.startSearchDeviceActivity$default(this, false, 0, new NoOpAction(), 3, (Object)null);
      }

   }

   @NotNull
   public final CastSessionViewModel getConfigApp() {
      CastSessionViewModel configApp = this.configApp;
      if (configApp != null) {
         return configApp;
      } else {
         // throwUninitializedPropertyAccessException always throws, so the return null after it is
         // never reached.
         Intrinsics.throwUninitializedPropertyAccessException("configApp");
         return null;
      }
   }

   public final void setConfigApp(@NotNull CastSessionViewModel configApp) {
      Intrinsics.checkNotNullParameter(configApp, "<set-?>");
      this.configApp = configApp;
   }

   public final void initView() {
   }

   @NotNull
   public final AlbumDetailAdapter getItemAlbumDetailAdapter() {
      AlbumDetailAdapter adapter = this.itemAlbumDetailAdapter;
      if (adapter != null) {
         return adapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("itemAlbumDetailAdapter");
         return null;
      }
   }

   public final void setItemAlbumDetailAdapter(@NotNull AlbumDetailAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "<set-?>");
      this.itemAlbumDetailAdapter = adapter;
   }

   public final void initData() {
      AlbumDetailCastBinding binding = (AlbumDetailCastBinding)this.getBinding();
      // Without an album, setupViews still wires the listeners, but no list, header or track click
      // is set up.
      Album album = (Album)this.getIntent().getParcelableExtra("ALBUM_DATA");
      if (album == null) {
         return;
      }

      binding.nameAlbum.setText(album.getName());

      TextView artistAlbum = binding.artistAlbum;
      // The artist comes from the first track only. An album with no tracks gets null, which
      // leaves the artist text empty.
      Audio firstAudio = (Audio)CollectionsKt.firstOrNull(album.getAudios());
      String artist = firstAudio != null ? firstAudio.getArtist() : null;
      artistAlbum.setText(artist);

      LsImageView avtPreviewAlbum = binding.avtPreviewAlbum;
      // The preview always gets the default album drawable here, whatever album is shown.
      ViewKtKt.loadImageDrawable(avtPreviewAlbum, R.drawable.ic_album_default, 1.0F, null, R.drawable.ic_album_default);

      binding.recyclerViewDetailAlbum.setAdapter(this.getItemAlbumDetailAdapter());
      // Tells RecyclerView that content changes do not alter its own size, so updates skip a full
      // relayout.
      binding.recyclerViewDetailAlbum.setHasFixedSize(true);
      // The list is submitted after the adapter is attached, so the first diff result is shown
      // directly.
      this.getItemAlbumDetailAdapter().submitList(album.getAudios());

      // The adapter calls this with the tapped Audio and its index. invoke unboxes the index from
      // Number.
      final class AudioClick extends Lambda implements Function2 {

         AudioClick() {
            super(2);
         }

         public final void onItemClick(@NotNull Audio item, int index) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The index is stored only once the gate lets the tap through, so the info bar
            // reopens at the track it shows.
            DetailAlbumActivity.runGated(DetailAlbumActivity.this, new AudioSelectAction(DetailAlbumActivity.this, album, index, binding, item));
         }

         @Override
         public Object invoke(Object p1, Object p2) {
            this.onItemClick((Audio)p1, ((Number)p2).intValue());
            return Unit.INSTANCE;
         }
      }

      this.getItemAlbumDetailAdapter().setOnItemClick(new AudioClick());
   }

   private final void initListeners() {
      AlbumDetailCastBinding binding = (AlbumDetailCastBinding)this.getBinding();
      LsImageView iconBack = binding.iconBack;

      final class BackClick extends Lambda implements Function1 {

         BackClick() {
            super(1);
         }

         public final void onClick(@NotNull View it) {
           Intrinsics.checkNotNullParameter(it, "it");
           DialogUtils.finishWithAnimation$default(DetailAlbumActivity.this, 0, 1, (Object)null);
         }

         @Override
         public Object invoke(Object p1) {
            this.onClick((View)p1);
            return Unit.INSTANCE;
         }
      }

      // The back icon closes the screen with the activity-finish animation.
      ViewClicks.setOnClick(iconBack, 500L, true, new BackClick());

      LsImageView closeCast = binding.closeCast;
      ViewClicks.setOnClick(closeCast, 500L, true, new CloseCastClick(binding));
      LsCardView layoutInfoMusicCast = binding.layoutInfoMusicCast;
      final class InfoClick extends Lambda implements Function1 {

         InfoClick() {
            super(1);
         }

         public final void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Tapping the info bar is gated the same way as a track tap, so it also needs premium
            // and a connected device.
            DetailAlbumActivity.runGated(DetailAlbumActivity.this, new OpenAlbumAction(DetailAlbumActivity.this));
         }

         @Override
         public Object invoke(Object p1) {
            this.onClick((View)p1);
            return Unit.INSTANCE;
         }
      }

      ViewClicks.setOnClick(layoutInfoMusicCast, 500L, true, new InfoClick());
   }

   @Override
   public void setupViews() {
      // initView does nothing. initData must run before initListeners only in the sense that both
      // read the same binding, and neither depends on the other's results.
      this.initView();
      this.initData();
      this.initListeners();
   }

   /**
    * Static bridges that let the nested action classes reach the activity's members.
    */
   public static final void runGated(DetailAlbumActivity activity, Function0<Unit> action) {
      activity.runIfAllowed(action);
   }

   public static final int getSelectedPosition(DetailAlbumActivity activity) {
      return activity.selectedPosition;
   }

   public static final void setSelectedPosition(DetailAlbumActivity activity, int selectedPosition) {
      activity.selectedPosition = selectedPosition;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

   }

   /**
    * Captures the album, index, binding and tapped track, so the action runs on the tap's own data
    * once the gate lets it through.
    */
   private static final class AudioSelectAction extends Lambda implements Function0 {
      private final DetailAlbumActivity activity;
      private final Album album;
      private final int position;
      private final AlbumDetailCastBinding binding;
      private final Audio audio;

      AudioSelectAction(DetailAlbumActivity activity, Album album, int position, AlbumDetailCastBinding binding, Audio audio) {
         super(0);
         this.activity = activity;
         this.album = album;
         this.position = position;
         this.binding = binding;
         this.audio = audio;
      }

      public final void execute() {
         // The music cast screen gets a copy of the album's list, so changes made through that
         // list do not reach the album.
         ArrayList audios = new ArrayList(this.album.getAudios());
         DetailAlbumActivity.setSelectedPosition(this.activity, this.position);
         DialogUtils.startMusicCastActivity(this.activity, audios, this.position, new NoOpAction());
         View layoutInfoMusicCast = this.binding.layoutInfoMusicCast;
         // 0 is View.VISIBLE. The info bar appears, showing the tapped track's name and formatted
         // duration.
         layoutInfoMusicCast.setVisibility(0);
         this.binding.nameSong.setText((CharSequence)this.audio.getName());
         this.binding.duration.setText((CharSequence)ContextDimens.formatDuration(this.audio.getDuration()));
      }

      @Override
      public Object invoke() {
         this.execute();
         return Unit.INSTANCE;
      }

   }

   private static final class CloseCastClick extends Lambda implements Function1 {
      private final AlbumDetailCastBinding binding;

      CloseCastClick(AlbumDetailCastBinding binding) {
         super(1);
         this.binding = binding;
      }

      public final void onClick(@NotNull View it) {
         Intrinsics.checkNotNullParameter(it, "it");
         View layoutInfoMusicCast = this.binding.layoutInfoMusicCast;
         // 8 is View.GONE, so the bar also stops taking layout space.
         layoutInfoMusicCast.setVisibility(8);
      }

      @Override
      public Object invoke(Object p1) {
         this.onClick((View)p1);
         return Unit.INSTANCE;
      }

   }

   private static final class OpenAlbumAction extends Lambda implements Function0 {
      private final DetailAlbumActivity activity;

      OpenAlbumAction(DetailAlbumActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public Object invoke() {
         this.execute();
         return Unit.INSTANCE;
      }

      public final void execute() {
         // Uses the adapter's current items, which are the album's tracks submitted in initData.
         // The position is the last one AudioSelectAction stored.
         ArrayList items = new ArrayList(this.activity.getItemAlbumDetailAdapter().getItems());
         int position = DetailAlbumActivity.getSelectedPosition(this.activity);
         DialogUtils.startMusicCastActivity(this.activity, items, position, new NoOpAction());
      }

   }

   /**
    * Callback for dialogs and screen launches that needs no follow-up. invoke just returns Unit.
    */
   private static final class NoOpAction extends Lambda implements Function0 {
      public final void execute() {
      }

      NoOpAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.execute();
         return Unit.INSTANCE;
      }

   }
}
