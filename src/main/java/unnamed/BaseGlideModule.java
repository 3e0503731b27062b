package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import android.content.Context;

/**
 * An abstract base class whose hook does nothing by default.
 */
public abstract class BaseGlideModule implements GlideModule {
  /**
   * Subclasses override this only to change the builder options.
   */
  @Override public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Do nothing.
  }
}
