package unnamed;

import java.util.List;

/**
 * A tr4 whose items can also be read all at once as a List.
 */
public interface ListFlow<T> extends tr4<T> {
    @d99
    List<T> toList();

    @wa9
    @Override
    public Object collect(@d99 vr4<? super T> p0, @d99 pd2<?> p1);
}
