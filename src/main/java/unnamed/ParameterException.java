/*
 * An unchecked IllegalArgumentException subtype whose four constructors mirror the superclass
 * ones, taking an optional message, cause, or both.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ParameterException extends IllegalArgumentException {
    public ParameterException() {
    }

    public ParameterException(@Nullable String detailMessage) {
        super(detailMessage);
    }

    public ParameterException(@Nullable String detailMessage, @Nullable Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ParameterException(@Nullable Throwable throwable) {
        super(throwable);
    }
}
