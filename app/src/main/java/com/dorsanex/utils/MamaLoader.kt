/*
 * A spinner view that draws a 270-degree arc with round caps. The arc makes a full turn each
 * second while the view is attached to a window. The animator updates the angle and invalidates
 * the view. onDraw then rotates the canvas about the view's centre before drawing. startAnimation
 * restarts the spin from zero, and stopAnimation halts it.
 */
package com.dorsanex.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.dorsanex.R

class MamaLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.colorPrimaryDark)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private var rotationAngle = 0f
    private val arcSweep = 270f

    /**
     * A linear interpolator with infinite repeats gives a constant speed, with no pause between
     * turns.
     */
    private val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotationAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Gives a stroke of about 3dp that is never thinner than 2px. For example, density 0.5 gives
     * 1.5, which is raised to 2.
     */
    private val strokeWidth = (context.resources.displayMetrics.density * 3f).coerceAtLeast(2f)

    init {
        arcPaint.strokeWidth = strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!rotationAnimator.isRunning) rotationAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (rotationAnimator.isRunning) rotationAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val size = minOf(width, height).toFloat()
        // Insets the arc by the stroke width plus 2px so the round caps stay inside the view's
        // bounds.
        val padding = strokeWidth + 2
        val rect = RectF(
            padding,
            padding,
            size - padding,
            size - padding
        )

        // Rotate the canvas around center
        canvas.rotate(rotationAngle, width / 2f, height / 2f)
        canvas.drawArc(rect, 0f, arcSweep, false, arcPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 56dp. The result is always square and never below 56dp, even when the width
        // spec is smaller. The height spec is not used.
        val desiredSize = (56 * resources.displayMetrics.density).toInt()

        val w = resolveSize(desiredSize, widthMeasureSpec)

        val finalSize = w.coerceAtLeast(desiredSize)
        setMeasuredDimension(finalSize, finalSize)
    }

    fun setColor(color: Int) {
        arcPaint.color = color
        invalidate()
    }

    fun stopAnimation() {
        if (rotationAnimator.isRunning) {
            rotationAnimator.cancel()
        }
    }

    fun startAnimation() {
        if (rotationAnimator.isRunning) {
            rotationAnimator.cancel()
        }
        // Resetting the play time makes the spin start again from angle 0 instead of resuming.
        rotationAnimator.currentPlayTime = 0
        rotationAnimator.start()
    }
}
