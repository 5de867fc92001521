package app.moderation.ui

import android.view.View
import kotlin.jvm.internal.Lambda

object ViewClickLambda : Lambda<Unit>(1), (View) -> Unit {
  override fun invoke(it: View) {
    // Does nothing with the view.
  }
}
