package unnamed;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Provides a function that maps throwables of the given class.
 */
public abstract class ThrowableMapper {
   /**
    * Both the input and the output are typed Throwable, so the mapper may return a different
    * throwable type.
    */
   @NotNull
   public abstract Function1<Throwable, Throwable> createMapper(@NotNull Class<? extends Throwable> throwableClass);
}
