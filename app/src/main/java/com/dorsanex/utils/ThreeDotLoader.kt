/*
 * Draws three filled dots in a row whose sizes pulse one after another while the view is attached
 * and visible. Attaching, detaching and visibility changes start or stop one repeating
 * ValueAnimator. Each animation frame writes three scale factors into the shared `scales` array
 * and invalidates the view. `onDraw` then reads those factors and sizes each dot relative to a
 * 40dp reference, so the dots grow with the view's smaller side.
 */
package com.dorsanex.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.dorsanex.R

class ThreeDotLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val dotRadius: Float
    private val dotSpacing: Float

    private val scales = FloatArray(3) { 0.4f }
    private var animator: ValueAnimator? = null

    init {
        val density = context.resources.displayMetrics.density
        dotRadius = (6 * density).coerceAtLeast(2f)
        dotSpacing = (16 * density).coerceAtLeast(6f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width
        val h = height
        if (w <= 0 || h <= 0) return

        val cy = h / 2f
        val density = resources.displayMetrics.density
        // The reference is 40dp in whole pixels. For example, at density 2 in an 80x48 px view,
        // refSize is 80 and sizeScale is 48/80 = 0.6, so the radius is 12*0.6 = 7.2 px and the
        // spacing is 32*0.6 = 19.2 px.
        val refSize = (40 * density).toInt().toFloat()
        val sizeScale = minOf(w, h).toFloat() / refSize
        val r = dotRadius * sizeScale
        val spacing = dotSpacing * sizeScale

        val totalWidth = spacing * 2
        // Starting one spacing left of centre puts the middle dot exactly at w/2.
        val startX = (w / 2f) - (totalWidth / 2f)

        for (i in 0..2) {
            val cx = startX + i * spacing
            val scale = scales[i].coerceIn(0.2f, 1.0f)
            canvas.drawCircle(cx, cy, r * scale, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val desiredWidth = (40 * density).toInt()
        val desiredHeight = (24 * density).toInt()
        val minH = desiredHeight.coerceAtLeast(16)
        val w = View.resolveSize(desiredWidth, widthMeasureSpec)
        val h = View.resolveSize(minH, heightMeasureSpec)
        // Both sides are raised to the desired size even when the parent's spec offers less, so an
        // EXACTLY or AT_MOST limit can be exceeded.
        setMeasuredDimension(w.coerceAtLeast(desiredWidth), h.coerceAtLeast(minH))
    }

    fun startAnimation() {
        // Cancelling the old animator first keeps two animators from writing `scales` when attach
        // and visibility callbacks both start the animation.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val v = it.animatedValue as Float
                // The phases are a third of a cycle apart. At v=0.2 the waves are 0.64, 0.996 and
                // 0.48, giving scales of about 0.78, 1.0 and 0.69.
                scales[0] = 0.4f + 0.6f * wave(v)
                scales[1] = 0.4f + 0.6f * wave(v + 0.33f)
                scales[2] = 0.4f + 0.6f * wave(v + 0.66f)
                invalidate()
            }
            start()
        }
    }

    fun setColor(color: Int) {
        dotPaint.color = color
        invalidate()
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * The parabola is 0 at x=0 and x=1 and peaks at 1 when x=0.5. The `% 1f` wraps the offset
     * phases, which reach up to 1.66, back into that range.
     */
    private fun wave(t: Float): Float {
        val x = t % 1f
        return 4f * x * (1f - x)
    }
}
