package ab;

// Runs the callback once every enter() call has been matched by a leave() call.
public final class DispatchGroup {
  public Runnable callback;
  
  public int count = 0;
  
  public final synchronized void enter() {
    this.count++;
  }
  
  public final synchronized void leave() {
    // The count can go negative. The callback runs inside the lock on every leave() that leaves it at
    // zero or below.
    if (--this.count <= 0) {
      Runnable runnable = this.callback;
      if (runnable != null) {
        runnable.run();
      }
    }
  }
}
