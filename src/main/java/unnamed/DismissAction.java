/*
 * Supplies a shared callback that does nothing: invoke runs the empty perform and returns Unit,
 * and RemoteFragment passes INSTANCE to the Wi-Fi dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
   public static final DismissAction INSTANCE;

   public DismissAction(){
      super(0);
   }

   /**
    * The body is empty, so dismissing through this callback has no further effect.
    */
   public final void perform() {
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   static {
      DismissAction instance = new DismissAction();
      INSTANCE = instance;
   }
}
