/*
 * Draws a circular progress ring made of a full track circle, an arc covering the current
 * fraction, and a filled dot at the arc's end. Progress is stored as a fraction of maxProgress.
 * setProgress converts caller units to that fraction and either sets it at once or animates to it;
 * each change reports back in caller units through progressCallback and redraws. onSizeChanged
 * computes the center, radius and arc bounds that onDraw uses, and the animator pauses on detach
 * and resumes on reattach.
 */
package com.dralafen.cleaner.junk.remove.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import com.dralafen.cleaner.junk.remove.R
import kotlin.math.cos
import kotlin.math.sin

class ProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * Receives progress in caller units (fraction times maxProgress) on every change, including
     * each animation frame.
     */
    var progressCallback: (progress: Float) -> Unit = {}

    private val trackPaint: Paint
    private val indicatorPaint: Paint
    private val pointPaint: Paint
    private var trackWidth: Float = 0f
    private var indicatorWidth: Float = 0f
    private var pointRadius: Float = 0f

    @ColorInt
    private var trackColor: Int = 0

    @ColorInt
    private var indicatorColor: Int = 0

    @ColorInt
    private var pointColor: Int = 0
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Fraction of maxProgress drawn, where 1 is a full circle.
     */
    private var progress = 0f
    /**
     * Measured in degrees clockwise from the 3 o'clock position, as in Canvas.drawArc, so 270
     * starts the arc at the top.
     */
    private var startAngle = 0f
    private var maxProgress = 0f
    private var progressAnimator: ValueAnimator? = null
    private var animateProgress = false
    private val oval = RectF()

    /**
     * maxProgress and animateProgress are read before setProgress runs because setProgress uses
     * both; with animation on, the initial value animates up from 0.
     */
    init {
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.ProgressBar,
                R.attr.progressBarStyle,
                R.style.Theme_Cleaner_ProgressBar
            )
            .apply {
                try {
                    trackWidth =
                        getDimension(R.styleable.ProgressBar_triojang_track_width, 20f)
                    indicatorWidth =
                        getDimension(R.styleable.ProgressBar_triojang_indicator_width, 20f)
                    pointRadius =
                        getDimension(R.styleable.ProgressBar_triojang_point_radius, 30f)
                    trackColor =
                        getColor(R.styleable.ProgressBar_triojang_track_color, Color.GRAY)
                    indicatorColor =
                        getColor(R.styleable.ProgressBar_triojang_indicator_color, Color.BLUE)
                    pointColor =
                        getColor(R.styleable.ProgressBar_triojang_point_color, Color.CYAN)
                    startAngle =
                        getFloat(R.styleable.ProgressBar_triojang_start_angle, 270f)
                    maxProgress =
                        getFloat(R.styleable.ProgressBar_triojang_max_progress, 1f)
                    animateProgress =
                        getBoolean(R.styleable.ProgressBar_triojang_animate_progress, true)
                    setProgress(getFloat(R.styleable.ProgressBar_triojang_progress, 0f))
                } finally {
                    recycle()
                }
            }

        // The paints are built after the attribute block because they copy the widths and colors
        // read there.
        trackPaint = Paint().apply {
            color = trackColor
            style = Paint.Style.STROKE
            strokeWidth = trackWidth
            isAntiAlias = true
        }
        indicatorPaint = Paint().apply {
            color = indicatorColor
            style = Paint.Style.STROKE
            strokeWidth = indicatorWidth
            isAntiAlias = true
        }
        pointPaint = Paint().apply {
            color = pointColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * Returns the stored fraction, not caller units: after setProgress(50) with maxProgress 100
     * finishes, it gives 0.5.
     */
    fun getProgress(): Float = progress

    fun setProgress(newProgress: Float) {
        // With maxProgress 100, setProgress(25) stores 0.25. maxProgress must be nonzero, since 1f
        // / 0f is infinite.
        val transformedProgress = (1f / maxProgress) * newProgress
        if (animateProgress) {
            // Cancelling first means the new animation starts from the partly animated value and
            // no two animators write progress at once.
            if (progressAnimator?.isStarted == true) {
                progressAnimator?.cancel()
            }
            ValueAnimator.ofFloat(progress, transformedProgress)
                .apply {
                    duration = 1000
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        progress = it.animatedValue as Float
                        progressCallback(progress * maxProgress)
                        invalidate()
                    }
                }
                .also { animator ->
                    animator.start()
                    progressAnimator = animator
                }
        } else {
            progress = transformedProgress
            progressCallback(progress * maxProgress)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing keeps the animation position for the resume in onAttachedToWindow.
        progressAnimator?.takeIf { it.isStarted }?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        progressAnimator?.takeIf { it.isPaused }?.resume()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val paddingVertical = (paddingTop + paddingBottom) / 2
        val paddingHorizontal = (paddingStart + paddingEnd) / 2
        centerX = w / 2f
        centerY = h / 2f
        // Only the width sets the radius, leaving room for the wider of the stroke half and the end
        // point. With w = 200, indicatorWidth 20, pointRadius 30 and no padding, radius =
        // 100 − max(10, 30) = 70. The padding halves use integer division.
        radius = centerX - maxOf(indicatorWidth / 2, pointRadius) - paddingHorizontal / 2 - paddingVertical / 2
        // The oval is the bounding square of the track circle, so drawArc traces the same circle.
        oval[centerX - radius, centerY - radius, centerX + radius] = centerY + radius

        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.run {
            drawCircle(centerX, centerY, radius, trackPaint)
        }

        // For example, progress 0.25 gives a 90-degree sweep.
        val sweepAngle = progress * 360
        canvas?.run {
            drawArc(oval, startAngle, sweepAngle, false, indicatorPaint)
        }

        // The dot sits at the arc's end angle. With startAngle 270 and progress 0.25 that angle is
        // 360, so cos is 1 and sin is 0, putting the dot at (centerX + radius, centerY). Screen y
        // grows downward, which matches drawArc's clockwise direction.
        val pointX = centerX + radius * cos(Math.toRadians((startAngle + sweepAngle).toDouble())).toFloat()
        val pointY = centerY + radius * sin(Math.toRadians((startAngle + sweepAngle).toDouble())).toFloat()
        canvas?.run {
            drawCircle(pointX, pointY, pointRadius, pointPaint)
        }
    }
}
