package androidx.lifecycle;

/**
 * Single-method interface; implementers supply the value returned by D().
 */
public interface i0 {
  h0_2 D();
}
