/*
 * A RecyclerView that can pinch-zoom and pan its whole content by drawing every child through one
 * translate-and-scale transform, held in mTranX, mTranY and mScaleFactor. When zoom is enabled,
 * each touch event goes first to a pinch detector, then to a double-tap detector, then to the drag
 * logic, and finally to the list's own handling. Pinches change the transform directly. Double
 * taps, pinches released at or below the default scale, and disabling zoom all go through
 * animateScale, which animates scale and translation together. Pan limits come from the size
 * recorded in onMeasure.
 */
package com.fenrero.CustomView

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.fenrero.R

import animation.ScaleAnimatorListener
import animation.ScaleUpdateListener

import androidx.core.view.GestureDetectorCompat

@SuppressLint("ClickableViewAccessibility")
class CustomRecyclerView: RecyclerView {
    
    var mScaleDetector: ScaleGestureDetector? = ScaleGestureDetector(context,
        ScaleListener()
    )
    var mGestureDetector: GestureDetectorCompat? = GestureDetectorCompat(context,
        GestureListener()
    )
    var mViewWidth = 0F
    var mViewHeight = 0F
    /**
     * Pixel offset applied before the scale, so content at x is drawn at mTranX + mScaleFactor *
     * x.
     */
    var mTranX = 0F
    var mTranY = 0F
    var mScaleFactor = 1f
    var mActivePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Set to -1 after a finger lift or cancel, meaning there is no previous point to pan from.
     */
    var mLastTouchX = 0f
    var mLastTouchY = 0f
    var isScaling = false
    private var enableScale = false
    var mScaleAnimator : ValueAnimator? = null
    /**
     * Point kept fixed by the next scale change, in unscaled content coordinates.
     */
    var mScaleCenterX = 0f
    var mScaleCenterY = 0f
    /**
     * Most negative allowed offsets, width - width * scale: for a 1000 px wide view at scale 2
     * this is -1000, so mTranX stays in [-1000, 0] and the content covers the view.
     */
    var mMaxTranX = 0f
    var mMaxTranY = 0f
    var mMaxScaleFactor = 0f
    var mMinScaleFactor = 0f
    var mDefaultScaleFactor = 1f
    var mScaleDuration = 0;

    /**
     * The fallbacks for the default, max and min factor and the duration in ms are 1, 2, 0.5 and
     * 300.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        if (attrs != null){
            val typedArray = this.context.obtainStyledAttributes(
                attrs,
                R.styleable.ZoomRecyclerView, 0, 0
            )

            // The current scale starts at the configured default, and the TypedArray is recycled
            // once read.
            mMinScaleFactor = typedArray.getFloat(R.styleable.ZoomRecyclerView_zrv_minScaleFactor, 0.5F)
            mMaxScaleFactor = typedArray.getFloat(R.styleable.ZoomRecyclerView_zrv_maxScaleFactor, 2F)
            mDefaultScaleFactor = typedArray.getFloat(R.styleable.ZoomRecyclerView_zrv_defaultScaleFactor, 1F)
            mScaleFactor = mDefaultScaleFactor
            mScaleDuration = typedArray.getInteger(R.styleable.ZoomRecyclerView_zrv_scaleDuration, 300)

            typedArray.recycle()
        }
        else{
            mMaxScaleFactor = 2F
            mDefaultScaleFactor = 1F
            mMinScaleFactor = 0.5F
            mScaleFactor = 1F
            mScaleDuration = 300
        }
    }

    @SuppressLint("WrongConstant")
    override fun dispatchDraw(canvas: Canvas) {
        // Translating before scaling matches the offset formula of mTranX, and save and restore
        // keep the transform from reaching whatever draws after this view.
        canvas.save()
        canvas.translate(mTranX, mTranY)
        canvas.scale(mScaleFactor, mScaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * At scale 1 or below the offsets are returned unchanged; otherwise each is clamped into
     * [mMaxTran, 0], e.g. (50, -1200) with limits of -1000 becomes (0, -1000).
     */
    fun clampTranslation(ex: Float, ey: Float): FloatArray{
        var ex = ex
        var ey = ey
        if (mScaleFactor <= 1f)
            return floatArrayOf(ex, ey)

        ex =
            if (ex > 0) 0f
            else if (ex < mMaxTranX) mMaxTranX
            else ex
        ey =
            if (ey > 0) 0f
            else if (ey < mMaxTranY) mMaxTranY
            else ey
        return floatArrayOf(ex, ey)
    }

