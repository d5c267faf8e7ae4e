/*
 * A draggable playback progress bar: a thumb (tvDragView) labelled "now/total" time and a bar
 * (viewLine) kept at the thumb's x minus the view width. Dragging maps the thumb's x to
 * playerPosition in milliseconds in proportion to duration. Release then seeks PlayerManager, or
 * skips to the next item near the end. A LayoutFrosenEvent is posted through RxBus with true on
 * touch-down and false on release. setPlayingBook, backTime and frontTime move the thumb from a
 * position rather than a touch. A layout listener re-applies the current book, because thumb
 * placement needs the measured widths.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.LayoutFrosenEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.player.PlayerController
import com.zalratec.vmnovel.utils.player.PlayerManager
import com.zalratec.vmnovel.utils.player.dto.PlayingBook

class PlayerDragView : FrameLayout {
    var playerPosition: Int = 0
    var currrentPlayingBook: PlayingBook? = null
    var duration: Int = 0
    var allTime: String
    var nowTime: String

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.vw_palyer_drag,this,true)
        // Starts the bar shifted left by the full view width, the same offset the drag code keeps
        // relative to the thumb.
        findViewById<View>(R.id.viewLine).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            findViewById<View>(R.id.viewLine).x = 0f - width
        }
        // Widths are zero before layout, so a book set early is placed again here once the thumb
        // is measured.
        findViewById<TextView>(R.id.tvDragView).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            var curPlayingBook = currrentPlayingBook
            if (curPlayingBook != null){
                setPlayingBook(curPlayingBook)
            }
        }
        // 900 * 1000 ms is 15 minutes, matching the "15:00" label.
        duration = 900 * 1000
        allTime = "15:00"
        nowTime = "00:00"
    }

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Returns true for every event, so the whole gesture is delivered here. A null event falls
     * through to the release branch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                RxBus.getDefault().post(LayoutFrosenEvent(true))
            }

            MotionEvent.ACTION_MOVE -> {
                // The view-local x is clamped to the track [0, width - thumb width].
                var x = event.x
                if (x <= 0){
                    x = 0.toFloat()
                }else if (x >= width - findViewById<TextView>(R.id.tvDragView).width) {
                    x = (width - findViewById<TextView>(R.id.tvDragView).width) * 1F
                }
                findViewById<TextView>(R.id.tvDragView).x = x
                findViewById<View>(R.id.viewLine).x = x - width

                // With width 1000 and thumb width 100 the track is 900, so x = 450 gives 450 / 900
                // * 900000 = 450000 ms, shown as the time for 450 s.
                playerPosition = (x / (width - findViewById<TextView>(R.id.tvDragView).width) * duration).toInt()
                nowTime = PlayerController.calculateTime(playerPosition / 1000).toString()
                findViewById<TextView>(R.id.tvDragView).text = "${nowTime}/${allTime}"
            }

            else -> {
                if (PlayerManager.getInstance().isInited()){
                    MLog.e("=========>>>> 拖动进度：" + duration + "->"+ playerPosition)
                    // A drop within the last 2 s plays the next item: 899000 + 2000 > 900000. When
                    // the player is not initialised nothing seeks, but the unfreeze event is still
                    // posted.
                    if (playerPosition + 2000 > duration){
                        PlayerManager.getInstance().playNext()
                    }else {
                        PlayerManager.getInstance().setSeek(playerPosition)
                    }
                }
                RxBus.getDefault().post(LayoutFrosenEvent(false))
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Steps back 15 s, clamped at 0. The thumb always moves, but the player is sought only while
     * it is playing.
     */
    fun backTime(){
        playerPosition -= (15 * 1000)
        if (playerPosition <= 0){
            playerPosition = 0
        }
        nowTime = PlayerController.calculateTime(playerPosition / 1000).toString()
        setPlayingBook(PlayingBook(nowTime,allTime,playerPosition,duration))
        if (PlayerManager.getInstance().isPlaying()){

            PlayerManager.getInstance().setSeek(playerPosition)
        }
    }

    /**
     * Steps forward 15 s, clamped at duration. Like backTime, it seeks only while the player is
     * playing.
     */
    fun frontTime(){
        playerPosition += (15 * 1000)
        if (playerPosition >= duration){
            playerPosition = duration
        }
        nowTime = PlayerController.calculateTime(playerPosition / 1000).toString()
        setPlayingBook(PlayingBook(nowTime,allTime,playerPosition,duration))
        if (PlayerManager.getInstance().isPlaying()){
            PlayerManager.getInstance().setSeek(playerPosition)
        }
    }

    /**
     * Resets only the label to 00:00; playerPosition and the thumb position are left unchanged.
     */
    public fun setBookDuration(duration: Int) {
        this.duration = duration
        allTime = PlayerController.calculateTime(duration / 1000).toString()
        findViewById<TextView>(R.id.tvDragView).text = "00:00/${allTime}"
    }

    /**
     * Restores the constructor defaults and moves the thumb and bar back to the start.
     */
    fun viewReset(){
        findViewById<TextView>(R.id.tvDragView).x = 0f
        findViewById<View>(R.id.viewLine).x = 0f - width
        playerPosition = 0
        duration = 900 * 1000
        allTime = "15:00"
        nowTime = "00:00"
        findViewById<TextView>(R.id.tvDragView).text = "${nowTime}/${allTime}"
        invalidate()
    }

    /**
     * Only stores the book; the thumb's layout listener applies it on the next layout change.
     */
    public fun setCurrentPlayingBook(playingBook: PlayingBook) {
        currrentPlayingBook = playingBook
    }

    public fun setPlayingBook(playingBook: PlayingBook) {
        currrentPlayingBook = playingBook
        this.playerPosition = playingBook.playerPosition
        this.duration = playingBook.duration
        this.allTime = playingBook.allTime
        this.nowTime = playingBook.nowTime
        findViewById<TextView>(R.id.tvDragView).text = "${nowTime}/${allTime}"
        // Reverse of the drag mapping: 300000 ms of 900000 on a 900 px track places the thumb at x
        // = 300.
        val x = playerPosition * 1F / duration * (width - findViewById<TextView>(R.id.tvDragView).width)
        findViewById<TextView>(R.id.tvDragView).x = x
        findViewById<View>(R.id.viewLine).x = x - width
    }

    public fun getPosition(): Int {
        return playerPosition
    }

    public fun getCurrentPlayingBook(): PlayingBook? {
        return currrentPlayingBook
    }

}
