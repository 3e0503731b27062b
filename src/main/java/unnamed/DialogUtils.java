/*
 * Launches each screen of the app from an Activity, packing any screen arguments into Intent
 * extras under fixed string keys, and also provides finish helpers and a camera permission dialog.
 * Each launcher checks its non-null arguments, builds the Intent, starts it through one of two
 * paths, and then runs the caller's doAfterTask callback. startIntentWithAnimation starts the
 * screen at once with a custom enter animation, while startIntentDeferred wraps the same start in
 * a block passed to ToastUtils.runOnMainThread. A few launchers call startActivity or
 * startActivityForResult directly, with no animation options. The $default variants take a bit
 * mask whose set bits replace matching arguments with fixed defaults before delegating.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.domain.model.Album;
import tvcast.casttv.castchromecast.screencast.domain.model.Artist;
import tvcast.casttv.castchromecast.screencast.domain.model.Audio;
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem;
import tvcast.casttv.castchromecast.screencast.domain.model.Web;
import tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity;
import tvcast.casttv.castchromecast.screencast.feature.detailalbum.DetailAlbumActivity;
import tvcast.casttv.castchromecast.screencast.feature.detailartists.DetailArtistsActivity;
import tvcast.casttv.castchromecast.screencast.feature.detailplaylist.DetailPlaylistActivity;
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity;
import tvcast.casttv.castchromecast.screencast.feature.image_online.ImageOnlineActivity;
import tvcast.casttv.castchromecast.screencast.feature.image_online.PreviewMediaOnlineActivity;
import tvcast.casttv.castchromecast.screencast.feature.iptv.IPTVActivity;
import tvcast.casttv.castchromecast.screencast.feature.iptv.cast.CastIPTVActivity;
import tvcast.casttv.castchromecast.screencast.feature.keyboard.KeyBoardActivity;
import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity;
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity;
import tvcast.casttv.castchromecast.screencast.feature.main.setting.faq.FaqActivity;
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity;
import tvcast.casttv.castchromecast.screencast.feature.music.cast.MusicCastActivity;
import tvcast.casttv.castchromecast.screencast.feature.photos.PhotosActivity;
import tvcast.casttv.castchromecast.screencast.feature.photos.cast.PhotoCastActivity;
import tvcast.casttv.castchromecast.screencast.feature.screen_mirror.ScreenMirrorActivity;
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity;
import tvcast.casttv.castchromecast.screencast.feature.search_device.control.PressControlRemoteActivity;
import tvcast.casttv.castchromecast.screencast.feature.settings.SettingsActivity;
import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity;
import tvcast.casttv.castchromecast.screencast.feature.videos.VideosActivity;
import tvcast.casttv.castchromecast.screencast.feature.videos.cast.VideoCastActivity;
import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity;
import tvcast.casttv.castchromecast.screencast.feature.web.cast.CastWebActivity;

/**
 * Every member is static and the class declares no fields, so the helpers share no state and may
 * be called in any order.
 */
public final class DialogUtils {

