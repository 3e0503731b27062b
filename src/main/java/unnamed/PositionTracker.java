/*
 * Holds a mutable index and length pair through getters and setters.
 */
package unnamed;

public interface PositionTracker {
  int getIndex();

  int getLength();

  void setIndex(int index);

  void setLength(int length);
}
