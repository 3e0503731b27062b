/*
 * A checked exception that only forwards an optional message, cause or both to Exception's
 * constructors.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ResourceException extends Exception {
    public ResourceException(@Nullable String message) {
        super(message);
    }

    public ResourceException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public ResourceException(@Nullable Throwable cause) {
        super(cause);
    }
}
