package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class m_2 extends Service implements j_2 {
  public final d0_2 r = new d0_2(this);
  
  @Override
  public final k_2 Z() {
    return this.r.a;
  }
  
  @Override
  public final IBinder onBind(Intent paramIntent) {
    this.r.a(f_2.b_2.ON_START);
    return null;
  }
  
  /**
   * Each lifecycle event is dispatched before the matching super call.
   */
  @Override
  public void onCreate() {
    this.r.a(f_2.b_2.ON_CREATE);
    super.onCreate();
  }
  
  @Override
  public void onDestroy() {
    // ON_STOP must precede ON_DESTROY.
    d0_2 dispatcher = this.r;
    dispatcher.a(f_2.b_2.ON_STOP);
    dispatcher.a(f_2.b_2.ON_DESTROY);
    super.onDestroy();
  }
  
  @Override
  public final void onStart(Intent paramIntent, int paramInt) {
    this.r.a(f_2.b_2.ON_START);
    super.onStart(paramIntent, paramInt);
  }
  
  /**
   * Overrides must still call super, since the default onStartCommand calls onStart, which
   * dispatches ON_START.
   */
  @Override
  public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
    return super.onStartCommand(paramIntent, paramInt1, paramInt2);
  }
}
