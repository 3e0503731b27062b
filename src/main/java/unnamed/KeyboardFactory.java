/*
 * Builds a new RemoteOtherFragment on each invoke; RemoteFragment wraps INSTANCE in a lazy holder,
 * so the panel is built once, on first request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class KeyboardFactory extends Lambda<RemoteOtherFragment> implements Function0<RemoteOtherFragment> {
   public static final KeyboardFactory INSTANCE;

   public KeyboardFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteOtherFragment invoke() {
      return new RemoteOtherFragment();
   }

   static {
      // A single stateless instance is created at class load and shared.
      KeyboardFactory instance = new KeyboardFactory();
      INSTANCE = instance;
   }
}
