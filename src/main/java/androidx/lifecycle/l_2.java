package androidx.lifecycle;

/**
 * Deprecated; adds M() on top of j_2's Z().
 */
@Deprecated
public interface l_2 extends j_2 {
  k_2 M();
}
