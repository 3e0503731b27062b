/*
 * Declares a Kotlin Flow that also offers toList, a non-suspending List of its elements, while
 * collect keeps Flow's suspending signature.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface ListFlow<T> extends Flow<T> {
    @NotNull
    List<T> toList();

    @Nullable
    @Override
    public Object collect(@NotNull FlowCollector<? super T> p0, @NotNull Continuation<? super kotlin.Unit> p1);
}
