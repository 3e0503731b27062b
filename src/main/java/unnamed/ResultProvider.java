/*
 * Supplies a ResultValue on request; the result may be null.
 */
package unnamed;

public interface ResultProvider {
      @Nullable
      ResultValue getResult();
  }
