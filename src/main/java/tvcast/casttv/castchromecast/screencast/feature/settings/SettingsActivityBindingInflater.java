/*
 * A singleton function reference that inflates ActivitySettingsBinding from a LayoutInflater and
 * is passed to the activity base class as its binding factory.
 */
package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.view.LayoutInflater;

import unnamed.ActivitySettingsBinding;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SettingsActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
  public static final SettingsActivityBindingInflater INSTANCE = new SettingsActivityBindingInflater();

  public SettingsActivityBindingInflater() {
    // Arity 1, the owner class and the JVM signature together describe
    // ActivitySettingsBinding.inflate(LayoutInflater) as the referenced function.
    super(1, ActivitySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivitySettingsBinding;", 0);
  }

  @NotNull
  public final ActivitySettingsBinding invoke(@NotNull LayoutInflater p0) {
    // A null inflater throws here, before inflate is called.
    Intrinsics.checkNotNullParameter(p0, "p0");
    return ActivitySettingsBinding.inflate(p0);
  }

  @Override
  public Object invoke(Object p1) {
    // Function1 bridge: casts the argument to the typed invoke.
    return invoke((LayoutInflater) p1);
  }
}
