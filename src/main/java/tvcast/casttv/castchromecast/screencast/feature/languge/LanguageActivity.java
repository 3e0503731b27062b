/*
 * Language picker screen that shows an injected LanguageAdapter in the binding's recycler view.
 * The Done button stores the adapter's selected language code in AppPreferences and marks the
 * choice as made. The next step depends on the boolean isKill intent extra, which is read once
 * through a lazy delegate. When it is true, Done restarts NewMainActivity in a fresh task; when it
 * is false, Done opens an in-app purchase flow whose callback finishes this screen. Back press
 * also checks the flag: without it NewMainActivity is started first, and either way the screen
 * finishes.
 */
package tvcast.casttv.castchromecast.screencast.feature.languge;

import android.content.Intent;
import android.view.View;

import com.basic.common.widget.LsCardView;

import tvcast.casttv.castchromecast.screencast.domain.model.Language;
import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity;

import unnamed.DialogUtils;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.AppPreferences;
import unnamed.Invokable;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LanguageAdapter;
import unnamed.LanguageBinding;
import unnamed.ResourceIds;
import androidx.annotation.NonNull;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.OnBackPressedCallback;
import tvcast.casttv.castchromecast.screencast.R;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.Unit;
import unnamed.ViewClicks;
import unnamed.WindowInsetsHelper;

@AndroidEntryPoint
@SourceDebugExtension("SMAP\nLanguageActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LanguageActivity.kt\ntvcast/casttv/castchromecast/screencast/feature/languge/LanguageActivity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,78:1\n1#2:79\n*E\n")
public final class LanguageActivity extends Hilt_LanguageActivity<LanguageBinding> {
    /**
     * Filled by Hilt member injection; code reads it through getLanguageAdapter, which throws if
     * injection has not run yet.
     */
    @Inject
    public LanguageAdapter languageAdapter;

    /**
     * Injected preference store written by the Done handler; accessed through getPrefs with the
     * same uninitialized check.
     */
    @Inject
    public AppPreferences prefs;

    /**
     * The lambda runs on the first isKill call, and its Boolean is cached for every later call.
     */
    @NonNull
    public final Lazy killFlag$delegate = LazyKt.lazy(new IsKillLambda());

    public LanguageActivity() {
        super(LanguageBindingInflater.INSTANCE);
    }

    public final boolean isKill() {
        // Unboxes the cached lazy value; the extra is read from the intent only once, even if the
        // intent changes later.
        return ((Boolean) this.killFlag$delegate.getValue()).booleanValue();
    }

    private final void setupLayoutListeners() {
    }

    private final void setupRecyclerView() {
        ((LanguageBinding) getBinding()).recyclerView.setAdapter(getLanguageAdapter());
    }

    @Override
    public void setupViews() {
        // The status bar and the navigation bar use the same system_bar colour resource.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.system_bar));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.system_bar));
        WindowInsetsHelper.applyStatusBarInsets(this);
        WindowInsetsHelper.applyNavigationBarInsets(this);
        setupLayoutListeners();
        // The adapter is attached before the click listeners, so Done reads its selection from the
        // list that is on screen.
        setupRecyclerView();
        setupClickListeners();
    }

