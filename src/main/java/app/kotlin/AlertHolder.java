package app.kotlin;

/** l_2 under the name its dialog callers use. */
public class AlertHolder<T> extends l_2<T> {
}
