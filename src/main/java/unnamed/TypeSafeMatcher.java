/*
 * A Hamcrest matcher base that rejects null and wrongly typed items before calling the subclass's
 * matchesSafely. The no-argument constructor finds the accepted type by reflection.
 * findMatcherParameterType walks from the runtime class up through its superclasses and takes the
 * parameter type of the first non-synthetic one-argument matchesSafely it finds.
 */
package unnamed;

import org.hamcrest.BaseMatcher;
import org.junit.internal.MethodSorter;

import java.lang.reflect.Method;

@Deprecated
public abstract class TypeSafeMatcher<T> extends BaseMatcher<T> {

    public Class<?> matchedType;

    public TypeSafeMatcher() {
        matchedType = findMatcherParameterType(getClass());
    }

    public TypeSafeMatcher(Class<T> matchedType) {
        this.matchedType = matchedType;
    }

    public static Class<?> findMatcherParameterType(Class<?> startClass) {
        Class<?> reflectedType = startClass;

        Method matchesSafelyMethod = null;
        while (reflectedType != Object.class) {
            // Synthetic methods are skipped because a bridge's erased parameter would be Object
            // rather than the declared type.
            for (Method method : MethodSorter.getDeclaredMethods(reflectedType)) {
                if (isMatchesSafelyMethod(method)) {
                    matchesSafelyMethod = method;
                    break;
                }
            }
            if (matchesSafelyMethod == null) {
                reflectedType = reflectedType.getSuperclass();
            } else {
                return matchesSafelyMethod.getParameterTypes()[0];
            }
        }

        // Reached only when no class below Object declares a matching matchesSafely.
        throw new Error("Cannot determine correct type for matchesSafely() method.");
    }

    public static boolean isMatchesSafelyMethod(Method method) {
        return method.getName().equals("matchesSafely")
                && method.getParameterTypes().length == 1
                && !method.isSynthetic();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        // Null and items that are not instances of matchedType are rejected here, so matchesSafely
        // only receives non-null instances of matchedType.
        return item != null
                && matchedType.isInstance(item)
                && matchesSafely((T) item);
    }

    public abstract boolean matchesSafely(T item);

}
