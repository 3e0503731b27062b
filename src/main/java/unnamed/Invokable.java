/*
 * A Kotlin Function type whose invoke takes no arguments and returns R.
 */
package unnamed;

public interface Invokable<R> extends kotlin.Function<R> {

    R invoke();

}
