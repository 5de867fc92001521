/*
 * Passes Kotlin runtime null checks and string joins through, taking the name argument first.
 */
package app.kotlin;

/** Kotlin's null checks and string helpers (kotlin.jvm.internal.Intrinsics) in the name-first form the callers use. */
public class Intrinsics {
    /**
     * Throws when value is null, naming the parameter in the message.
     */
    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Joins the two values as Kotlin string plus does, so a null text or value appears as the word
     * null.
     */
    public static String concat(String text, Object value) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(text, value);
    }

    /**
     * Always throws, reporting that the named lateinit property was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
