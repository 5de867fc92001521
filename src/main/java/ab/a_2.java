package ab;

// Runs the callback once every a() call has been matched by a b() call.
public final class a_2 {
  public Runnable b;
  
  public int a = 0;
  
  public final synchronized void a() {
    this.a++;
  }
  
  public final synchronized void b() {
    // The count can go negative. The callback runs inside the lock on every b() that leaves it at
    // zero or below.
    if (--this.a <= 0) {
      Runnable runnable = this.b;
      if (runnable != null) {
        runnable.run();
      }
    }
  }
}
