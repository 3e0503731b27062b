package unnamed;

import org.checkerframework.framework.qual.TypeKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This can only annotate other annotation types and is readable by reflection at runtime. Both
 * arrays default to empty.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface SupportedTypes {
    /**
     * Type-kinds that are supported.
     */
    TypeKind[] typeKinds() default {};

    /**
     * Types that are supported.
     *
     * @return Array of supported types
     */
    Class<?>[] types() default {};
}
