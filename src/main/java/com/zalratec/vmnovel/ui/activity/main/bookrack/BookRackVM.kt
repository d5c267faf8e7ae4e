package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.HomeTabEvent
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RefreshCollectionListEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.ShujiaManager
import com.zalratec.vmnovel.utils.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The shelf: its books (XsApp's shelf list, kept in PrefsManager) as rows in grid or list mode
 * with the feed ad of position 12 among them, the count, the marquee of hot books and the header
 * commands. It reloads when the shelf changes (RefreshCollectionListEvent) or the user logs in or
 * out, and a refresh first sends the shelf to the server when logged in. The many command getters
 * are the names the shelf layouts bind; each is one of the few actions below.
 */
class BookRackVM(application: Application) : BaseViewModel<BaseModel>(application) {
    val title = ObservableField("书架")
    // "共n本"
    val subtitle = ObservableField("")
    // The first hot book of the marquee, also the search bar's hint
    val hint = ObservableField("")
    val keyword = ObservableField("")

    val items: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()

    // True for covers in a grid, false for rows in a list (PrefsManager.getShelfMode()).
    var gridMode = "grid" == PrefsManager.getShelfMode()

    val itemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of { binding, _, item ->
        binding.set(BR.viewModel, if (item is ManisItemVM) (if (gridMode) R.layout.it_bookrack_grid_ad2 else R.layout.it_bookrack_list_ad)
                else if (gridMode) R.layout.it_bookrack_grid_2 else R.layout.it_bookrack_list)
    }

    // The shelf is empty
    val emptyEvent = MutableLiveData<Boolean>()
    // A refresh (with its sync) is over
    val refreshDoneEvent = SingleLiveEvent<Boolean>()
    // The header asks for the shelf menu
    val menuEvent = SingleLiveEvent<Boolean>()
    // The hot books for the marquee
    val marqueeEvent = MutableLiveData<List<WordsResp.WordBean>>()

    // Actions only (no consumer): some layouts pass a text, not the view, as the parameter.
    private val searchAction = BindingCommand<View>(BindingAction { startActivity(SearchAt::class.java) })
    private val menuAction = BindingCommand<View>(BindingAction { menuEvent.value = true })
    private val manageAction = BindingCommand<View>(BindingAction { startActivity(BookManageAt::class.java) })
    private val cityAction = BindingCommand<View>(BindingAction { toCity() })
    private val reloadAction = BindingCommand<View>(BindingAction { refresh() })
    private val backAction = BindingCommand<View>(BindingAction { onBackPressed() })
    private val showBookAction = BindingCommand<Any>(BindingAction { toCity() })

    override fun onCreate() {
        super.onCreate()
        addSubscribe(RxBus.getDefault().toObservable(RefreshCollectionListEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadShelf() })
        addSubscribe(RxBus.getDefault().toObservable(LoginInOrOutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refresh() })
        loadShelf()
        loadMarquee()
    }

    /**
     * Shows the shelf as it is stored now. Books the database flags as updated get their badge,
     * and the shelf tab's dot follows (UpdateBookFlagEvent).
     */
    fun loadShelf() {
        val books: List<Books.Book> = XsApp.getInstance().bookshelf
        val updated = ShujiaManager.getBooksWithNewFlag().map { it.book_id }.toSet()
        items.clear()
        books.forEach {
            if (updated.contains(it.book_id)) it.has_new = 1
            val item = CommonViewModel(this, it, LogUpUtils.Factory.LOG_BOOKRACK)
            item.setPageName("bookrack")
            items.add(item)
        }
        // The feed ad of position 12, after the first row of covers.
        AdManagerCSJ.popShuJiaListFeed()?.let { items.add(minOf(3, items.size), ManisItemVM(this, it, "12")) }
        subtitle.set("共${books.size}本")
        emptyEvent.value = books.isEmpty()
        RxBus.getDefault().post(UpdateBookFlagEvent())
    }

    /**
     * Pull to refresh: a logged-in shelf is synced to the server first; the shelf shows again
     * either way.
     */
    fun refresh() {
        if (!UserManager.isLogin()) {
            loadShelf()
            refreshDoneEvent.value = true
            return
        }
        FunUtils.syncShuJia(object : SimpleEasySubscriber<BaseBean>() {
            override fun getClassType(): Class<BaseBean> = BaseBean::class.java

            override fun onFinish(suc: Boolean, resp: BaseBean?, throwable: Throwable?) {
                super.onFinish(suc, resp, throwable)
                loadShelf()
                refreshDoneEvent.value = true
            }
        })
    }

    /**
     * Switches between covers and rows and keeps the choice.
     */
    fun switchMode() {
        gridMode = !gridMode
        PrefsManager.setShelfMode(if (gridMode) "grid" else "list")
        loadShelf()
    }

    private fun loadMarquee() {
        val hots = PrefsManager.getSearchHots()?.result ?: return
        if (hots.isEmpty()) return
        hint.set(hots[0].book_name)
        keyword.set(hots[0].book_name)
        marqueeEvent.value = hots
    }

    // An empty shelf is filled from the city tab.
    private fun toCity() = RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUCHENG))

    fun getAddBookCommand() = cityAction
    fun getShowBookClick() = showBookAction
    fun getBannerClick() = cityAction
    fun getBannerClickCommand() = cityAction
    fun getBannerImgCommand() = cityAction
    fun getAuthorCommand() = cityAction
    fun getSearchClick() = searchAction
    fun getSearchCommand() = searchAction
    fun getHintClick() = searchAction
    fun getTvSubtitleClick() = searchAction
    fun getSettingClick() = menuAction
    fun getSettingViewCommand() = menuAction
    fun getRightTitleCommand() = menuAction
    fun getArrowClick() = menuAction
    fun getArrowCommand() = menuAction
    fun getIvIconClick() = menuAction
    fun getIvIconCommand() = menuAction
    fun getLogoClick() = menuAction
    fun getLogoClickCommand() = menuAction
    fun getLogoCommand() = menuAction
    fun getBookCaseCommand() = manageAction
    fun getCountCommand() = manageAction
    fun getCountTextClick() = manageAction
    fun getTitleTextClick() = reloadAction
    fun getTvTitleClick() = reloadAction
    // The layouts bind these to the list itself, so a tap beside the rows reloads.
    fun getRecyclerViewCommand() = reloadAction
    fun getBookListCommand() = reloadAction
    fun getChangeLogoClick() = reloadAction
    fun getBackImageClick() = backAction

    // fg_book_rack's binding lists the shelf under this name.
    fun getBanners() = items
}
