package app.callbacks;

import f4.a_2;
import f4.b_2;

/**
 * Implements b_2 with an empty a(), so every value passed is ignored.
 */
public final class ReadingCallback implements b_2 {
  // Nothing to do for this callback.
  @Override
  public final void a(a_2 paramValue) {}
}
