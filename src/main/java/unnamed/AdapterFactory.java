/*
 * Dagger factory that hands out FaqAdapter instances, with one shared factory object reached
 * through getInstance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterFactory implements Factory<FaqAdapter> {
  @Override
  public FaqAdapter get() {
    // Each call builds a new FaqAdapter; nothing is cached.
    return createAdapter();
  }

  public static AdapterFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static FaqAdapter createAdapter() {
    return new FaqAdapter();
  }

  /**
   * The nested holder class is initialised on first access, so INSTANCE is created on the first
   * getInstance call and reused after that.
   */
  public static final class InstanceHolder {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public static AdapterFactory instance() {
      return INSTANCE;
    }
  }
}
