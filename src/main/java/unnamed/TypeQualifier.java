/*
 * Declares a runtime-retained Checker Framework signedness qualifier, usable on type uses and type
 * parameters, placed below both Unsigned and Signed so it fits wherever either is expected.
 */
package unnamed;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.checker.signedness.qual.Signed;
import org.checkerframework.checker.signedness.qual.Unsigned;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({Unsigned.class, Signed.class})
public @interface TypeQualifier {
}
