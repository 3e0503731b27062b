package unnamed;

/**
 * Observable that subscribes each observer to the wrapped source through a {@link ScheduledObserver}.
 * @param <T> the element type
 */
public final class SourceObservable<T> extends Observable2<T> implements ObservableProxy<T>{

    public final TaskScheduler scheduler;
    public final UpstreamSource<T> source;

    public SourceObservable(UpstreamSource<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    /**
     * Each subscription gets its own ScheduledObserver, so no wrapper is shared between observers.
     */
    @Override public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new ScheduledObserver<T>(scheduler, observer));
    }
}
