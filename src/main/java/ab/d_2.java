package ab;

/**
 * Receives errors whose type must extend g_2.
 */
public interface d_2<T extends g_2> {
  void handleError(T paramT);
}
