package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListSaverKt {
   /**
    * Builds a saver that stores a value as a list of items.
    *
    * @param save A function calculates a list of elements which will represent items need to be saved
    * in the structure this list saver will produce.
    * @param restore A function calculates original object from the list of restored items.
    */
   @d99
   public static final <Original, Saveable> nvb<Original, Object> listSaver(
           @d99 g95<? super pvb, ? super Original, ? extends List<? extends Saveable>> save,
           @d99 s85<? super List<? extends Saveable>, ? extends Original> restore) {
      oe6.p(save, "save");
      oe6.p(restore, "restore");
      final class SaveFunction extends b67<Object> implements g95<pvb, Original, Object> {
         public SaveFunction() {
            super(2);
         }

         @Override
         @wa9
         public final Object invoke(@d99 pvb $this$Saver, Original original) {
            oe6.p($this$Saver, "$this$Saver");
            List list = save.invoke($this$Saver, original);
            int size = list.size();

            // every non-null item has to be saveable by the scope
            for (int i = 0; i < size; i++) {
               Object item = list.get(i);
               // Null items are allowed. Any other item the scope rejects through a() fails the
               // save with IllegalArgumentException.
               if (item != null && !$this$Saver.a(item)) {
                  throw new IllegalArgumentException("Failed requirement.");
               }
            }

            // An empty list is saved as null, not as an empty list. Otherwise the result is a new
            // ArrayList holding the items, so it is independent of the list returned by save.
            return !((Collection) list).isEmpty() ? new ArrayList<>((Collection) list) : null;
         }
      }
      return ovb.a(new SaveFunction(), (s85) q7e.q(restore, 1));
   }
}
