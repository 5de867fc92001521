package animation

import android.animation.AnimatorListenerAdapter
import com.fenrero.CustomView.CustomRecyclerView

/** The zoom animation's listener; the view needs nothing when it starts or ends. */
class ScaleAnimatorListener(private val view: CustomRecyclerView) : AnimatorListenerAdapter()
