/*
 * Shows a choice between two options, stores it through PrefsManager as 1 or 2, and treats a
 * stored 0 as a new user. A new user's choice opens HomeAt and closes this screen. A returning
 * user sees the title bar and leaves with its back action, and the change is broadcast in onStop.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager

class UserPrefsVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * Read once when the view model is built, so it stays true after choiceSex stores 1 or 2, and
     * the later branches still treat that user as new.
     */
    var isNewUser : Boolean=PrefsManager.getCateSex()==0
    var isBoySelected = ObservableBoolean()

    /**
     * Stores the value and updates the highlight; only a new user is then sent on to HomeAt, while
     * a returning user stays on this screen.
     */
    private fun choiceSex(sex: Int) {
        PrefsManager.setCateSex(sex)
        isBoySelected.set(sex == 1)
        if(isNewUser){
            startActivity(HomeAt::class.java)
            finish()
        }
    }


    var viewSkip: BindingCommand<View> = BindingCommand(BindingConsumer<View> { it.visibility=if (isNewUser) View.VISIBLE else View.GONE })

    var commandBoy: BindingCommand<Any> = BindingCommand(BindingAction { choiceSex(1)})

    var viewTitleBar: BindingCommand<View> = BindingCommand(BindingConsumer<View> {
        it.visibility=if (isNewUser) View.GONE else View.VISIBLE
        // Only returning users can go back from this page
        if (!isNewUser && it is TitleView) {
            it.setOnClickLeftListener { finish() }
        }
    })

    var commandSkip: BindingCommand<Any> = BindingCommand(BindingAction {choiceSex(1) })

    var commandGirl: BindingCommand<Any> = BindingCommand(BindingAction {choiceSex(2) })


    override fun onCreate() { super.onCreate()

        XsApp.getInstance().trackEvent("男女选折页")

        // A stored 0 or 1 both show the boy option as selected; only 2 shows the girl option.
        isBoySelected.set(PrefsManager.getCateSex() != 2)
    }

    override fun onStop() {
        super.onStop()
        // Only returning users post both events, and only when the screen stops, carrying whatever
        // value was stored last.
        if(!isNewUser){
            EventManager.postChangeScPageEvent(PrefsManager.getCateSex())
            RxBus.getDefault().post(RankChangeEvent())
        }
    }
}
