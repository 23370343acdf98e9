/*
 * Draws the ring as an arc and turns progress into degrees by the ratio maxSweepAngle /
 * maxProgress. setProgress jumps straight to the new angle. animateProgress runs a ValueAnimator
 * from the current sweepAngle to the target and redraws on each frame. Only one animator is live
 * at a time, and a new call cancels the old one.
 */
package velrato.android.common.presentation.widget.circularprogressbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import progress.widget.CircularProgressBarAnimatorListener
import progress.widget.StyleAttributesReader
import velrato.android.virtuagym.pro.pft.R

/**
 * A ring that fills clockwise from the top in proportion to its progress, optionally with the
 * percentage written in the middle.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    @JvmField var strokeWidth = 20f
    /**
     * If above 0, this overrides strokeWidth as a percentage of the ring's size.
     */
    @JvmField var strokeWidthPercentage = 0f
    @JvmField var showText = false
    @JvmField var showRoundedCorners = false
    @JvmField var progressColor = Color.WHITE
    @JvmField var textColor = Color.WHITE
    /**
     * This is the drawn angle in degrees. Both progress setters and each animation frame write it.
     */
    @JvmField var sweepAngle = 0f
    @JvmField var maxSweepAngle = 360f
    @JvmField var maxProgress = 100f

    private var animationDuration = 400L
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    init {
        // A view made in code has no attrs, so the defaults above stay.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar)
            StyleAttributesReader(this).invoke(typedArray)
            typedArray.recycle()
        }
    }

    fun setAnimationDuration(duration: Int) {
        // This only affects animations started after the call.
        animationDuration = duration.toLong()
    }

    fun setColor(color: Int) {
        progressColor = color
        invalidate()
    }

    /**
     * Sets the progress at once; the start delay is not used without animation.
     */
    fun setProgress(progress: Float, onFinished: (() -> Unit)? = null, startDelay: Long = 0L) {
        animator?.cancel()
        // With 360 degrees over a maxProgress of 100, a progress of 25 gives a sweep of 90
        // degrees, a quarter ring.
        sweepAngle = maxSweepAngle / maxProgress * progress
        invalidate()
        onFinished?.invoke()
    }

    fun setProgressWithAnimation(progress: Float, onFinished: (() -> Unit)? = null, startDelay: Long = 0L) {
        animateProgress(progress, startDelay, onFinished)
    }

    fun animateProgress(progress: Float, startDelay: Long, onFinished: (() -> Unit)?) {
        // Listeners are removed before the cancel. Cancelling still ends the old animation, and
        // otherwise its end listener would run the previous onFinished.
        animator?.removeAllListeners()
        animator?.cancel()
        val target = maxSweepAngle / maxProgress * progress
        // The animation starts from the current angle, so a new call picks up smoothly where an
        // interrupted one stopped.
        animator = ValueAnimator.ofFloat(sweepAngle, target).apply {
            duration = animationDuration
            this.startDelay = startDelay
            addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            addListener(CircularProgressBarAnimatorListener(this@CircularProgressBar, progress, startDelay, onFinished))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onFinished?.invoke()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the top-left square of side min(width, height).
        val size = Math.min(width, height).toFloat()
        val stroke = if (strokeWidthPercentage > 0f) size * strokeWidthPercentage / 100f else strokeWidth
        // Insetting by half the stroke keeps the stroke inside the view. For a size of 200 with 10
        // percent, the stroke is 20 and the bounds run from 10 to 190.
        val inset = stroke / 2f
        bounds.set(inset, inset, size - inset, size - inset)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = progressColor
        paint.strokeCap = if (showRoundedCorners) Paint.Cap.ROUND else Paint.Cap.BUTT
        // The arc starts at -90 degrees, which is the top, and a positive sweep runs clockwise.
        canvas.drawArc(bounds, -90f, sweepAngle, false, paint)
        if (showText) {
            paint.style = Paint.Style.FILL
            paint.color = textColor
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = size / 4f
            // This reverses the ratio used by the setters, so a sweep of 90 out of 360 with
            // maxProgress 100 shows "25%".
            val percentage = (sweepAngle / maxSweepAngle * maxProgress).toInt()
            // Subtracting half of ascent plus descent centres the text vertically on the middle.
            canvas.drawText("$percentage%", size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
        }
    }
}
