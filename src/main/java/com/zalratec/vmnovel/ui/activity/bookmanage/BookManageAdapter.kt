/*
 * Drives a selectable list of shelf books for batch deletion. setData loads the rows and clears
 * any selection, taps on a row toggle that book in selectedData, and seletedAll and unSelectAll
 * change the selection in bulk. delete sends the selected ids to the server and, on a success
 * code, removes those books from the app-wide shelf, the stored list and ShujiaManager, then
 * reloads the rows from the shelf. The context passed in is cast to BaseActivity by delete and its
 * callbacks, so it must be one.
 */
package com.zalratec.vmnovel.ui.activity.bookmanage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.AnalyticsKeys
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.ShujiaManager

class BookManageAdapter(context: Context) : RecyclerView.Adapter<BookManageAdapter.ViewHolder>() {
    /**
     * data holds the rows in display order and selectedData the chosen books; membership is tested
     * with contains and remove, so it relies on Books.Book equality.
     */
    private val data = ArrayList<Books.Book>()
    private val selectedData = ArrayList<Books.Book>()

    lateinit var context: Context
    private var onSelectListener: OnSelectListener? = null

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return data.size
    }

    protected fun clearStatus() {
        selectedData.clear()
    }

    /**
     * Every row becomes selected and all rows redraw, but the listener is not told the new count
     * here.
     */
    fun seletedAll() {
        selectedData.clear()
        selectedData.addAll(data)
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        selectedData.clear()
        notifyDataSetChanged()
    }

    /**
     * Despite the name, this is the number of books currently selected.
     */
    val selectableCount: Int
        get() {
            return selectedData.size
        }

    // 是否全选
    val isSelectedAll: Boolean
        get() {
            // With an empty list the range 0..-1 is empty, so this reports true.
            var flag = true
            for (i in 0..data.size - 1) {
                if (!selectedData.contains(data[i])) {
                    flag = false
                    break
                }
            }
            return flag
        }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bindData(data[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.it_shujia_manage, parent, false)
        return BookItemViewHolder(itemView)
    }

    fun setData(data: List<Books.Book>) {
        // The old selection is dropped so books from a previous list stay unselected; the listener
        // is not notified of the reset.
        clearStatus()
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun delete() {
        (context as BaseActivity).showLoading()
        // Three comma-joined id and category strings are built from the selection; for selected
        // ids 5 and 9, delBids becomes "[5,9]" and delBidsTongJi becomes "5,9".
        val selectID = StringBuilder()
        selectID.append("[")
        val selectIDJust = StringBuilder()
        val selectCategoryId = StringBuilder()
        for (book in selectedData) {
            selectID.append(book.book_id)
            selectID.append(",")

            selectIDJust.append(book.book_id)
            selectIDJust.append(",")

            selectCategoryId.append(book.category_name)
            selectCategoryId.append(",")


            // One analytics event per selected book is sent before the request, whatever its
            // outcome.
            XsApp.getInstance().trackEventWithLabel(AnalyticsKeys.DELETE_FROM_SHELF, book.book_name + book.book_id)
        }
        // The trailing comma is swapped for the closing bracket, turning "[5,9," into "[5,9]".
        val index = selectID.lastIndexOf(",")
        val delBids = selectID.replace(index, selectID.length, "]").toString()
        val delBidsTongJi = selectIDJust.toString().substring(0, selectIDJust.toString().length - 1)
        val delCategoryNameTongJi = selectCategoryId.toString().substring(0, selectCategoryId.toString().length - 1)
        BookApi.getInstance()
            .delSelhf(delBids)
            .subscribe(object : SimpleEasySubscriber<BaseBean>() {

                // Hides the loading indicator shown at the start of delete.
                override fun onFinish(finished: Boolean, bean: BaseBean?, e: Throwable?) {
                    super.onFinish(finished, bean, e)
                    (context as BaseActivity).dismissLoading()
                }

                override fun onSuccess(base: BaseBean) {
                    super.onSuccess(base)
                    if (FunUtils.isSuccess(base.code)) {
                        // The server accepted the delete, so the books leave the app-wide shelf
                        // list first. The rows are then rebuilt from that list, so the adapter
                        // mirrors it rather than its own copy.
                        // Stored first: an emptied list reloads the stored one when read.
                        PrefsManager.setShuJiaList(XsApp.getInstance().bookshelf - selectedData)
                        XsApp.getInstance().bookshelf.removeAll(selectedData)
                        selectedData.forEach { ShujiaManager.remove(it.book_id) }
                        // The selection is emptied before the count is reported, so the listener
                        // receives 0 after a successful delete.
                        selectedData.clear()
                        data.clear()
                        data.addAll(XsApp.getInstance().bookshelf)
                        notifyDataSetChanged()
                        if (onSelectListener != null) {
                            onSelectListener!!.onSelectedCountChange(selectedData.size)
                        }
                        // When the shelf is empty, the stored list is removed and the screen
                        // closes; the update event below is still posted.
                        if (data.size == 0) {
                            PrefsManager.removeShuJiaList()
                            (context as BaseActivity).finish()
                        }
                        EventManager.postUpdateShuJiaEvent()
                    } else {
                        ToastUtils.showToast(base.message)
                    }
                }

                override fun getClassType(): Class<BaseBean> {
                    return BaseBean::class.java
                }
            })
    }

    interface OnSelectListener {
        fun onSelectedCountChange(count: Int)
    }

    fun setOnSelectListener(l: OnSelectListener) {
        onSelectListener = l
    }

    /**
     * onClick is supplied by the subclass; bindData fills the row from one book.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal abstract fun bindData(item: Books.Book)
    }

    internal inner class BookItemViewHolder(itemView: View) : ViewHolder(itemView) {
        private val ivSelected: ImageView
        private val ivBookIcon: ImageView
        private val tvName: TextView
        private var itemData: Books.Book? = null

        init {
            // The cover and title ids come from a different R class than the selected icon, so the
            // it_shujia_manage layout must contain views with those ids.
            ivBookIcon = itemView.findViewById(com.biquge.mianfei.reds.R.id.iv_book_icon) as ImageView
            ivSelected = itemView.findViewById(R.id.iv_selected) as ImageView
            tvName = itemView.findViewById(com.biquge.mianfei.reds.R.id.tv_book_title) as TextView
            itemView.setOnClickListener(this)
        }

        override fun bindData(item: Books.Book) {
            itemData = item
            // itemData was just set from item, so the !! here cannot fail.
            ImgLoader.loadBookCover(ivBookIcon, itemData!!.book_cover,0)
            tvName.setText(itemData!!.book_name)
            // The check icon is set on every bind, so reused rows never keep a stale state.
            if (selectedData.contains(item)) {
                ivSelected.setImageResource(R.drawable.ic_selected)
            } else {
                ivSelected.setImageResource(R.drawable.ic_unselected)
            }
        }

        override fun onClick(v: View) {
            // Taps toggle membership: a selected book is removed, any other book is added.
            if (selectedData.contains(itemData)) {
                selectedData.remove(itemData!!)
            } else {
                selectedData.add(itemData!!)
            }
            if (onSelectListener != null) {
                onSelectListener!!.onSelectedCountChange(selectedData.size)
            }
            // Rebinds just this row so bindData redraws its check icon to match the new selection.
            notifyItemChanged(adapterPosition)
        }
    }
}
