/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection, once, when
 * the class is initialized, and keeps them in static fields. A field stays null when no matching
 * method is found, so callers must check for null before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionMethods {

    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();

        Method addMethod;
        search: {
            methods.getClass();
            int count = methods.length;

            for (int index = 0; index < count; ++index) {
                addMethod = methods[index];
                if (kotlin.jvm.internal.Intrinsics.areEqual(addMethod.getName(), "addSuppressed")) {
                    Class[] parameterTypes = addMethod.getParameterTypes();
                    parameterTypes.getClass();
                    Class parameterType;
                    if (parameterTypes.length == 1) {
                        parameterType = parameterTypes[0];
                    } else {
                        parameterType = null;
                    }

                    if (kotlin.jvm.internal.Intrinsics.areEqual(parameterType, Throwable.class)) {
                        // Breaking out of the labeled block keeps the match; finishing the loop
                        // without a match falls through to the null assignment.
                        break search;
                    }
                }
            }

            addMethod = null;
        }

        addSuppressedMethod = addMethod;
        methods = Throwable.class.getMethods();
        Method getMethod = null;
        methods.getClass();
        int length = methods.length;

        for (int index = 0; index < length; ++index) {
            Method candidate = methods[index];
            // Unlike the search above, this takes the first method named getSuppressed without
            // checking its parameters.
            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                getMethod = candidate;
                break;
            }
        }

        getSuppressedMethod = getMethod;
    }
}
