package unnamed;

import android.content.Context;

/**
 * An abstract base class whose hook does nothing by default.
 */
public abstract class BaseGlideModule implements GlideModule {
  /**
   * Subclasses override this only to change the builder options.
   */
  @Override public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.a builder,
      @NonNull ModuleOptions options) {
    // Do nothing.
  }
}
