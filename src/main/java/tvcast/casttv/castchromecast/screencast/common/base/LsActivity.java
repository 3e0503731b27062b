/*
 * Base activity for screens built on a view binding. A subclass passes a function that inflates
 * its binding type, and the binding is created lazily the first time it is read. In onCreate the
 * saved language is applied to the resources, the binding root becomes the content view, and then
 * setupViews runs, so subclasses build their UI against an inflated binding. The colorManager and
 * lsPrefs fields are filled by injection, and their getters throw if read while still null.
 */
package tvcast.casttv.castchromecast.screencast.common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.LazyKt;
import unnamed.AppPreferences;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;
import unnamed.ColorManager;
import androidx.annotation.Nullable;

public abstract class LsActivity<VB extends ViewBinding> extends AppCompatActivity {
   /**
    * Function that builds the binding from a LayoutInflater; only the lazy binding factory calls
    * it.
    */
   @NotNull
   public final Function1<LayoutInflater, VB> bindingInflater;
   @Inject
   public ColorManager colorManager;
   @Inject
   public AppPreferences lsPrefs;
   public boolean ready;
   /**
    * Holds the binding once it is created; every later getBinding returns the same instance.
    */
   @NotNull
   private final Lazy binding;

   public LsActivity(@NotNull Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
      super();
      Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
      this.bindingInflater = (Function1)bindingInflater;
      // Inflates the view binding lazily on first access
      final class BindingFactory extends Lambda<VB> implements Function0<VB> {
         public BindingFactory() {
            super(0);
         }

         @Override
         @NotNull
         public final VB invoke() {
            Function1<LayoutInflater, VB> inflater = LsActivity.this.getBindingInflater();
            LayoutInflater layoutInflater = LsActivity.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            return (VB)inflater.invoke(layoutInflater);
         }
      }
      // Deferred because the activity has no usable context inside its constructor, so the
      // inflater could not be fetched here; the first getBinding, in onCreate, does the inflation.
      this.binding = LazyKt.lazy(new BindingFactory());
   }

   @NotNull
   public final VB getBinding() {
      return (VB)this.binding.getValue();
   }

   @NotNull
   public final Function1<LayoutInflater, VB> getBindingInflater() {
      return this.bindingInflater;
   }

   @NotNull
   public final ColorManager getColorManager() {
      // Reading the field before injection throws UninitializedPropertyAccessException instead of
      // returning null.
      ColorManager colorManager = this.colorManager;
      if (colorManager != null) {
         return colorManager;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("colorManager");
         return null;
      }
   }

   @NotNull
   public final AppPreferences getLsPrefs() {
      AppPreferences lsPrefs = this.lsPrefs;
      if (lsPrefs != null) {
         return lsPrefs;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
         return null;
      }
   }

   /**
    * Builds a Locale from a language code such as "fr", sets it on the resources' current
    * Configuration object and pushes that object back through updateConfiguration. Strings looked
    * up from these resources afterwards, including during layout inflation, resolve in that
    * locale.
    */
   public final void updateLanguage(@NotNull String language) {
      Intrinsics.checkNotNullParameter(language, "language");
      Locale newLocale = new Locale(language);
      Resources res = this.getResources();
      Configuration config = res.getConfiguration();
      config.setLocale(newLocale);
      this.createConfigurationContext(config);
      Resources resources = this.getResources();
      resources.updateConfiguration(config, resources.getDisplayMetrics());
   }

   public final boolean isReady() {
      return this.ready;
   }

   public final void setColorManager(@NotNull ColorManager colorManager) {
      Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
      this.colorManager = colorManager;
   }

   public final void setLsPrefs(@NotNull AppPreferences lsPrefs) {
      Intrinsics.checkNotNullParameter(lsPrefs, "<set-?>");
      this.lsPrefs = lsPrefs;
   }

   public final void setReady(boolean ready) {
      this.ready = ready;
   }

   public abstract void setupViews();

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // The saved language is applied before setContentView so the first inflation of the binding
      // already uses it, and setupViews runs last so the binding's views exist when the subclass
      // wires them up.
      super.onCreate(savedInstanceState);
      Object language = this.getLsPrefs().language().get();
      Intrinsics.checkNotNullExpressionValue(language, "get(...)");
      this.updateLanguage((String)language);
      this.setContentView(this.getBinding().getRoot());
      this.setupViews();
   }
}
