/*
 * Wraps an OkHttp RealConnectionPool and forwards connection counting and eviction to it. Its
 * constructors either adopt an existing pool or build a new one on the shared TaskRunner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {

  /**
   * Every method reads the pool through this field, which is also exposed directly and through
   * getDelegate.
   */
  @NotNull public final RealConnectionPool delegate;

  public ConnectionPoolHolder(@NotNull final RealConnectionPool delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  public ConnectionPoolHolder(
      final int maxIdleConnections,
      final long keepAliveDuration,
      @NotNull final TimeUnit timeUnit) {
    this(
        new RealConnectionPool(
                TaskRunner.INSTANCE,
                maxIdleConnections,
                keepAliveDuration,
                timeUnit));
    // This null check runs only after the pool has been built, because Java requires the
    // delegating this(...) call to come first.
    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
  }

  public ConnectionPoolHolder() {
    // Defaults: keeps at most 5 idle connections, each for up to 5 minutes.
    this(5, 5, TimeUnit.MINUTES);
  }

  public final int connectionCount() {
    return delegate.connectionCount();
  }

  public final int idleConnectionCount() {
    return delegate.idleConnectionCount();
  }

  public final void evictAll() {
    delegate.evictAll();
  }

  @NotNull
  public final RealConnectionPool getDelegate() {
    return delegate;
  }
}
