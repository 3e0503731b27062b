package unnamed;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {

  @d99 public final v1b delegate;

  public ConnectionPoolHolder(@d99 final v1b delegate) {
    oe6.p(delegate, "delegate");
    this.delegate = delegate;
  }

  public ConnectionPoolHolder(
      final int maxIdleConnections,
      final long keepAliveDuration,
      @d99 final TimeUnit timeUnit) {
    this(
        new v1b(
                emd.i,
                maxIdleConnections,
                keepAliveDuration,
                timeUnit));
    // This runs only after the delegate is built, because the this(...) call must come first.
    oe6.p(timeUnit, "timeUnit");
  }

  public ConnectionPoolHolder() {
    // Defaults to at most 5 idle connections and a 5-minute keep-alive.
    this(5, 5, TimeUnit.MINUTES);
  }

  public final int connectionCount() {
    return delegate.f();
  }

  public final int idleConnectionCount() {
    return delegate.d();
  }

  public final void evictAll() {
    delegate.e();
  }

  @d99
  public final v1b getDelegate() {
    return delegate;
  }
}
