package ab;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The error handler is fixed at construction. The map is concurrent for multi-threaded access.
 */
public abstract class i_2 implements f_2 {
  public cb.a_2 a;
  
  public bb.a_2 c;
  
  public ConcurrentHashMap b = new ConcurrentHashMap<>();
  
  public d_2 d;
  
  public i_2(d_2 paramErrorHandler) {
    this.d = paramErrorHandler;
  }
}
