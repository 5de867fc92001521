/*
 * Placeholder drawable that draws whichever drawable is set later, and draws nothing while none is
 * set.
 */
package app.ui2

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class ProxyDrawable : BitmapDrawable() {

    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }
}
