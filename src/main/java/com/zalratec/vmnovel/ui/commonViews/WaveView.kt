/*
 * Draws three filled, layered sine waves in one color and animates them by rebuilding their
 * outlines on a timer. onLayout fixes the wave scale from the view size. A posted
 * RefreshProgressRunnable then advances the shared phase offsets, rebuilds all three paths and
 * invalidates every 70 ms, and onDraw only paints the paths last built. Posting starts when the
 * window visibility changes to anything but GONE or when setRefreshing gets anything but 1, and
 * stops on GONE or state 1.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zalratec.vmnovel.R
import kotlin.jvm.JvmOverloads

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Horizontal step in pixels between sampled points; a 1000 px wide view gives 51 samples,
         * x = 0 through 1000.
         */
        private val xSpace = 20.0f
    }


    private val DEFAULT_WAVE_COLOR = -0x1
    /**
     * Only a starting value; onLayout overwrites waveHeight with height / 2.8.
     */
    private val DEFAULT_WAVE_HEIGHT = 80
    private val DEFAULT_WAVE_LENGTH_MULTIPLE = 0.7f

    private var waveColor: Int = DEFAULT_WAVE_COLOR
    private var waveHeight: Int = DEFAULT_WAVE_HEIGHT
    private var waveLengthMultiple: Float = DEFAULT_WAVE_LENGTH_MULTIPLE

    private val firstWavePath: Path = Path()
    private val twoWavePath: Path = Path()
    private val threeWavePath: Path = Path()

    private val firstWavePaint: Paint = Paint()
    private val twoWavePaint: Paint = Paint()
    private val threeWavePaint: Paint = Paint()

    /**
     * Phase added to each offset per tick; at one tick per 70 ms the waves drift about 0.71
     * radians per second.
     */
    private val waveHz = 0.05f
    /**
     * Different starting phases keep the three waves out of step.
     */
    private var firstOffset = 0f
    private var twoOffset = 1f
    private var threeOffset = 3f
    private var maxRight = 0
    private var omega = 0.0
    private val PI2 = 8.79645943005142

    /**
     * Kept so that restarting removes the earlier queued tick before posting a new one.
     */
    private var mRefreshProgressRunnable: RefreshProgressRunnable? = null

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.WaveView)

        waveColor = array.getColor(R.styleable.WaveView_wv_waveColor, DEFAULT_WAVE_COLOR)
        waveLengthMultiple = array.getFloat(
            R.styleable.WaveView_wv_waveLengthMultiple,
            DEFAULT_WAVE_LENGTH_MULTIPLE
        )

        array.recycle()

        init()
    }


    /**
     * Each wave is y = waveHeight + amplitude * sin(omega * x + offset), sampled every xSpace
     * pixels, with amplitudes of 1, 0.8 and 0.6 times waveHeight. Each curve is then closed down
     * to the bottom so FILL paints beneath it. Example: height 280 gives waveHeight 100, so the
     * first wave spans y 0 to 200 and the third spans 40 to 160.
     */
    private fun calculatePath() {
        firstWavePath.reset()
        twoWavePath.reset()
        threeWavePath.reset()
        getWaveOffset()

        var y: Float

        //first path
        firstWavePath.moveTo(0f, height + 1.toFloat())

        run {
            var x = 0.toFloat()
            while (x <= maxRight) {
                y = (waveHeight + (waveHeight * Math.sin(omega * x + firstOffset))).toFloat()
                firstWavePath.lineTo(x, y)
                x += xSpace
            }
        }

        firstWavePath.lineTo(width.toFloat(), height + 1.toFloat())

        //two path
        twoWavePath.moveTo(0f, height.toFloat())

        var x = 0.toFloat()
        while (x <= maxRight) {
            y = (waveHeight + waveHeight * 0.8 * Math.sin(omega * x
                    + twoOffset)).toFloat()
            twoWavePath.lineTo(x, y)
            x += xSpace
        }
        twoWavePath.lineTo(width.toFloat(), height.toFloat())


        //three path
        threeWavePath.moveTo(0f, (waveHeight * 2.8).toInt().toFloat())
        x = 0.toFloat()

        while (x <= maxRight) {
            y =
                (waveHeight + waveHeight * 0.6 * Math.sin(omega * x + threeOffset)).toFloat()
            threeWavePath.lineTo(x, y)
            x += xSpace
        }

        threeWavePath.lineTo(width.toFloat(), (waveHeight * 2.8).toInt().toFloat())
    }

    private fun init() {
        firstWavePaint.color = waveColor
        firstWavePaint.style = Paint.Style.FILL
        firstWavePaint.isAntiAlias = true

        twoWavePaint.color = waveColor
        twoWavePaint.alpha = 140
        twoWavePaint.style = Paint.Style.FILL
        twoWavePaint.isAntiAlias = true

        threeWavePaint.color = waveColor
        threeWavePaint.alpha = 40
        threeWavePaint.style = Paint.Style.FILL
        threeWavePaint.isAntiAlias = true
    }

    /**
     * Called once per calculatePath, so the phase advances once per tick.
     */
    private fun getWaveOffset() {
        if (firstOffset > java.lang.Float.MAX_VALUE) {
            firstOffset = 0f
        } else {
            firstOffset += waveHz
        }

        if (twoOffset > java.lang.Float.MAX_VALUE) {
            twoOffset = 0f
        } else {
            twoOffset += waveHz
        }

        if (threeOffset > java.lang.Float.MAX_VALUE) {
            threeOffset = 0f
        } else {
            threeOffset += waveHz
        }
    }


    /**
     * Any state other than 1 restarts the loop with a fresh runnable; 1 only cancels the pending
     * tick and leaves the last frame on screen.
     */
    fun setRefreshing(state: Int) {
        if (state == 1) {
            removeCallbacks(mRefreshProgressRunnable)
        } else {
            removeCallbacks(mRefreshProgressRunnable)
            mRefreshProgressRunnable = RefreshProgressRunnable()
            post(mRefreshProgressRunnable)
        }
    }


    /**
     * Paints at full opacity, then at alpha 140, then at alpha 40, so the fainter waves tint over
     * the earlier ones. Before the first tick the paths are empty and nothing shows.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(firstWavePath, firstWavePaint)
        canvas.drawPath(twoWavePath, twoWavePaint)
        canvas.drawPath(threeWavePath, threeWavePaint)
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        maxRight = width
        waveHeight = (height / 2.8).toInt()
        // For width 1000 and multiple 0.7, omega is about 0.00616, so the full width spans about
        // 6.16 radians of phase.
        omega = PI2 / width * waveLengthMultiple
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only GONE stops the loop; VISIBLE and INVISIBLE both restart it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (GONE == visibility) {
            removeCallbacks(mRefreshProgressRunnable)
        } else {
            removeCallbacks(mRefreshProgressRunnable)
            mRefreshProgressRunnable = RefreshProgressRunnable()
            post(mRefreshProgressRunnable)
        }
    }

    /**
     * Each run reposts itself after 70 ms, so the animation continues until its callbacks are
     * removed.
     */
    private inner class RefreshProgressRunnable : Runnable {
        override fun run() {
            synchronized(this@WaveView) {
                calculatePath()
                invalidate()

                postDelayed(this, 70)
            }
        }
    }
}
