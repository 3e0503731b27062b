/*
 * Implementers add their Component instances into the given map, keyed by class.
 */
package unnamed;

import java.util.Map;

public interface ComponentRegistrar {

    public void registerComponents(Map<Class<? extends Component>, Component> registry);
}
