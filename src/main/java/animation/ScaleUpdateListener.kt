package animation

import android.animation.ValueAnimator
import com.fenrero.CustomView.CustomRecyclerView

/** Applies each frame of a zoom animation ("scale", "tranX", "tranY") to the view and redraws it. */
class ScaleUpdateListener(private val view: CustomRecyclerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.mScaleFactor = animation.getAnimatedValue("scale") as Float
        view.mTranX = animation.getAnimatedValue("tranX") as Float
        view.mTranY = animation.getAnimatedValue("tranY") as Float
        view.invalidate()
    }
}
