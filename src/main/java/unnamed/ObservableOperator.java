package unnamed;

/**
 * Adapts a downstream consumer into one that accepts upstream items.
 */
public interface ObservableOperator<Downstream, Upstream> {

    /**
     * Returns the consumer to subscribe upstream for the given downstream consumer.
     *
     * @throws Exception on failure
     */
    @n89
    kj9<? super Upstream> lift(@n89 kj9<? super Downstream> downstream) throws Exception;
}
