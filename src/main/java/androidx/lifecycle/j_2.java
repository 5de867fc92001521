package androidx.lifecycle;

/**
 * Single-method interface; implementers supply the value returned by Z().
 */
public interface j_2 {
  k_2 Z();
}
