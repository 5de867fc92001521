package app.kotlin;

/** Intrinsics under its scrambled name and short method names. */
public class f_2 extends Intrinsics {
    public static void f(String name, Object value) { checkParameter(name, value); }
    public static void e(String expression, Object value) { checkExpression(expression, value); }
    public static void c(Object value) { checkNotNull(value); }
}
