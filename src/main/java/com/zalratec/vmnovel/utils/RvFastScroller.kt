/*
 * Draws a rounded thumb on a RecyclerView and lets a touch near its right edge drag through the
 * list. One Scroller object is both the item decoration that paints the thumb and the touch
 * listener that takes over the gesture. Its dragging flag links the two roles: a qualifying down
 * sets it, and up or cancel clears it. The thumb's height follows the scroll offset, and a drag
 * maps the finger's height to an adapter position.
 */
package com.zalratec.vmnovel.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A draggable thumb on the right edge of a long list (catalogues): it shows where the list is, and
 * dragging it jumps through the list.
 */
object RvFastScroller {

    /**
     * Adds the thumb to the list; a list that already has one, or null, is left alone.
     */
    fun initFastScroller(rv: RecyclerView?) {
        if (rv == null) return
        for (i in 0 until rv.itemDecorationCount) {
            if (rv.getItemDecorationAt(i) is Scroller) return
        }
        val scroller = Scroller(rv)
        rv.addItemDecoration(scroller)
        rv.addOnItemTouchListener(scroller)
    }

    private class Scroller(val rv: RecyclerView) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
        private val density = rv.resources.displayMetrics.density
        private val thumbWidth = 6 * density
        private val touchWidth = 24 * density
        private val thumbHeight = 48 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80999999") }
        private val rect = RectF()
        private var dragging = false

        /** Whether the list is long enough (more than two screens) to need the thumb. */
        private fun needed() = rv.computeVerticalScrollRange() > rv.height * 2

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (!needed()) return
            val range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
            // Thumb top is the scroll fraction of the free track, e.g. range 10000 minus extent
            // 2000 gives 8000; at offset 4000 the fraction is 0.5, so with height 2000 and a 144px
            // thumb, top is 928.
            val fraction = if (range <= 0) 0f else rv.computeVerticalScrollOffset().toFloat() / range
            val top = fraction * (rv.height - thumbHeight)
            rect.set(rv.width - thumbWidth, top, rv.width.toFloat(), top + thumbHeight)
            c.drawRoundRect(rect, thumbWidth / 2, thumbWidth / 2, paint)
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // A drag starts only on a down within touchWidth of the right edge while the thumb is
            // shown. Returning true then sends the rest of the gesture to onTouchEvent instead of
            // the list's own scrolling.
            if (e.actionMasked == MotionEvent.ACTION_DOWN && needed() && e.x >= rv.width - touchWidth) {
                dragging = true
                scrollTo(e.y)
            }
            return dragging
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> scrollTo(e.y)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        private fun scrollTo(y: Float) {
            val count = rv.adapter?.itemCount ?: 0
            if (count == 0) return
            // Subtracting half the thumb centres it under the finger, e.g. y 1000, height 2000,
            // thumb 144 gives 928/1856 = 0.5, so 101 items jump to position 50. coerceIn pins
            // touches beyond the track to the first or last item.
            val fraction = ((y - thumbHeight / 2) / (rv.height - thumbHeight)).coerceIn(0f, 1f)
            val position = (fraction * (count - 1)).toInt()
            val lm = rv.layoutManager
            if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(position, 0) else rv.scrollToPosition(position)
            rv.invalidateItemDecorations()
        }
    }
}
