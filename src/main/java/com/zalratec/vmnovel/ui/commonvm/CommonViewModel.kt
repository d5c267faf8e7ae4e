package com.zalratec.vmnovel.ui.commonvm

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A book row in the many book-list layouts. Every value the layouts show is taken from the book
 * (again on updateBook); the layouts name the same value differently, so several getters return
 * the same field. A tap on the row or any of its buttons opens the book's detail page (the player
 * page for an audio book), with logTag as its source; on the shelf it opens the reader instead.
 */
open class CommonViewModel(viewModel: BaseViewModel<*>, book: Books.Book, protected val logTag: String) :
        MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    /** The page the row's list is on. */
    @get:JvmName("fromValue")
    @set:JvmName("fromValue")
    var from: String = ""

    private var pageName = ""
    private var showDetail = false

    val book = ObservableField<Books.Book>()
    val name = ObservableField<String>()
    // The second line of a shelf cover; no value of the book is named for it, so it stays empty
    val title = MutableLiveData<String>()
    val author = ObservableField<String>()
    val bookBrief = ObservableField<String>()
    val tagText = ObservableField<String>()
    val time = MutableLiveData<String>()
    val chapterCount = ObservableField<Int>()
    val rank = ObservableField<Int>()
    val isFree = ObservableField<Boolean>()
    val vip = ObservableField<Boolean>()
    val badgeVisibility = ObservableField<Int>()
    val freeVisibility = ObservableField<Int>()
    val priceVisibility = ObservableField<Int>()
    val rankVisibility = ObservableField<Int>()
    val statusVisibility = ObservableField<Int>()
    val tagVisibility = ObservableField<Int>()
    val timeVisibility = ObservableField<Int>()
    val titleVisibility = ObservableField(View.VISIBLE)
    val nameColor = ObservableField(Color.parseColor("#333333"))
    val sourceColor = ObservableField(Color.parseColor("#999999"))

    val clickCommand = BindingCommand<View>(BindingConsumer { view -> openBook(view) })

    init {
        updateBook(book)
    }

    /**
     * Shows another book in this row.
     */
    fun updateBook(b: Books.Book) {
        book.set(b)
        name.set(b.book_name)
        author.set(b.author_name)
        bookBrief.set(b.book_brief)
        tagText.set(b.category_name)
        time.value = b.update_time?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it * 1000L)) } ?: ""
        chapterCount.set(b.chapter_count)
        rank.set(b.index?.toIntOrNull() ?: b.book_position + 1)
        isFree.set(b.pay_type == 0)
        vip.set(b.pay_type != 0)
        badgeVisibility.set(visibleIf(b.book_logo != 0))
        freeVisibility.set(visibleIf(b.pay_type == 0))
        priceVisibility.set(visibleIf(b.pay_type != 0))
        rankVisibility.set(visibleIf(!TextUtils.isEmpty(b.index)))
        statusVisibility.set(visibleIf(b.book_is_action == 1))
        tagVisibility.set(visibleIf(!TextUtils.isEmpty(b.category_name)))
        timeVisibility.set(visibleIf(b.update_time != null))
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    private fun openBook(view: View?) {
        val b = book.get() ?: return
        val act = view?.context as? android.app.Activity
        // A shelf book opens in the reader where it was left (-100: the saved progress).
        if (logTag == com.zalratec.vmnovel.utils.LogUpUtils.LOG_BOOKRACK && act != null) com.zalratec.vmnovel.ui.activity.read.ReadAt.startRead(act, b, -100, logTag)
        else if (view != null) DetailAt.start(view.context, b.book_id, logTag, b.is_player)
    }

    /** Kept for the row: whether its list marks it as leading to the detail page. */
    fun setShowDetail(showDetail: Boolean) {
        this.showDetail = showDetail
    }

    /** Kept for the row: the page its list is on, for logs. */
    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    // The layouts' other names for the values above.
    fun getBookField() = book
    fun getVmBook() = book
    fun getBookName() = name
    fun getNameField() = name
    fun getTitleField() = name
    fun getVmTitle() = name
    fun getSource() = author
    fun getSubtitle() = bookBrief
    fun getClickTag() = tagText
    fun getVmCount() = chapterCount
    fun getIndex() = rank
    fun getIsFree() = isFree
    fun getCoverVisibility() = titleVisibility
    fun getItemVisibility() = titleVisibility
    fun getActionCommand() = clickCommand
    fun getSubtitleCommand() = clickCommand
    fun getViewCommand() = clickCommand
    fun getItemCommand() = clickCommand
    fun getItemClick() = clickCommand
    fun getCountCommand() = clickCommand
    fun getBookBtnClick() = clickCommand
    fun getSendBtnClick() = clickCommand
    fun getStarBgBtnClick() = clickCommand
    fun getContinue2ZhangClick() = clickCommand
    fun getEndBtnClick() = clickCommand
}