    /**
     * Starts the IPTV screen immediately, then runs doAfterTask on the calling thread once
     * startActivity has returned.
     */
    public static final void startIptvActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        // The activity is checked under the name <this>, so a null activity fails at once with an
        // exception whose message names <this> rather than activity.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        // Mask 2 has bit 2 set, so startIntentWithAnimation$default discards the 0 passed here and
        // uses R.anim.intent_anim as the enter animation.
        startIntentWithAnimation$default(activity, new Intent(activity, IPTVActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Hands the channel name, device name, stream link and numeric channel id to the IPTV cast
     * screen before starting it on the deferred path.
     */
    public static final void startCastIptvActivity(
            @NonNull Activity activity,
            @NonNull String nameChannel,
            @NonNull String nameDevice,
            @NonNull String linkChannel,
            long channelId,
            @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(nameChannel, "nameChannel");
        Intrinsics.checkNotNullParameter(nameDevice, "nameDevice");
        Intrinsics.checkNotNullParameter(linkChannel, "linkChannel");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, CastIPTVActivity.class);
        intent.putExtra("NAME_CHANNEL", nameChannel);
        intent.putExtra("NAME_DEVICE", nameDevice);
        intent.putExtra("LINK_CHANNEL", linkChannel);
        // channelId is stored as a long extra, so the receiving screen must read it with a long
        // getter to get this value back.
        intent.putExtra("ID_CHANNEL", channelId);
        // The start is handed to runOnMainThread, so doAfterTask below runs after the hand-off,
        // not necessarily after the new screen has begun launching.
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the online image screen on the immediate, animated path.
     */
    public static final void startImageOnlineActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentWithAnimation$default(activity, new Intent(activity, ImageOnlineActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Passes isKill to the language screen as a boolean extra and starts it on the deferred path.
     */
    public static final void startLanguageActivity(@NonNull Activity activity, boolean isKill, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.putExtra("isKill", isKill);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * When bit 1 of mask is set, isKill becomes false; for example, mask 1 with isKill true still
     * sends false to the language screen.
     */
    public static void startLanguageActivity$default(Activity activity, boolean isKill, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isKill = false;
        }
        startLanguageActivity(activity, isKill, doAfterTask);
    }

    /**
     * Opens the main screen with an isPurchased extra on the immediate, animated path, unlike
     * startMainActivity, which goes through runOnMainThread.
     */
    public static final void startMainWithPurchase(@NonNull Activity activity, boolean isPurchased, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, NewMainActivity.class);
        intent.putExtra("isPurchased", isPurchased);
        startIntentWithAnimation$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * With bit 1 of mask set, isPurchased is forced to false before delegating.
     */
    public static void startMainWithPurchase$default(Activity activity, boolean isPurchased, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isPurchased = false;
        }
        startMainWithPurchase(activity, isPurchased, doAfterTask);
    }

    /**
     * Opens the music screen on the immediate, animated path.
     */
    public static final void startMusicActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentWithAnimation$default(activity, new Intent(activity, MusicActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the same NewMainActivity as startMainWithPurchase, but on the deferred path and with
     * no isPurchased extra in the Intent.
     */
    public static final void startMainActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, NewMainActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Sends the image list as a String ArrayList extra together with the starting index;
     * indexImage is not checked against the size of listImage here.
     */
    public static final void startPhotoCastActivity(@NonNull Activity activity, @NonNull ArrayList<String> listImage, int indexImage, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, PhotoCastActivity.class);
        intent.putStringArrayListExtra("LIST_IMAGE", listImage);
        intent.putExtra("INDEX_IMAGE", indexImage);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the photos screen on the immediate, animated path.
     */
    public static final void startPhotosActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentWithAnimation$default(activity, new Intent(activity, PhotosActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the remote control screen on the deferred path, with R.anim.start_anim as its enter
     * animation.
     */
    public static final void startRemoteControlActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, PressControlRemoteActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Passes the position to open under POSITION_IMAGE and starts the preview screen on the
     * deferred path.
     */
    public static final void startPreviewImageOnlineActivity(@NonNull Activity activity, int positionImage, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, PreviewMediaOnlineActivity.class);
        intent.putExtra("POSITION_IMAGE", positionImage);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the screen mirror screen on the deferred path.
     */
    public static final void startScreenMirrorActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, ScreenMirrorActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Starts device search for a result, so the outcome comes back to this activity's
     * onActivityResult under requestCode; no animation options are passed.
     */
    public static final void startSearchDeviceActivity(@NonNull Activity activity, boolean isConnectFromHome, int requestCode, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, SearchDeviceActivity.class);
        intent.putExtra("IS_CONNECT_FROM_HOME", isConnectFromHome);
        activity.startActivityForResult(intent, requestCode);
        doAfterTask.invoke();
    }

    /**
     * Each bit replaces one argument: with mask 2 and isConnectFromHome true, bit 1 is clear so
     * true is kept, and bit 2 is set so requestCode becomes 2002.
     */
    public static void startSearchDeviceActivity$default(Activity activity, boolean isConnectFromHome, int requestCode, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isConnectFromHome = false;
        }
        if ((mask & 2) != 0) {
            requestCode = 2002;
        }
        startSearchDeviceActivity(activity, isConnectFromHome, requestCode, doAfterTask);
    }

    /**
     * Opens the settings screen on the deferred path.
     */
    public static final void startSettingsActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, SettingsActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the tutorial screen on the deferred path.
     */
    public static final void startTutorialActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, TutorialActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Uses the same LIST_IMAGE and INDEX_IMAGE keys as the photo cast launcher, but the list holds
     * VideoItem values.
     */
    public static final void startVideoCastActivity(@NonNull Activity activity, @NonNull ArrayList<VideoItem> listImage, int indexImage, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, VideoCastActivity.class);
        // A fresh ArrayList copy is stored through the Serializable overload of putExtra, so
        // changes the caller makes to listImage after this line do not reach the extra.
        intent.putExtra("LIST_IMAGE", new ArrayList(listImage));
        intent.putExtra("INDEX_IMAGE", indexImage);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Opens the videos screen on the immediate, animated path.
     */
    public static final void startVideosActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentWithAnimation$default(activity, new Intent(activity, VideosActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Stores the Web value under TYPE_CAST_WEB and starts the web screen on the immediate,
     * animated path.
     */
    public static final void startWebActivity(@NonNull Activity activity, @NonNull Web web, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(web, "web");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("TYPE_CAST_WEB", web);
        startIntentWithAnimation$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Finishes the activity, then sets the transition so the returning screen enters with
     * R.anim.enter_anim and this one leaves with exitAnim.
     */
    public static final void finishWithAnimation(@NonNull final Activity activity, final int exitAnim) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // overridePendingTransition only shapes a transition that has already been requested by
        // finish or startActivity, so finish must come first.
        activity.finish();
        ToastUtils.runOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                activity.overridePendingTransition(R.anim.enter_anim, exitAnim);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * When bit 1 of mask is set, exitAnim becomes R.anim.finish_anim; with mask 0, the caller's
     * animation is kept.
     */
    public static void finishWithAnimation$default(Activity activity, int exitAnim, int mask, Object handler) {
        if ((mask & 1) != 0) {
            exitAnim = R.anim.finish_anim;
        }
        finishWithAnimation(activity, exitAnim);
    }

    /**
     * Takes the same steps as finishWithAnimation; only the default exit animation chosen by its
     * $default bridge differs.
     */
    public static final void finishWithExitAnimation(@NonNull final Activity activity, final int exitAnim) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.finish();
        ToastUtils.runOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                activity.overridePendingTransition(R.anim.enter_anim, exitAnim);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * When bit 1 of mask is set, exitAnim becomes R.anim.finish_exit_anim instead of the
     * finish_anim default used by finishWithAnimation.
     */
    public static void finishWithExitAnimation$default(Activity activity, int exitAnim, int mask, Object handler) {
        if ((mask & 1) != 0) {
            exitAnim = R.anim.finish_exit_anim;
        }
        finishWithExitAnimation(activity, exitAnim);
    }

    /**
     * Reports the user's choice as a Boolean: true for GO TO SETTINGS and false for DISMISS. The
     * helper opens no settings screen itself, so the caller must act on true. No cancel listener
     * is set, so closing the dialog by back press or an outside tap never invokes callback.
     */
    public static final void showCameraPermissionDialog(@NonNull Activity activity, @NonNull final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        new AlertDialog.Builder(activity)
                .setTitle("Permission Required")
                .setMessage("Camera access needed. Go to Android settings, tap permissions, and tap allow.")
                .setPositiveButton("GO TO SETTINGS", (dialog, which) -> {
                    notifyPermissionGranted(callback, dialog, which);
                })
                .setNegativeButton("DISMISS", (dialog, which) -> {
                    notifyPermissionDenied(callback, dialog, which);
                })
                .show();
    }

    /**
     * Passes Boolean.TRUE whatever dialog and which are; AlertDialog closes itself after a button
     * click, so no dismiss call is needed here.
     */
    public static final void notifyPermissionGranted(Function1 callback, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(Boolean.TRUE);
    }

    /**
     * Does the same as notifyPermissionGranted but reports Boolean.FALSE.
     */
    public static final void notifyPermissionDenied(Function1 callback, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(Boolean.FALSE);
    }

    /**
     * Starts the keyboard screen with plain startActivity and no animation options, then runs
     * doAfterTask once that call returns.
     */
    public static final void startKeyBoardActivity(@NonNull Activity activity, boolean flag, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        activity.startActivity(new Intent(activity, KeyBoardActivity.class));
        doAfterTask.invoke();
    }

    /**
     * When bit 1 of mask is set, flag becomes true before delegating.
     */
    public static void startKeyBoardActivity$default(Activity activity, boolean flag, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            flag = true;
        }
        startKeyBoardActivity(activity, flag, doAfterTask);
    }

    /**
     * Builds the animation options and starts the intent inside a block given to
     * ToastUtils.runOnMainThread, so the start happens whenever that helper runs the block;
     * activity and intent are captured and must still be usable then.
     */
    public static final void startIntentDeferred(@NonNull final Activity activity, @NonNull final Intent intent, final int enterAnim) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ToastUtils.runOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // makeCustomAnimation takes the new screen's enter animation first and the
                // launching screen's exit animation second, so here the current activity leaves
                // with R.anim.enter_anim.
                ActivityOptionsCompat activityOptionsCompatMakeCustomAnimation = ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, R.anim.enter_anim);
                Intrinsics.checkNotNullExpressionValue(activityOptionsCompatMakeCustomAnimation, "makeCustomAnimation(...)");
                // The options become a Bundle that startActivity applies to this one launch only.
                activity.startActivity(intent, activityOptionsCompatMakeCustomAnimation.toBundle());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only bit 2 is tested; every launcher here passes mask 2, so the 0 it supplies is replaced by
     * R.anim.start_anim.
     */
    public static void startIntentDeferred$default(Activity activity, Intent intent, int enterAnim, int mask, Object handler) {
        if ((mask & 2) != 0) {
            enterAnim = R.anim.start_anim;
        }
        startIntentDeferred(activity, intent, enterAnim);
    }

    /**
     * Builds the same options as startIntentDeferred but starts the intent directly, so the start
     * has already been requested when this method returns.
     */
    public static final void startIntentWithAnimation(@NonNull Activity activity, @NonNull Intent intent, int enterAnim) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ActivityOptionsCompat activityOptionsCompatMakeCustomAnimation = ActivityOptionsCompat.makeCustomAnimation(activity, enterAnim, R.anim.enter_anim);
        Intrinsics.checkNotNullExpressionValue(activityOptionsCompatMakeCustomAnimation, "makeCustomAnimation(...)");
        activity.startActivity(intent, activityOptionsCompatMakeCustomAnimation.toBundle());
    }

    /**
     * Only bit 2 is tested: mask 2 replaces enterAnim with R.anim.intent_anim, while mask 0 keeps
     * the caller's value.
     */
    public static void startIntentWithAnimation$default(Activity activity, Intent intent, int enterAnim, int mask, Object handler) {
        if ((mask & 2) != 0) {
            enterAnim = R.anim.intent_anim;
        }
        startIntentWithAnimation(activity, intent, enterAnim);
    }

    /**
     * Opens the camera screen on the deferred path.
     */
    public static final void startCameraActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        startIntentDeferred$default(activity, new Intent(activity, CameraActivity.class), 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Stores the caller's own list under LIST_AUDIO rather than a copy, so changes to listImage
     * made before the deferred start runs can change what the extra holds.
     */
    public static final void startMusicCastActivity(@NonNull Activity activity, @NonNull ArrayList<Audio> listImage, int indexAudio, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, MusicCastActivity.class);
        intent.putExtra("LIST_AUDIO", listImage);
        intent.putExtra("INDEX_AUDIO", indexAudio);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Works like startSearchDeviceActivity, but the request code is fixed at 3003, so results
     * arrive in onActivityResult under 3003 rather than the 2002 default.
     */
    public static final void startSearchDeviceForResult(@NonNull Activity activity, boolean isConnectFromHome, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, SearchDeviceActivity.class);
        intent.putExtra("IS_CONNECT_FROM_HOME", isConnectFromHome);
        activity.startActivityForResult(intent, 3003);
        doAfterTask.invoke();
    }

    /**
     * When bit 1 of mask is set, isConnectFromHome becomes false before delegating.
     */
    public static void startSearchDeviceForResult$default(Activity activity, boolean isConnectFromHome, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isConnectFromHome = false;
        }
        startSearchDeviceForResult(activity, isConnectFromHome, doAfterTask);
    }

    /**
     * Passes the URL, its title and the isVideo flag under URL_CAST_VIDEO, TITLE_VIDEO and
     * IS_VIDEO, then starts the web cast screen on the deferred path.
     */
    public static final void startCastWebActivity(@NonNull Activity activity, @NonNull String linkCastUrl, @NonNull String titleUrl, boolean isVideo, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(linkCastUrl, "linkCastUrl");
        Intrinsics.checkNotNullParameter(titleUrl, "titleUrl");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, CastWebActivity.class);
        intent.putExtra("URL_CAST_VIDEO", linkCastUrl);
        intent.putExtra("TITLE_VIDEO", titleUrl);
        intent.putExtra("IS_VIDEO", isVideo);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Stores the album under ALBUM_DATA and starts its detail screen on the deferred path.
     */
    public static final void startAlbumDetailActivity(@NonNull Activity activity, @NonNull Album albumData, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(albumData, "albumData");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, DetailAlbumActivity.class);
        intent.putExtra("ALBUM_DATA", albumData);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Stores the artist under DATA_ARTISTS and starts its detail screen on the deferred path.
     */
    public static final void startArtistDetailActivity(@NonNull Activity activity, @NonNull Artist dataArtists, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(dataArtists, "dataArtists");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, DetailArtistsActivity.class);
        intent.putExtra("DATA_ARTISTS", dataArtists);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Stores playlistId as a long under ID_PLAYLIST, so it must be read back with a long getter.
     */
    public static final void startPlaylistDetailActivity(@NonNull Activity activity, long playlistId, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, DetailPlaylistActivity.class);
        intent.putExtra("ID_PLAYLIST", playlistId);
        startIntentDeferred$default(activity, intent, 0, 2, null);
        doAfterTask.invoke();
    }

    /**
     * Starts the FAQ screen with plain startActivity and no animation options.
     */
    public static final void startFaqActivity(@NonNull Activity activity, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        activity.startActivity(new Intent(activity, FaqActivity.class));
        doAfterTask.invoke();
    }

    /**
     * Starts the purchase screen for a result with IS_START_MAIN set, so the outcome returns to
     * onActivityResult under requestCode.
     */
    public static final void startIapForResult(@NonNull Activity activity, boolean isStartMain, int requestCode, @NonNull Function0<Unit> doAfterTask) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(doAfterTask, "doAfterTask");
        Intent intent = new Intent(activity, IAPActivity.class);
        intent.putExtra("IS_START_MAIN", isStartMain);
        activity.startActivityForResult(intent, requestCode);
        doAfterTask.invoke();
    }

    /**
     * Mask 3 sets both defaults, making isStartMain false and requestCode 1001; mask 2 keeps the
     * caller's isStartMain and replaces only the code.
     */
    public static void startIapForResult$default(Activity activity, boolean isStartMain, int requestCode, Function0 doAfterTask, int mask, Object handler) {
        if ((mask & 1) != 0) {
            isStartMain = false;
        }
        if ((mask & 2) != 0) {
            requestCode = 1001;
        }
        startIapForResult(activity, isStartMain, requestCode, doAfterTask);
    }
}
