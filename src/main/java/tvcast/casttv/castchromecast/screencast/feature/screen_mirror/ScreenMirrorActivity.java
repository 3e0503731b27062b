/*
 * Shows the screen-mirror page, which has a back icon and a start-mirroring card. setupViews sets
 * both system bars to the media_system_bar colour, applies bar insets, and attaches the click
 * handlers. Tapping the card opens the system cast settings when casting is supported, and
 * otherwise shows a toast. Prefs, the cast session model and the ad popup are injected through the
 * Hilt base. Their getters throw an uninitialized-property exception if they are read before
 * injection has filled the fields.
 */
package tvcast.casttv.castchromecast.screencast.feature.screen_mirror;

import android.content.Intent;
import android.view.View;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;

import unnamed.DialogUtils;
import unnamed.ActivityScreenMirrorBinding;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AppPreferences;
import unnamed.CastSessionViewModel;
import unnamed.ContextExtensions;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import unnamed.PopupWatchAds;
import unnamed.ResourceIds;
import tvcast.casttv.castchromecast.screencast.R;
import unnamed.ViewExtensionsKt;
import kotlin.Unit;
import unnamed.ViewClicks;
import unnamed.WindowInsetsHelper;

@AndroidEntryPoint
public final class ScreenMirrorActivity extends Hilt_ScreenMirrorActivity<ActivityScreenMirrorBinding> {

    @Inject
    public AppPreferences prefs;
    @Inject
    public CastSessionViewModel config;
    @Inject
    public PopupWatchAds popupWatchAds;

    public ScreenMirrorActivity() {
        // The shared inflater is passed to the base constructor, so the base can build
        // ActivityScreenMirrorBinding from a LayoutInflater.
        super(ScreenMirrorActivity$Inflater.INSTANCE);
    }


    private void setupEmpty() {

    }

    private void setupClickListeners() {
        ActivityScreenMirrorBinding binding = getBinding();
        LsImageView iconBack = binding.iconBack;
        // The back icon goes through onBackPressed, so it gets the same animated finish as the
        // system back action.
        ViewClicks.setOnClick(iconBack, 500L, true, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NonNull View view) {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        LsCardView lsCardView = binding.startMirroringCardView;
        ViewClicks.setOnClick(lsCardView, 500L, true, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NonNull View view) {
                // When casting is unsupported, the handler shows the castNotAvailable toast and
                // returns without trying to open settings.
                if (!ContextExtensions.isCastSupported(ScreenMirrorActivity.this)) {
                    String string = ScreenMirrorActivity.this.getString(R.string.castNotAvailable);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewExtensionsKt.showToast(ScreenMirrorActivity.this, string);
                    return Unit.INSTANCE;
                }

                // startActivity can throw, for example ActivityNotFoundException when no app
                // handles the cast settings action; the catch logs it and shows a toast instead of
                // crashing.
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e) {
                    e.printStackTrace();
                    String string = ScreenMirrorActivity.this.getString(R.string.cannotOpenCastSettings);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewExtensionsKt.showToast(ScreenMirrorActivity.this, string);
                }
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void setupViews() {
        // The status bar and navigation bar get the same colour resource.
        getWindow().setStatusBarColor(ContextExtensions.getColorCompat(this, R.color.media_system_bar));
        getWindow().setNavigationBarColor(ContextExtensions.getColorCompat(this, R.color.media_system_bar));

        WindowInsetsHelper.applyStatusBarInsets(this);
        WindowInsetsHelper.applyNavigationBarInsets(this);

        // setupEmpty currently does nothing; click handlers are attached last, after the window
        // styling.
        setupEmpty();
        setupClickListeners();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with DialogUtils' animated finish, using the
        // default-argument form so its optional parameter takes its default value.
        DialogUtils.finishWithAnimation$default(this, 0, 1, null);
    }

    /**
     * Returns the injected value, or throws UninitializedPropertyAccessException naming "prefs" if
     * injection has not run. The trailing return null is never reached because that call always
     * throws.
     */
    public final AppPreferences getPrefs() {
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final void setPrefs(AppPreferences appPreferences) {
        // A null argument throws instead of clearing the field, so the field can only be replaced
        // with a real instance.
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.prefs = appPreferences;
    }

    /**
     * Same rule as getPrefs: throws naming "config" when the field is still null.
     */
    public final CastSessionViewModel getConfig() {
        CastSessionViewModel castSessionViewModel = this.config;
        if (castSessionViewModel != null) {
            return castSessionViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        return null;
    }

    public final void setConfig(CastSessionViewModel castSessionViewModel) {
        Intrinsics.checkNotNullParameter(castSessionViewModel, "<set-?>");
        this.config = castSessionViewModel;
    }

    /**
     * Throws naming "popupWatchAds" if read before injection has assigned it.
     */
    public final PopupWatchAds getPopupWatchAds() {
        PopupWatchAds popupWatchAds = this.popupWatchAds;
        if (popupWatchAds != null) {
            return popupWatchAds;
        }
        Intrinsics.throwUninitializedPropertyAccessException("popupWatchAds");
        return null;
    }

    public final void setPopupWatchAds(PopupWatchAds popupWatchAds) {
        // Null is rejected, just as in the other setters.
        Intrinsics.checkNotNullParameter(popupWatchAds, "<set-?>");
        this.popupWatchAds = popupWatchAds;
    }
}
