package androidx.lifecycle;

/**
 * Single-method interface; implementers supply the value returned by y().
 */
public interface e_2 {
  d1.a_2 y();
}
