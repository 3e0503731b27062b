package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
   @NotNull
   public static final <Original, Saveable> Saver<Original, Object> listSaver(
           @NotNull Function2<? super SaverScope, ? super Original, ? extends List<? extends Saveable>> save,
           @NotNull Function1<? super List<? extends Saveable>, ? extends Original> restore) {
      Intrinsics.checkNotNullParameter(save, "save");
      Intrinsics.checkNotNullParameter(restore, "restore");
      final class SaveFunction extends Lambda<Object> implements Function2<SaverScope, Original, Object> {
         public SaveFunction() {
            super(2);
         }

         @Override
         @Nullable
         public final Object invoke(@NotNull SaverScope $this$Saver, Original original) {
            Intrinsics.checkNotNullParameter($this$Saver, "$this$Saver");
            List list = save.invoke($this$Saver, original);
            int size = list.size();

            // every non-null item has to be saveable by the scope
            for (int i = 0; i < size; i++) {
               Object item = list.get(i);
               // Null items are allowed. Any other item the scope rejects through a() fails the
               // save with IllegalArgumentException.
               if (item != null && !$this$Saver.canBeSaved(item)) {
                  throw new IllegalArgumentException("Failed requirement.");
               }
            }

            // An empty list is saved as null, not as an empty list. Otherwise the result is a new
            // ArrayList holding the items, so it is independent of the list returned by save.
            return !((Collection) list).isEmpty() ? new ArrayList<>((Collection) list) : null;
         }
      }
      return SaverKt.Saver(new SaveFunction(), (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(restore, 1));
   }
}
