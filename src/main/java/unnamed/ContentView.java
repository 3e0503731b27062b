/*
 * Declares an lb8 node that exposes its parent, container, bounds data and child indexes, plus
 * detach and layout operations.
 */
package unnamed;

import java.util.Map;

public interface ContentView extends lb8 {

    void setOnChange(@d99 s85<? super ContentView, ree> onChange);

    @wa9
    ContentView getParentView();

    @d99
    rg getContainer();

    @d99
    o79 getBoundsInfo();

    boolean isAttached();

    @d99
    Map<lg, Integer> getChildIndexes();

    void detach();

    void requestLayout();

    void updateLayout();

}
