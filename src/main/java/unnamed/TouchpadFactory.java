/*
 * Builds a new RemoteLgFragment on each invoke; RemoteFragment wraps INSTANCE in a lazy holder, so
 * the panel is built once, on first request.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class TouchpadFactory extends Lambda<RemoteLgFragment> implements Function0<RemoteLgFragment> {
   public static final TouchpadFactory INSTANCE;

   public TouchpadFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteLgFragment invoke() {
      return new RemoteLgFragment();
   }

   static {
      // A single stateless instance is created at class load and shared.
      TouchpadFactory instance = new TouchpadFactory();
      INSTANCE = instance;
   }
}
