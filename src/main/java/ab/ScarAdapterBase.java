/*
 * Abstract holder for shared adapter state: a concurrent map, two references left null until set,
 * and the error handler given at construction.
 */
package ab;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements ScarAdapter {
  public cb.a_2 a;
  
  public bb.a_2 c;
  
  public ConcurrentHashMap b = new ConcurrentHashMap<>();
  
  public AdsErrorHandler errorHandler;
  
  public ScarAdapterBase(AdsErrorHandler paramErrorHandler) {
    this.errorHandler = paramErrorHandler;
  }
}
