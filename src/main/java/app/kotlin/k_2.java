package app.kotlin;

/** A holder of one boolean shared between listeners (like Kotlin's Ref.BooleanRef); Kotlin reads it as value. */
public class k_2 {
    public boolean r;

    public boolean getValue() { return r; }
    public void setValue(boolean value) { r = value; }
}
