/*
 * A Factory and a Lazy that returns one fixed value from get. of rejects null, while ofNullable
 * maps null to a single shared empty holder.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceHolder<T> implements Factory<T>, Lazy<T> {

    /**
     * Shared holder of null that both empty and ofNullable(null) return.
     */
    public static final InstanceHolder<Object> NULL_INSTANCE = new InstanceHolder<>(null);

    public final T value;

    public InstanceHolder(T value) {
        this.value = value;
    }

    public static <T> Factory<T> of(T instance) {
        return new InstanceHolder<T>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    public static <T> Factory<T> ofNullable(T instance) {
        return instance == null ? empty() : new InstanceHolder<T>(instance);
    }

    public static <T> InstanceHolder<T> empty() {
        // The cast works for any T because the held value is null.
        return (InstanceHolder<T>) NULL_INSTANCE;
    }

    @Override
    public T get() {
        return value;
    }
}
