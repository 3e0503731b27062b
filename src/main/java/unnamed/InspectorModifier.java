/*
 * A Compose Modifier.Element that passes its inspector lambda to InspectorValueInfo. Each instance
 * creates and owns one empty StateHolder element, exposed as a public field and through getHolder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.InspectorValueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 0)
public final class InspectorModifier extends InspectorValueInfo implements Modifier.Element {
    public static final int STABLE_VERSION = 0;
    @NonNull
    public final StateHolder holder = new StateHolder();

    public InspectorModifier(@NonNull Function1<? super InspectorInfo, Unit> inspectorInfo) {
        super(inspectorInfo);
    }

    @NonNull
    public final StateHolder getHolder() {
        return holder;
    }

    /**
     * Inner, not static, so every holder belongs to the InspectorModifier instance that created
     * it.
     */
    public final class StateHolder implements Modifier.Element {

    }
}