    /**
     * The animator is built once and reused, and a call made while it is still running is dropped,
     * not queued.
     */
    fun animateScale(startScale: Float, endScale: Float){
        if (mScaleAnimator == null){
            mScaleAnimator = ValueAnimator()
            mScaleAnimator!!.interpolator = DecelerateInterpolator()
            mScaleAnimator!!.addUpdateListener(
                ScaleUpdateListener(this)
            )
            mScaleAnimator!!.addListener(
                ScaleAnimatorListener(this)
            )
        }
        if (mScaleAnimator!!.isRunning)
            return
        // Pan limits are set for the target scale, so the end position is clamped against where
        // the animation lands.
        mMaxTranX = mViewWidth - mViewWidth * endScale
        mMaxTranY = mViewHeight - mViewHeight * endScale
        val startX = mTranX
        val startY = mTranY
        // Shifting the offset by center * scaleDelta keeps the center point at the same screen
        // spot: going from scale 1 and offset 0 to scale 2 with center 300 gives an end offset of
        // -300, and content 300 still draws at 300.
        val scaleDelta = endScale - startScale
        val endXY : FloatArray = clampTranslation(
            startX - mScaleCenterX * scaleDelta, startY - mScaleCenterY * scaleDelta)
        val endX = endXY[0]
        val endY = endXY[1]
        // Scale and both offsets animate together over mScaleDuration ms on a decelerating curve;
        // the listeners attached above receive this view.
        val s = PropertyValuesHolder.ofFloat("scale", startScale, endScale)
        val tx = PropertyValuesHolder.ofFloat("tranX", startX, endX)
        val ty = PropertyValuesHolder.ofFloat("tranY", startY, endY)
        mScaleAnimator!!.setValues(s, tx, ty)
        mScaleAnimator!!.duration = mScaleDuration.toLong()
        mScaleAnimator!!.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are read from the specs before super measures, so they are the sizes the parent
        // offers.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!enableScale)
            return super.onTouchEvent(ev)
        // Both detectors see every event, so pinches and double taps are recognised alongside
        // drags.
        val scaleHandled = mScaleDetector!!.onTouchEvent(ev)
        var gestureHandled = mGestureDetector!!.onTouchEvent(ev) || scaleHandled
        when (ev.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = ev.actionIndex
                val eventX = ev.getX(pointerIndex)
                val eventY = ev.getY(pointerIndex)
                mLastTouchX = eventX
                mLastTouchY = eventY
                mActivePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                try{
                    // Panning happens only while zoomed in and not mid-pinch; each move adds the
                    // finger delta and then clamps it.
                    val pointerIndex = ev.findPointerIndex(mActivePointerId)
                    val ex = ev.getX(pointerIndex)
                    val ey = ev.getY(pointerIndex)
                    if (!isScaling){
                        if (mScaleFactor > 1f){
                            val dx = ex - mLastTouchX
                            val dy = ey - mLastTouchY
                            mTranX = mTranX + dx
                            mTranY = mTranY + dy
                            val clampTran: FloatArray = clampTranslation(mTranX, mTranY)
                            mTranX = clampTran[0]
                            mTranY = clampTran[1]
                        }
                    }
                    invalidate()
                    mLastTouchX = ex
                    mLastTouchY = ey
                } catch (e: Exception){
                    val ex = ev.x
                    val ey = ev.y
                    if (!isScaling){
                        if (mScaleFactor > 1f && mLastTouchX != -1f){
                            val dx = ex - mLastTouchX
                            val dy = ey - mLastTouchY
                            mTranX = mTranX + dx
                            mTranY = mTranY + dy
                            val clampTran: FloatArray = clampTranslation(mTranX, mTranY)
                            mTranX = clampTran[0]
                            mTranY = clampTran[1]
                        }
                    }
                    invalidate()
                    mLastTouchX = ex
                    mLastTouchY = ey
                }
            }
            MotionEvent.ACTION_UP -> {
                mLastTouchX = -1f
                mLastTouchY = -1f
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> {
                mLastTouchX = -1f
                mLastTouchY = -1f
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = ev.actionIndex
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == mActivePointerId){
                    // When the tracked finger lifts, tracking moves to another remaining pointer,
                    // whose position becomes the last point so the content does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    mLastTouchX = ev.getX(newPointerIndex)
                    mLastTouchY = ev.getY(newPointerIndex)
                    mActivePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // super always gets the event as well, so scrolling and clicks still work; the result is
        // true if any handler consumed it.
        gestureHandled = super.onTouchEvent(ev) || gestureHandled
        return gestureHandled
    }
    

    fun isEnableScale() : Boolean{
        return enableScale
    }

    /**
     * Sets the flag alone, without the animation back to scale 1 that setEnableScale performs.
     */
    fun setEnableScaleFlag(value: Boolean){
        enableScale = value
    }

    // Turning scaling off animates back to the unscaled state
    fun setEnableScale(value: Boolean){
        // Passing the current value does nothing, and the animation runs only when the scale is
        // not already 1.
        if (enableScale == value)
            return
        enableScale = value
        if (!enableScale && mScaleFactor != 1f)
            animateScale(mScaleFactor, 1f)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener(){
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val startScale = mScaleFactor
            val endScale = if (mScaleFactor == mDefaultScaleFactor) mMaxScaleFactor else mDefaultScaleFactor
            // From the default scale the tapped point stays in place. Otherwise the center is the
            // point that maps to itself, -mTranX / (scale - 1), which with a default of 1 returns
            // the offset to 0: scale 2 and offset -300 give center 300 and an end offset of -300 -
            // 300 * (1 - 2) = 0.
            if (mScaleFactor == mDefaultScaleFactor){
                mScaleCenterX = e.x
                mScaleCenterY = e.y
            }
            else{
                mScaleCenterX =
                    if (mScaleFactor != 1f) -mTranX / (mScaleFactor - 1)
                    else e.x
                mScaleCenterY =
                    if (mScaleFactor != 1f) -mTranY / (mScaleFactor - 1)
                    else e.y
            }
            animateScale(startScale, endScale)
            return super.onDoubleTap(e)
        }
    }

    
    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener{
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var oldScaleFactor = mScaleFactor
            
            // The detector's factor is relative to the previous update, so it is multiplied in and
            // clamped: 1.8 * 1.25 = 2.25 becomes 2 with a maximum of 2.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = Math.max(mMinScaleFactor,
                    Math.min(mScaleFactor, mMaxScaleFactor))
            mMaxTranX = mViewWidth - mViewWidth * mScaleFactor
            mMaxTranY = mViewHeight - mViewHeight * mScaleFactor
            
            mScaleCenterX =  detector.getFocusX()
            mScaleCenterY = detector.getFocusY()

            // The focus point is treated as the fixed center, so the offset moves by focus * (old
            // scale - new scale); the offset itself is not clamped here.
            var dtx = mScaleCenterX * (oldScaleFactor - mScaleFactor)
            var dty = mScaleCenterY * (oldScaleFactor - mScaleFactor)
            
            mTranX = mTranX + dtx
            mTranY = mTranY + dty
            
            // Stays true until onScaleEnd, which stops drag panning while the pinch lasts.
            isScaling = true
            invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // A pinch ending at or below the default animates back to it about the self-mapping
            // point; scale exactly 1 with zero offset gives 0/0, and that NaN becomes 0. Above the
            // default, the zoom stays as it is.
            if (mScaleFactor <= mDefaultScaleFactor){
                mScaleCenterX = -mTranX / (mScaleFactor - 1)
                mScaleCenterY = -mTranY / (mScaleFactor - 1)
                mScaleCenterX = if (java.lang.Float.isNaN(mScaleCenterX)) 0f else mScaleCenterX
                mScaleCenterY = if (java.lang.Float.isNaN(mScaleCenterY)) 0f else mScaleCenterY
                animateScale(mScaleFactor, mDefaultScaleFactor)
            }
            isScaling = false
        }
    }
}
