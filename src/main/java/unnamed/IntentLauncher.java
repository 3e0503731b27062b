/*
 * Opens system and external screens from an injected Context by building Android intents: the
 * app's settings page, fixed terms, privacy, subscription and store addresses, a share sheet, a
 * prefilled support email and a browser. Every launch ends in startActivityNewTask, which adds a
 * flag and starts the intent. Most callers go through startIntentOrChooser, which starts the
 * intent directly when an activity resolves it and otherwise wraps it in a chooser. The view
 * methods add extra flags first and, on ActivityNotFoundException, retry with a plain intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import tvcast.casttv.castchromecast.screencast.R;

public final class IntentLauncher {

    /**
     * All intents are started from this context, which also supplies the package name and string
     * resources.
     */
    public final Context context;

    public final AppPreferences prefs;

    public static final int REQUEST_CODE_123 = 123;
    public static final int REQUEST_CODE_456 = 456;
    public static final int REQUEST_CODE_789 = 789;
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_1002 = 1002;

    public static final Companion Companion = new Companion();

    @Inject
    public IntentLauncher(Context context, AppPreferences prefs) {
        super();
        this.context = context;
        this.prefs = prefs;
    }

    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package-scheme data points the settings screen at this app's own package name.
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
        // A direct start is tried first; any exception falls back to startIntentOrChooser, which
        // checks resolution before trying again.
        try {
            startActivityNewTask(intent);
        } catch (Exception unused) {
            startIntentOrChooser(intent);
        }
    }

    public final void openTermsOfService() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/terms"));
        intent.addFlags(1208483840);
        try {
            startIntentOrChooser(intent);
        } catch (ActivityNotFoundException unused) {
            // The retry drops the flags added above but keeps the same address.
            startIntentOrChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/terms")));
        }
    }

    public final void openPrivacyPolicy() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/privacy-policy"));
        intent.addFlags(1208483840);
        try {
            startIntentOrChooser(intent);
        } catch (ActivityNotFoundException unused) {
            startIntentOrChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/privacy-policy")));
        }
    }

    public final void openSubscriptions() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
            intent.addFlags(1208483840);
            startIntentOrChooser(intent);
        } catch (ActivityNotFoundException unused) {
            // Retries with a plain intent, without the extra flags
            final class OpenSubscriptionsFallback extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    openWithoutFlags();
                    return Unit.INSTANCE;
                }

                public final void openWithoutFlags() {
                    IntentLauncher.launchFromInner(IntentLauncher.this,
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/account/subscriptions")));
                }

                public OpenSubscriptionsFallback() {
                    super(0);
                }
            }
            // The fallback is handed to ToastUtils.runSafely as a no-argument function rather than
            // called directly; its invoke starts a plain intent for the same subscriptions
            // address.
            ToastUtils.runSafely(new OpenSubscriptionsFallback());
        }
    }

    /**
     * Static bridge that lets the local fallback class start an intent through the given
     * launcher's startIntentOrChooser.
     */
    public static final void launchFromInner(IntentLauncher launcher, Intent intent) {
        launcher.startIntentOrChooser(intent);
    }

    public final void openStoreListing() {
        // The store-scheme address needs an app that handles it; if none is found, the catch opens
        // the same listing through a web address.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=tvcast.casttv.castchromecast.screencast"));
        intent.addFlags(1208483840);
        try {
            startIntentOrChooser(intent);
        } catch (ActivityNotFoundException unused) {
            startIntentOrChooser(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=tvcast.casttv.castchromecast.screencast")));
        }
    }

    public final void shareApp() {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.app_name));
            // trimIndent removes the blank first and last lines and the shared indentation,
            // leaving the recommendation sentence and the listing link as the message.
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent( "\n                " + "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=tvcast.casttv.castchromecast.screencast       \n                \n                "));
            Intent intentCreateChooser = Intent.createChooser(intent, "choose one");
            // The chooser is started without a resolution check, and any exception here ends the
            // method with nothing shown.
            startActivityNewTask(intentCreateChooser);
        } catch (Exception unused) {
        }
    }

    public final void sendSupportEmail() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A SENDTO intent with an empty mailto address limits handlers to email apps, while the
        // recipient comes from the EMAIL extra.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.app_name) + " Support");
        String str = "Package: " + this.context.getPackageName() + "\n";
        String str2 = "Device: " + Build.BRAND + " " + Build.MODEL + "\n";
        String str3 = "SDK: " + Build.VERSION.SDK_INT + "\n";
        // The body opens with blank lines and a divider so the user types above the diagnostics:
        // package name, a fixed version, brand and model, and SDK level, for example "SDK: 33".
        intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n--- Please write your message above this line ---\n\n" + str + "Version: 44.0\n" + str2 + str3);
        startIntentOrChooser(intent);
    }

    public final void startActivityNewTask(Intent intent) {
        // Every launch path ends here, so this flag is added to each intent, including chooser
        // wrappers.
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }

    public final void startIntentOrChooser(Intent intent) {
        // resolveActivity returns null when no installed activity handles the intent; in that case
        // a chooser with no title is started instead.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            startActivityNewTask(intent);
            return;
        }
        Intent intentCreateChooser = Intent.createChooser(intent, null);
        startActivityNewTask(intentCreateChooser);
    }

    public final void openInBrowser(String uri) {
        try {
            // The selector intent asks for an app in the browser category, with the given URI set
            // as the data it opens; any failure logs the stack trace and shows a toast.
            Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
            intent.setData(Uri.parse(uri));
            startActivityNewTask(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, R.string.open_browser_failed, 0).show();
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
