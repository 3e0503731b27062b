/*
 * Supplies a shared callback that does nothing: invoke runs the empty perform and returns Unit,
 * and RemoteFragment passes INSTANCE when it opens device search.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmAction extends Lambda implements Function0 {
   public static final ConfirmAction INSTANCE;

   public ConfirmAction(){
      super(0);
   }

   /**
    * The body is empty, so invoking the callback has no effect.
    */
   public final void perform() {
   }

   @Override
   public Object invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   static {
      ConfirmAction instance = new ConfirmAction();
      INSTANCE = instance;
   }
}
