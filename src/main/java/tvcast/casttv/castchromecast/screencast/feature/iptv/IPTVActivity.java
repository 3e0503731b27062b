/*
 * Screen that lists saved IPTV playlists and lets the user add, open, rename or delete them.
 * setupViews attaches the adapter and builds a reusable popup window. It then observes the DAO's
 * playlist stream to refresh the list and the empty-state view, and sets click handlers that lead
 * to the add dialog, the detail screen or the popup menu. Rename and delete act on the database
 * through the injected DAO; the shown list changes only when the observed stream emits. A
 * permission result with code 111 either launches the add dialog's file picker or offers the app
 * settings page.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;

import java.util.List;

import tvcast.casttv.castchromecast.screencast.domain.model.CastType;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

import unnamed.ActivityIptvBinding;
import unnamed.DialogUtils;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.AddIPTVListDialog;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AppPreferences;
import unnamed.ChannelPlaylistDao;
import androidx.core.content.ContextCompat;
import unnamed.DeletePlaylistDialog;
import unnamed.DialogHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPlaylistAdapter;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import unnamed.PermissionManager;
import unnamed.RenameIptvDialog;
import unnamed.ResourceIds;
import tvcast.casttv.castchromecast.screencast.R;
import kotlin.Unit;
import unnamed.ViewClicks;
import unnamed.WindowInsetsHelper;

@AndroidEntryPoint
public final class IPTVActivity extends Hilt_IPTVActivity<ActivityIptvBinding> {

    /**
     * Inflated once in setupAdapterAndPopup and reused for every playlist; showPopupMenu rebinds
     * its rename and delete rows each time, so it must exist before any more-button click.
     */
    @Nullable
    public View popupView;

    @Inject
    public AddIPTVListDialog dialogAddIPTV;

    /**
     * One popup shared by all rows, built focusable and sized to wrap its content; the rename and
     * delete handlers dismiss it after opening their dialogs.
     */
    @Nullable
    public PopupWindow popupWindow;

    @Inject
    public PermissionManager permissionManager;

    /**
     * Receives each list the DAO emits; its item and more-button listeners are set in
     * setupClickListeners.
     */
    @Inject
    public ItemPlaylistAdapter itemPlaylistAdapter;

    /**
     * One injected dialog reused for every deletion; each DeleteAction replaces its confirm
     * listener with one bound to the chosen playlist.
     */
    @Inject
    public DeletePlaylistDialog deleteDialog;

    @Inject
    public AppPreferences prefs;

    /**
     * Source of the observed playlist list and target of rename and delete; RenameCallback and
     * DeleteCallback reach it through getIptvDao().
     */
    @Inject
    public ChannelPlaylistDao iptvDao;

    /**
     * Closes the screen by calling onBackPressed, which finishes with an animation.
     */
    final class BackAction extends Lambda implements Function1 {
        BackAction() {
            super(1);
        }

        public final void handle(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            IPTVActivity.this.onBackPressed();
        }

        @Override
        public Object invoke(Object obj) {
            handle((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the add-playlist dialog from the toolbar icon; AddFileAction opens the same dialog
     * from the add-file card.
     */
    final class AddAction extends Lambda implements Function1 {
        AddAction() {
            super(1);
        }

        public final void handle(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DialogHelper.show(IPTVActivity.this.getDialogAddIPTV(), IPTVActivity.this);
        }

        @Override
        public Object invoke(Object obj) {
            handle((View) obj);
            return Unit.INSTANCE;
        }
    }

    final class AddFileAction extends Lambda implements Function1 {
        AddFileAction() {
            super(1);
        }

        public final void handle(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DialogHelper.show(IPTVActivity.this.getDialogAddIPTV(), IPTVActivity.this);
        }

        @Override
        public Object invoke(Object obj) {
            handle((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to each row's more button; the adapter passes the playlist and the button, and the
     * button becomes the popup's anchor.
     */
    final class PlaylistMoreAction extends Lambda implements Function2 {
        PlaylistMoreAction() {
            super(2);
        }

        public final void handle(@NotNull Playlist playlist, @NotNull ImageView view) {
            Intrinsics.checkNotNullParameter(playlist, "playlist");
            Intrinsics.checkNotNullParameter(view, "view");
            IPTVActivity.this.showPopupMenu(view, playlist);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            handle((Playlist) obj, (ImageView) obj2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the playlist's detail screen by id, with NoOpAction as the callback, whose invoke does
     * nothing.
     */
    final class PlaylistClickAction extends Lambda implements Function1 {
        PlaylistClickAction() {
            super(1);
        }

        public final void handle(@NotNull Playlist it) {
            Intrinsics.checkNotNullParameter(it, "it");
            DialogUtils.startPlaylistDetailActivity(
                    IPTVActivity.this,
                    it.getIdPlaylist(),
                    NoOpAction.INSTANCE
            );
        }

        @Override
        public Object invoke(Object obj) {
            handle((Playlist) obj);
            return Unit.INSTANCE;
        }
    }

    final class ObserveAction extends Lambda implements Function1 {
        ObserveAction() {
            super(1);
        }

        public final void handle(List<Playlist> list) {
            IPTVActivity.this.getItemPlaylistAdapter().submitList(list);

            View viewEmpty;
            int visibility;
            viewEmpty = ((ActivityIptvBinding) IPTVActivity.this.getBinding()).viewEmpty;
            Intrinsics.checkNotNullExpressionValue(viewEmpty, "viewEmpty");
            // View.VISIBLE (0) shows the empty-state view only when no playlists exist; View.GONE
            // (8) hides it otherwise, so a list of 3 playlists gives 8.
            if (list.isEmpty()) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            viewEmpty.setVisibility(visibility);
        }

        @Override
        public Object invoke(Object obj) {
            handle((List) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the system app-details settings page for this app, addressed by a URI made of
     * "package:" followed by the app's own package name.
     */
    final class OpenSettingsAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            openSettings();
            return Unit.INSTANCE;
        }

        public final void openSettings() {
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            );
            intent.setData(Uri.parse("package:" + IPTVActivity.this.getPackageName()));
            IPTVActivity.this.startActivity(intent);
        }

        public OpenSettingsAction() {
            super(0);
        }
    }

    /**
     * Captures the playlist whose row opened the popup, so the rename dialog and its callback act
     * on that playlist.
     */
    final class RenameAction extends Lambda implements Function1 {
        private final Playlist playlist;

        public RenameAction(Playlist playlist) {
            super(1);
            this.playlist = playlist;
        }

        public final void handle(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            RenameIptvDialog renameDialog = new RenameIptvDialog();
            DialogHelper.show(renameDialog, IPTVActivity.this);

            Bundle bundle;
            String playlistName;
            bundle = new Bundle();
            playlistName = playlist.getOldNamePlaylist();
            // The old name reaches the dialog under the NAME_PLAYLIST argument key.
            bundle.putString("NAME_PLAYLIST", playlistName);
            renameDialog.setArguments(bundle);
            // The listener receives the new name as a String and writes it through the DAO for
            // this playlist's id.
            renameDialog.setOnRenameListener(new RenameCallback(IPTVActivity.this, playlist));

            // Closes the shared popup once the dialog is open; the null check covers a popup that
            // was never built.
            PopupWindow window = IPTVActivity.this.popupWindow;
            if (window != null) {
                window.dismiss();
            }
        }

        @Override
        public Object invoke(Object obj) {
            handle((View) obj);
            return Unit.INSTANCE;
        }
    }

    final class DeleteAction extends Lambda implements Function1 {
        private final Playlist playlist;

        public DeleteAction(Playlist playlist) {
            super(1);
            this.playlist = playlist;
        }

        public final void handle(@NotNull View it) {
            PopupWindow window;

            Intrinsics.checkNotNullParameter(it, "it");

            // The confirm listener is replaced on each call, so confirming deletes only the
            // playlist from the latest use of the popup.
            DialogHelper.show(IPTVActivity.this.getDeleteDialog(), IPTVActivity.this);
            IPTVActivity.this.getDeleteDialog().setOnConfirmListener(new DeleteCallback(IPTVActivity.this, playlist));

            window = IPTVActivity.this.popupWindow;
            if (window != null) {
                window.dismiss();
            }
        }

        @Override
        public Object invoke(Object obj) {
            handle((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the shared inflater so the base class can build ActivityIptvBinding.
     */
    public IPTVActivity() {
        super(ActivityInflater.INSTANCE);
    }

    private final void setupAdapterAndPopup() {
        ActivityIptvBinding bind = getBinding();
        bind.recyclerViewPlaylist.setAdapter(getItemPlaylistAdapter());

        this.popupView = LayoutInflater.from(this).inflate(
                R.layout.popup_playlist_option,
                (ViewGroup) null
        );
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; true makes the
        // popup focusable.
        this.popupWindow = new PopupWindow(popupView, -2, -2, true);
    }

    private final void setupPlaceholder() {
    }

    private final void setupClickListeners() {
        ActivityIptvBinding bind;
        LsImageView d1;
        LsImageView c1;
        LsCardView b1;

        bind = getBinding();

        d1 = bind.iconBack;
        Intrinsics.checkNotNullExpressionValue(d1, "iconBack");
        // Each view gets 500L and true as ViewClicks settings plus its handler; every click target
        // on this screen, including the popup rows, uses the same values.
        ViewClicks.setOnClick(d1, 500L, true, new BackAction());

        c1 = bind.iconAdd;
        Intrinsics.checkNotNullExpressionValue(c1, "iconAdd");
        ViewClicks.setOnClick(c1, 500L, true, new AddAction());

        b1 = bind.cardViewAddFile;
        Intrinsics.checkNotNullExpressionValue(b1, "cardViewAddFile");
        ViewClicks.setOnClick(b1, 500L, true, new AddFileAction());

        getItemPlaylistAdapter().setOnMoreClickListener(new PlaylistMoreAction());
        getItemPlaylistAdapter().setOnItemClickListener(new PlaylistClickAction());
    }

    /**
     * Observing with this activity as lifecycle owner ties the subscription to the activity, so
     * updates stop once it is destroyed.
     */
    private final void observePlaylists() {

        getIptvDao()
                .observeAllPlaylists()
                .observe(this, new FunctionObserver(new ObserveAction()));
    }

    @Override
    public void setupViews() {
        // The status bar and navigation bar both take the system_bar color before the insets are
        // applied.
        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, R.color.system_bar)
        );
        getWindow().setNavigationBarColor(
                ContextCompat.getColor(this, R.color.system_bar)
        );
        WindowInsetsHelper.applyStatusBarInsets(this);
        WindowInsetsHelper.applyNavigationBarInsets(this);

        // setupAdapterAndPopup runs before setupClickListeners, so popupView exists by the time a
        // more button can call showPopupMenu.
        setupPlaceholder();
        setupAdapterAndPopup();
        observePlaylists();
        setupClickListeners();
    }

    /**
     * These getters follow Kotlin lateinit rules: reading a field that injection has not yet set
     * throws UninitializedPropertyAccessException naming that field.
     */
    @NotNull
    public final DeletePlaylistDialog getDeleteDialog() {
        DeletePlaylistDialog deleteDialog;
        deleteDialog = this.deleteDialog;
        if (deleteDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteDialog");
            deleteDialog = null;
        }
        return deleteDialog;
    }

    @NotNull
    public final AddIPTVListDialog getDialogAddIPTV() {
        AddIPTVListDialog addIptvListDialog;
        addIptvListDialog = this.dialogAddIPTV;
        if (addIptvListDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogAddIPTV");
            addIptvListDialog = null;
        }
        return addIptvListDialog;
    }

    @NotNull
    public final ChannelPlaylistDao getIptvDao() {
        ChannelPlaylistDao iptvDao;
        iptvDao = this.iptvDao;
        if (iptvDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iptvDao");
            iptvDao = null;
        }
        return iptvDao;
    }

    @NotNull
    public final ItemPlaylistAdapter getItemPlaylistAdapter() {
        ItemPlaylistAdapter itemPlaylistAdapter;
        itemPlaylistAdapter = this.itemPlaylistAdapter;
        if (itemPlaylistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemPlaylistAdapter");
            itemPlaylistAdapter = null;
        }
        return itemPlaylistAdapter;
    }

    @NotNull
    public final PermissionManager getPermissionManager() {
        PermissionManager permissionManager;
        permissionManager = this.permissionManager;
        if (permissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            permissionManager = null;
        }
        return permissionManager;
    }

    @NotNull
    public final AppPreferences getPrefs() {
        AppPreferences appPreferences;
        appPreferences = this.prefs;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            appPreferences = null;
        }
        return appPreferences;
    }

    /**
     * Setters reject null through Kotlin's parameter check before storing the value.
     */
    public final void setDeleteDialog(@NotNull DeletePlaylistDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.deleteDialog = dialog;

    }

    public final void setDialogAddIPTV(@NotNull AddIPTVListDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<set-?>");
        this.dialogAddIPTV = dialog;

    }

    public final void setIptvDao(@NotNull ChannelPlaylistDao dao) {
        Intrinsics.checkNotNullParameter(dao, "<set-?>");
        this.iptvDao = dao;

    }

    public final void setItemPlaylistAdapter(@NotNull ItemPlaylistAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.itemPlaylistAdapter = adapter;

    }

    public final void setPermissionManager(@NotNull PermissionManager manager) {
        Intrinsics.checkNotNullParameter(manager, "<set-?>");
        this.permissionManager = manager;

    }

    @Override
    public void onBackPressed() {
        // Closes the screen through the helper's default-argument form in place of the framework's
        // back handling.
        DialogUtils.finishWithAnimation$default(this, 0, 1, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 111 is handled here; any other code goes straight to the superclass.
        if (requestCode == 111) {
            // A granted Audio permission launches the add dialog's file picker for audio/x-mpegurl
            // (M3U playlist) files; if the picker is null, nothing happens.
            if (getPermissionManager().isGranted(CastType.Audio)) {
                ActivityResultLauncher<String> filePicker = getDialogAddIPTV().getFilePicker();
                if (filePicker != null) {
                    filePicker.launch("audio/x-mpegurl");
                }
            } else {
                // Permission denied: offer to open the app's system settings
                DialogUtils.showCameraPermissionDialog(this,
                        new BooleanCallback(new OpenSettingsAction()));
            }
        }
        // The superclass call runs for every result, including code 111.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setPrefs(@NotNull AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.prefs = appPreferences;
    }

    // Shows the rename/delete menu for a playlist below the given anchor
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showPopupMenu(View anchor, final Playlist playlist) {
        ViewGroup renameView;
        ViewGroup deleteView;
        PopupWindow window;


        // Both rows are looked up in the shared popupView, which setupAdapterAndPopup must have
        // inflated; each call replaces the handlers bound for the previous playlist.
        renameView = (ViewGroup) this.popupView.findViewById(R.id.layout_rename);
        deleteView = (ViewGroup) this.popupView.findViewById(R.id.layout_delete);

        ViewClicks.setOnClick(renameView, 500L, true, new RenameAction(playlist));
        ViewClicks.setOnClick(deleteView, 500L, true, new DeleteAction(playlist));

        window = this.popupWindow;
        // The anchor is the more button passed in by PlaylistMoreAction.
        if (window != null) {
            window.showAsDropDown(anchor);
        }
    }

}
