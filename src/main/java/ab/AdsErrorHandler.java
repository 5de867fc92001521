/*
 * Callback contract that receives an error of type T, bounded by g_2.
 */
package ab;

public interface AdsErrorHandler<T extends g_2> {
  void handleError(T paramT);
}
