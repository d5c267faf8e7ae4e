/*
 * Audiobook player screen: it binds PlayerDetailVM to the layout, loads the book whose id arrives
 * in the launching intent, and reacts to app events and phone calls. The base-class hooks set up
 * the bar style, view observers, EventBus registration, a call-state listener and RxBus
 * subscriptions, then pass the block id and book id to the view model. RxBus subscriptions are
 * handed to the view model through addSubscribe. The EventBus registration and the call-state
 * listener are released in onDestroy. Leaving the screen goes through onBackPressed, which shows a
 * dialog instead of finishing directly.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.common.binding.adapter.ImageBindingUtils
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.data.entity.LayoutFrosenEvent
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.PlayerBackEvent
import com.zalratec.vmnovel.data.entity.PlayerSpeedEvent
import com.zalratec.vmnovel.data.entity.PlayerTimerEvent
import com.zalratec.vmnovel.databinding.AtPlayerDetailBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.dialog.ConfirmDialog
import com.zalratec.vmnovel.utils.player.PlayerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerDetailAt : BaseAt<AtPlayerDetailBinding, PlayerDetailVM>() {

    internal var adContainer: ViewGroup? = null
    /**
     * Created on the first back press that reaches the second branch of onBackPressed; while it is
     * non-null, later presses in that branch do nothing, and dismissing it finishes the activity.
     */
    var dgPlayerBack: PlayerBackDg? = null

    /**
     * Wires four RxBus event types, observed on the main thread, and restores a saved playback
     * speed before speed events start arriving.
     */
    private fun subscribeEvent() {
        val frozenSubscription = RxBus.getDefault().toObservable(LayoutFrosenEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.recyclerView.setLayoutFrozen(it.frosen)
            }
        viewModel.addSubscribe(frozenSubscription)
        val timerSubscription = RxBus.getDefault().toObservable(PlayerTimerEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The chosen option is recorded either way; a timer value of 0 pauses at once, and
                // any other value starts a countdown with that value.
                viewModel.setTimerChoice(it.choicePos)
                if(it.timer==0){
                    PlayerManager.getInstance().pauseAudio()
                }else{
                    viewModel.startTimer(it.timer)
                }
            }
        viewModel.addSubscribe(timerSubscription)
        // The key only exists once the speed handler below has saved a choice, so a first launch
        // keeps the view model's default speed.
        if(SPUtils.getInstance().contains("audio_speed")){
            viewModel.setSpeed(SPUtils.getInstance().getFloat("audio_speed"),SPUtils.getInstance().getInt("audio_speed_pos"))
        }
        val speedSubscription = RxBus.getDefault().toObservable(PlayerSpeedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Persisting before applying lets the next opening of this screen restore the same
                // speed and option position through the check above.
                SPUtils.getInstance().put("audio_speed",it.speed)
                SPUtils.getInstance().put("audio_speed_pos",it.choicePos)
                viewModel.setSpeed(it.speed,it.choicePos)
            }
        viewModel.addSubscribe(speedSubscription)
        val backSubscription = RxBus.getDefault().toObservable(PlayerBackEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Type 1 calls the base implementation directly and skips this class's dialogs;
                // any other type runs the override, which may show a dialog.
                if(it.type==1){
                    super.onBackPressed()
                }else{
                    onBackPressed()
                }
            }
        viewModel.addSubscribe(backSubscription)
    }

    /**
     * Delivered on the main thread by EventBus, and only while this activity is registered between
     * initViewObservable and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeVideoAd(event: ListenBookEvent) {
        viewModel.onVideoAdComplete()
    }

    companion object {
        /**
         * Intent extra keys shared by start, initData, the retry click and onNewIntent.
         */
        private const val BOOK_ID: String = "BOOK_ID"
        private const val BLOCK_ID: String = "BLOCK_ID"

        /**
         * Opens the player for a book; blockId defaults to 0, the same default used when reading
         * the extra.
         */
        fun start(activity: Context, book_id: Int, blockId: Int = 0) {
            val intent = Intent(activity, PlayerDetailAt::class.java)
            intent.putExtra(BOOK_ID, book_id)
            intent.putExtra(BLOCK_ID, blockId)
            activity.startActivity(intent)
        }
    }

    override fun initParam() {
        ImmersionBar.with(this)
            .reset()
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_player_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initViewObservable() {
        EventBus.getDefault().register(this)
        registerPhoneStateListener()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        val recyclerView = binding.recyclerView
        viewModel.setRecyclerView(recyclerView)
        viewModel.bgColor().observe {
            it?.let {
                binding.container.setBackgroundColor(it)
            }
        }
        viewModel.visibility().observe {
            it?.let {
                binding.titleBar.noNetLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        binding.titleBar.retryText.setOnClickListener {
            // Reads the id from the current intent, so after onNewIntent replaces it, retry
            // reloads the newest book.
            viewModel.loadBook(intent.getIntExtra(BOOK_ID, 0))
        }
        findViewById<View>(R.id.tvPlayerBack).setOnClickListener { onBackPressed() }

        subscribeEvent()
    }



    override fun initData() {
        super.initData()
        // The block id is set before the book is loaded, and a missing extra falls back to 0.
        viewModel.setBlockId(intent.getIntExtra(BLOCK_ID,0))
        viewModel.loadBook(intent.getIntExtra(BOOK_ID, 0))
    }


    /**
     * True only when a call paused playback that was running, so the idle state resumes audio only
     * if a call interrupted it.
     */
    var phoneFlag = false
    private var phoneStateListener: android.telephony.PhoneStateListener? = null
    private fun registerPhoneStateListener() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val listener = object : android.telephony.PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                when (state) {
                    // Both ringing and off-hook pause. The flag is only set here and is cleared
                    // only on idle, so a call that rings and is then answered still resumes
                    // playback once it ends.
                    TelephonyManager.CALL_STATE_RINGING -> {
                        if (PlayerManager.getInstance().isPlaying) {
                            phoneFlag = true
                            PlayerManager.getInstance().pauseAudio()
                        }
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        if (PlayerManager.getInstance().isPlaying) {
                            phoneFlag = true
                            PlayerManager.getInstance().pauseAudio()
                        }
                    }
                    TelephonyManager.CALL_STATE_IDLE -> {
                        if (phoneFlag) {
                            // resume only once for the call that paused playback
                            phoneFlag = false
                            PlayerManager.getInstance().playAudio()
                        }
                    }
                }

            }
        }
        // Kept so that onDestroy can detach the same listener with LISTEN_NONE.
        phoneStateListener = listener
        telephonyManager.listen(listener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE)

    }

    override fun onBackPressed() {
        // When the stored like_submit_time equals the current day value, a confirm dialog is
        // shown. Otherwise the back dialog is built once, and its dismissal calls super.finish.
        if (ImageBindingUtils.ImageBindingAdapter.currentDay()== SPUtils.getInstance().getLong("like_submit_time")){
            ConfirmDialog(this,"是否退出有声听书模式？").show()
        } else if (dgPlayerBack == null) {
            dgPlayerBack = PlayerBackDg(this)
            dgPlayerBack?.setOnDismissListener {
                super.finish()
            }
            dgPlayerBack?.show()
        }
    }

    override fun onDestroy() {
        SPUtils.getInstance().put("first_open",false)
        EventBus.getDefault().unregister(this)
        // Detaching stops call-state callbacks from reaching a destroyed activity.
        phoneStateListener?.let {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, android.telephony.PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            this.setIntent(intent)
            // Only a different book id scrolls to the top, reloads with the extra flag, and clears
            // the player. The same id keeps the current playback, even though the intent is still
            // replaced.
            if (intent.getIntExtra(BOOK_ID, 0) != viewModel.getBookId()) {
                binding.recyclerView.layoutManager?.scrollToPosition(0)
                viewModel.loadBook(intent.getIntExtra(BOOK_ID, 0),true)
                PlayerManager.getInstance().clear()
            }
        }
    }

    /**
     * Reports the constant page name for this screen.
     */
    override fun getPageName(): String = AppConstants.BOOK_PLAYER
}
