package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

/**
 * Adapts a downstream consumer into one that accepts upstream items.
 */
public interface ObservableOperator<Downstream, Upstream> {

    /**
     * Returns the consumer to subscribe upstream for the given downstream consumer.
     *
     * @throws Exception on failure
     */
    @NonNull
    Observer<? super Upstream> lift(@NonNull Observer<? super Downstream> downstream) throws Exception;
}
