/*
 * Packages a call of the adapter's c.a with a fixed activity as a Runnable, so it can be run
 * later.
 */
package ab;

import android.app.Activity;

public final class ShowAdRunnable implements Runnable {
  public final ScarAdapterBase adapter;
  
  public final Activity activity;
  
  public ShowAdRunnable(ScarAdapterBase paramAdapter, Activity paramActivity) {
    this.adapter = paramAdapter;
    this.activity = paramActivity;
  }
  
  @Override
  public final void run() {
    // Both fields are final and set in the constructor, so each run repeats the same call.
    this.adapter.c.a(this.activity);
  }
}
