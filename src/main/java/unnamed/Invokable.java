package unnamed;

/**
 * A function with no arguments that returns R.
 */
public interface Invokable<R> extends FunctionType<R> {

    R invoke();

}
