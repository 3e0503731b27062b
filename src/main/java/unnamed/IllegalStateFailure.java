/*
 * An IllegalStateException that carries only a message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IllegalStateFailure extends IllegalStateException {
    public IllegalStateFailure(@Nullable String message) {
        super(message);
    }
}
