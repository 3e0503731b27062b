/*
 * Base activity for view-binding screens, like LsActivity but with no color manager and with a
 * language choice that falls back on the device. A subclass passes a function that inflates its
 * binding, created lazily on first read. In onCreate the language from resolveLanguage is applied
 * to the resources, the binding root becomes the content view, and setupViews runs last. The
 * language is the saved preference when the user has picked one; otherwise it is the device
 * language if a Language entry uses that code, and "en" if none does. lsPrefs is filled by
 * injection and must be set before onCreate reads it.
 */
package tvcast.casttv.castchromecast.screencast.common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import tvcast.casttv.castchromecast.screencast.domain.model.Language;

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
import androidx.annotation.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.CollectionsKt;

@SourceDebugExtension({"SMAP\nLsActivity2.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LsActivity2.kt\ntvcast/casttv/castchromecast/screencast/common/base/LsActivity2\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,52:1\n1549#2:53\n1620#2,3:54\n*S KotlinDebug\n*F\n+ 1 LsActivity2.kt\ntvcast/casttv/castchromecast/screencast/common/base/LsActivity2\n*L\n36#1:53\n36#1:54,3\n*E\n"})
public abstract class LsActivity2<VB extends ViewBinding> extends AppCompatActivity {
   // Function that builds the binding from a LayoutInflater; only the lazy binding factory calls
   // it.
   @NotNull
   public final Function1<LayoutInflater, VB> bindingInflater;
   @Inject
   public AppPreferences lsPrefs;
   public boolean ready;
   // Holds the binding once created; later reads return the same instance.
   @NotNull
   private final Lazy binding;

   public LsActivity2(@NotNull Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
            Function1<LayoutInflater, VB> inflater = LsActivity2.this.getBindingInflater();
            LayoutInflater layoutInflater = LsActivity2.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            return (VB)inflater.invoke(layoutInflater);
         }
      }
      // Deferred because the activity has no usable context in its constructor; the first
      // getBinding, in onCreate, inflates the binding.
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

   // Picks the language code to apply. If languageSelected is true, the saved language is returned
   // as is and is not checked against the Language entries. If it is false, the device language is
   // kept only when some Language entry reports the same code. Example: a device language of "xx"
   // that no entry reports yields "en".
   public final String resolveLanguage() {
      Object value = this.getLsPrefs().languageSelected().get();
      Intrinsics.checkNotNullExpressionValue(value, "get(...)");
      String language;
      if (((Boolean)value).booleanValue()) {
         value = this.getLsPrefs().language().get();
         Intrinsics.checkNotNullExpressionValue(value, "get(...)");
         language = (String)value;
      } else {
         // Use the system language if the app supports it, English otherwise
         language = Locale.getDefault().getLanguage();
         Iterable entries = Language.getEntries();
         // Sized to the number of entries; collectionSizeOrDefault falls back to 10 when the
         // Iterable is not a Collection.
         ArrayList languages = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
         for (Language entry : (Iterable<Language>)entries) {
            languages.add(entry.getLanguage());
         }
         // contains uses String.equals, so the match is exact and case-sensitive.
         if (!languages.contains(language)) {
            language = "en";
         }
         Intrinsics.checkNotNull(language);
      }

      return language;
   }

   @NotNull
   public final AppPreferences getLsPrefs() {
      // Reading the field before injection throws UninitializedPropertyAccessException instead of
      // returning null.
      AppPreferences lsPrefs = this.lsPrefs;
      if (lsPrefs != null) {
         return lsPrefs;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
         return null;
      }
   }

   // Sets a Locale built from the code on the resources' current Configuration and applies it
   // through updateConfiguration, so later string lookups and inflation use that language.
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
      super.onCreate(savedInstanceState);
      // The language is resolved and applied before setContentView so the binding's first
      // inflation already uses it. This reads lsPrefs, which must be injected by then.
      this.updateLanguage(this.resolveLanguage());
      this.setContentView(this.getBinding().getRoot());
      this.setupViews();
   }
}
