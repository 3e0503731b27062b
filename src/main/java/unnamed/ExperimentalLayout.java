package unnamed;

import kotlin.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks layout APIs that are experimental.
 */
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "The API of this layout is experimental and is likely to change in " +
        "the future."
)
public @interface ExperimentalLayout {
}
