/*
 * Backs the listening screen. Each of its three binding commands acts only when the clicked view's
 * context is an Activity, and passes the view to companion helpers that post SpeakEvent codes on
 * the default EventBus. The timer command posts code 0 before opening TimerCloseDg, and the exit
 * command posts code 1 before ReadAt.exit and finishing the activity. One loading dialog is kept
 * in dialog and tied to dialogActivity. Both showLoadingDialog overloads rebuild it when a
 * different activity instance arrives, and dismissLoadingDialog hides it.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import org.greenrobot.eventbus.EventBus

class ListenBookViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var onTimerClickCommand = BindingCommand<View>({ view -> view.context.let { if (it is Activity) showTimer(view) } })
    var onReadSettingClickCommand = BindingCommand<View>({ view -> view.context.let { if (it is Activity) showReadSetting(view) } })
    var onExitReadingCommand = BindingCommand<View>({ view -> view.context.let { if (it is Activity) exitReading(view) } })


    var timerView = ObservableField<String>("view")
    var readSettingView = ObservableField<String>("view")
    var exitReadingView = ObservableField<String>("view")
    var tvClock = ObservableField<String>("")

    override fun onCreate() {
        super.onCreate()

        XsApp.getInstance().trackEvent("听书页")
    }

    lateinit var dialog: CustomDg

    private var dialogActivity: Activity? = null

    /**
     * If no show has happened yet, reading the uninitialized lateinit property throws, and the
     * catch turns the call into a no-op.
     */
    fun dismissLoadingDialog() {
        try {
            if (dialog!!.isShowing) dialog!!.dismiss()
        } catch (ex: Exception) {
        }

    }

    /**
     * The dialog is built again whenever a different activity is passed in. Touch-outside cancelling
     * is set to true only when the dialog is built and is never reset here.
     */
    fun showLoadingDialog(activity: ListenBookAt) {
        try {
            // !== compares identity, so a new instance of the same activity class, for example
            // after recreation, gets a fresh dialog bound to it.
            if (!::dialog.isInitialized || dialogActivity !== activity) {
                dialog = CustomDg.instance(activity)
                dialogActivity = activity
                dialog!!.setCanceledOnTouchOutside(true)
            }

            if (!dialog!!.isShowing)
                dialog!!.show()
        } catch (ex: Exception) {
        }

    }

    fun showLoadingDialog(activity: ListenBookAt, closeStatus: Boolean) {
        try {
            if (!::dialog.isInitialized || dialogActivity !== activity) {
                dialog = CustomDg.instance(activity)
                dialogActivity = activity
            }

            // Unlike the one-argument overload, this sets the touch-outside flag on every call, so
            // the latest caller's choice applies even to a reused dialog.
            dialog!!.setCanceledOnTouchOutside(closeStatus)
            if (!dialog!!.isShowing)
                dialog!!.show()
        } catch (ex: Exception) {
        }

    }


    companion object {

        private fun showTimer(view: View) {
            view.context.let {
                if (it is Activity) {
                    EventBus.getDefault().post(SpeakEvent(0))
                    TimerCloseDg(it).show()
                }
            }
        }

        private fun showReadSetting(view: View) {
            view.context.let {
                if (it is Activity) {
                    ListenSettingsDg(it).show()
                }
            }
        }

        private fun exitReading(view: View) {
            view.context.let {
                if (it is Activity) {
                    EventBus.getDefault().post(SpeakEvent(1))
                    ReadAt.exit(it)
                    it.finish()
                }
            }
        }

    }
}
