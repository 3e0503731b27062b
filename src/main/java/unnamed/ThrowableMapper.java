package unnamed;

/**
 * Provides a function that maps throwables of the given class.
 */
public abstract class ThrowableMapper {
   /**
    * Both the input and the output are typed Throwable, so the mapper may return a different
    * throwable type.
    */
   @d99
   public abstract s85<Throwable, Throwable> createMapper(@d99 Class<? extends Throwable> throwableClass);
}
