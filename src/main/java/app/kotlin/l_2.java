package app.kotlin;

/**
 * A holder of one object that a listener reads when it runs (like Kotlin's Ref.ObjectRef). Java
 * callers use the field r; Kotlin callers read it as element or value.
 */
public class l_2<T> {
    public T r;

    public T getElement() { return r; }
    public void setElement(T value) { r = value; }
    public T getValue() { return r; }
    public void setValue(T value) { r = value; }
}
