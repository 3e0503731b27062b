/*
 * Runtime-visible annotation for methods that carries a string key and an integer offset; the Java
 * and Kotlin meta-annotations both restrict it to methods or functions and keep it at runtime.
 */
package unnamed;

import androidx.compose.runtime.ComposeCompilerApi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with a lookup key and an offset.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.FUNCTION})
@ComposeCompilerApi
public @interface KeyedOffset {
    String key();
    int offset();
}
