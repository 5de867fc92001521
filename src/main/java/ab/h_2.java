package ab;

import android.app.Activity;

/**
 * Captures the adapter and activity so the call runs on whichever thread executes this.
 */
public final class h_2 implements Runnable {
  public final i_2 s;
  
  public final Activity r;
  
  public h_2(i_2 paramAdapter, Activity paramActivity) {
    this.s = paramAdapter;
    this.r = paramActivity;
  }
  
  @Override
  public final void run() {
    this.s.c.a(this.r);
  }
}