    @NonNull
    public final LanguageAdapter getLanguageAdapter() {
        LanguageAdapter languageAdapter2 = this.languageAdapter;
        if (languageAdapter2 != null) {
            return languageAdapter2;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming the field; the return null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
        return null;
    }

    @NonNull
    public final AppPreferences getPrefs() {
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final void setLanguageAdapter(@NonNull LanguageAdapter languageAdapter2) {
        // Rejects a null argument with Kotlin's parameter check before the field is replaced.
        Intrinsics.checkNotNullParameter(languageAdapter2, "<set-?>");
        this.languageAdapter = languageAdapter2;
    }

    public final void setPrefs(@NonNull AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        this.prefs = appPreferences;
    }

    public final void setupClickListeners() {
        // Tied to this activity as a lifecycle owner and enabled from the start, so
        // BackPressedHandler takes over back presses in place of the default behaviour.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new BackPressedHandler());
        LsCardView lsCardView = ((LanguageBinding) getBinding()).viewDone;
        Intrinsics.checkNotNullExpressionValue(lsCardView, "viewDone");
        // Clicks on the Done card are delivered to ViewDoneClick through ViewClicks.setOnClick.
        ViewClicks.setOnClick(lsCardView, 500L, true, new ViewDoneClick());
    }

    /**
     * Static accessor that lets the inner handler classes read the lazy isKill value.
     */
    public static final boolean access$isKillRequested(LanguageActivity languageActivity) {
        return languageActivity.isKill();
    }

    public final class ViewDoneClick extends Lambda implements Function1 {
        public ViewDoneClick() {
            super(1);
        }

        public final void onClick(@NonNull View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // The result is null when the adapter has no selection; the code below then writes no
            // preferences but still navigates.
            Language selectedLanguage = LanguageActivity.this.getLanguageAdapter().getSelectedLanguage();
            String languageCode;
            if (selectedLanguage != null) {
                languageCode = selectedLanguage.getLanguage();
            } else {
                languageCode = null;
            }
            LanguageActivity languageActivity = LanguageActivity.this;
            if (languageCode != null) {
                // The language code and the selected marker are written together, so
                // languageSelected becomes true only when a code was actually stored.
                languageActivity.getPrefs().language().set(languageCode);
                languageActivity.getPrefs().languageSelected().set(Boolean.TRUE);
            }
            if (LanguageActivity.access$isKillRequested(LanguageActivity.this)) {
                Intent intent = new Intent(LanguageActivity.this, NewMainActivity.class);
                // These are Intent's NEW_TASK, CLEAR_TASK, SINGLE_TOP and CLEAR_TOP flags;
                // together they start NewMainActivity as the only activity in a new task, which
                // also removes this screen.
                intent.addFlags(268435456);
                intent.addFlags(32768);
                intent.addFlags(536870912);
                intent.addFlags(67108864);
                LanguageActivity.this.startActivity(intent);
            } else {
                LanguageActivity languageActivity2 = LanguageActivity.this;
                // This screen stays open during the purchase flow; OnSubmitRunnable is the
                // callback that finishes it when invoked.
                DialogUtils.startIapForResult$default(languageActivity2, true, 0, new OnSubmitRunnable(languageActivity2), 2, null);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // Function1 bridge: casts the argument to View, runs onClick, and returns Unit.
            onClick((View) obj);
            return Unit.INSTANCE;
        }

        public final class OnSubmitRunnable extends Lambda implements Function0 {
            /**
             * Holds the language screen so the purchase callback can finish it.
             */
            public final LanguageActivity activity1;

            public OnSubmitRunnable(LanguageActivity languageActivity) {
                super(0);
                this.activity1 = languageActivity;
            }

            @Override
            public Object invoke() {
                achilles();
                return Unit.INSTANCE;
            }

            public final void achilles() {
                // Finishes only the language screen; unlike the isKill branch, it starts no new
                // activity.
                activity1.finish();
            }
        }
    }

    public final class BackPressedHandler extends Lambda implements Function1 {
        public BackPressedHandler() {
            super(1);
        }

        public final void onBackPressed(@NonNull OnBackPressedCallback onBackPressedScope) {
            Intrinsics.checkNotNullParameter(onBackPressedScope, "$this$addCallback");
            // When isKill is false, NewMainActivity is opened before finishing; when it is true,
            // the screen just finishes.
            if (!LanguageActivity.access$isKillRequested(LanguageActivity.this)) {
                LanguageActivity.this.startActivity(new Intent(LanguageActivity.this, NewMainActivity.class));
            }
            LanguageActivity.this.finish();
        }

        @Override
        public Object invoke(Object obj) {
            // Function1 bridge from addCallback: casts to OnBackPressedCallback and returns Unit.
            onBackPressed((OnBackPressedCallback) obj);
            return Unit.INSTANCE;
        }
    }

    // Reads the "isKill" extra lazily from the launching intent.
    public final class IsKillLambda extends Lambda<Boolean> implements Function0<Boolean> {
        public IsKillLambda() {
            super(0);
        }

        @Override
        @NonNull
        public final Boolean invoke() {
            // Defaults to false when the launching intent carries no isKill extra.
            return Boolean.valueOf(LanguageActivity.this.getIntent().getBooleanExtra("isKill", false));
        }
    }
}
