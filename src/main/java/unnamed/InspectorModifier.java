package unnamed;

/**
 * A modifier element that carries inspector info. Each instance creates its own StateHolder.
 */
@StabilityInferred(parameters = 0)
public final class InspectorModifier extends InspectorValueInfo implements Modifier.Element {
    public static final int STABLE_VERSION = 0;
    @NonNull
    public final StateHolder holder = new StateHolder();

    public InspectorModifier(@NonNull Function1<? super InspectorInfo, Unit2> inspectorInfo) {
        super(inspectorInfo);
    }

    @NonNull
    public final StateHolder getHolder() {
        return holder;
    }

    /**
     * Not static, so every StateHolder keeps a reference to the InspectorModifier that created it.
     */
    public final class StateHolder implements Modifier.Element {

    }
}
