/*
 * Backs a RecyclerView inside the reader's "read more" dialog: one header row with navigation
 * controls, followed by up to four recommended books. Both sections live in an XList, which maps
 * each adapter position to a view type and its item. onCreateViewHolder picks a holder by that
 * type, and onBindViewHolder passes the item to the holder's bindData. Header taps are forwarded
 * to an EventListener. Book taps record an analytics event, open the detail screen and close the
 * dialog.
 */
package com.zalratec.vmnovel.ui.activity.read.readmore

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.AnalyticsKeys
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.XList
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * If rv is null, no GridLayoutManager is attached here, so the caller must give the RecyclerView a
 * layout manager itself.
 */
class ReadMoreAdapter(
    context: ReadAt,
    rv: RecyclerView?,
    readMoreDialog: Dialog,
    status: Boolean = true
) : RecyclerView.Adapter<ReadMoreAdapter.BaseVH>() {

    var mEventListener:EventListener? = null
    /**
     * Chooses which of the two header status texts is shown; it is read only when the header
     * binds, so a later change needs a rebind to appear.
     */
    var status: Boolean = true

    private val TYPE_BACK_TO_SHUJIA = 1
    private val TYPE_DATA_SIMILAR = 2

    private var mContext: ReadAt = context
    private var mReadMoreDialog: Dialog = readMoreDialog
    private var mRv: RecyclerView? = null

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The header section is appended before the similar-book section, and that order decides which
     * rows come first.
     */
    private val mData: XList = XList()

    init {
        this.mRv = rv
        this.status = status
        mData.append(TYPE_BACK_TO_SHUJIA, arrayListOf("返回书架"))
        mData.append(TYPE_DATA_SIMILAR, ArrayList<Books.Book>())
        initLayoutManager()
    }

    private fun initLayoutManager() {
        // Uses a three-column grid, but every span lookup returns 3, so it lays out like a
        // single-column list.
        val gm = GridLayoutManager(mContext, 3)
        gm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // every item takes the full row
            override fun getSpanSize(position: Int): Int =
                if (getItemViewType(position) == TYPE_DATA_SIMILAR) 3 else 3
        }
        mRv?.layoutManager = gm
    }

    override fun getItemCount(): Int = mData.size()

    override fun getItemViewType(position: Int): Int = mData.getType(position)

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.bindData(mData.get(position))
    }

    /**
     * Any type other than the header type gets the book layout, including types that XList might
     * report beyond the two defined here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH = when (viewType) {
        TYPE_BACK_TO_SHUJIA ->  ShuJiaVH(mLayoutInflater.inflate(
            R.layout.header_read_more, parent, false))
        else ->  SimilarVH(mLayoutInflater.inflate(R.layout.it_readmore, parent, false), viewType)
    }


    inner class ShuJiaVH(itemView: View) : BaseVH(itemView),View.OnClickListener {
        var ivBack: ImageView? = null
        var ivRefresh: ImageView? = null
        var tvShelf: TextView?=null
        var tvStatus: TextView?=null
        var tvBookCity: TextView? = null
        init {
            ivBack = itemView!!.findViewById(R.id.ivBack)
            ivRefresh = itemView.findViewById(R.id.ivRefresh)
            tvShelf = itemView.findViewById(R.id.tvShelf)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            tvBookCity = itemView.findViewById(R.id.tvBookCity)
        }

        /**
         * Click listeners are reattached on every bind; doing so is harmless because each view
         * holds a single listener.
         */
        override fun bindData(any: Any?) {
            ivBack?.setOnClickListener (this)
            ivRefresh?.setOnClickListener(this)
            tvShelf?.setOnClickListener(this)
            tvBookCity?.setOnClickListener(this)

            // In dark theme the back icon is replaced; otherwise the layout's own icon stays.
            if (FunUtils.isDarkTheme()) {
                ivBack?.setImageResource(R.drawable.ic_login_back)
            }
            tvStatus?.text = if(status) "全书完" else "已读最新章节"
        }

        /**
         * Compares by reference against the views found in init; does nothing when no listener has
         * been set.
         */
        override fun onClick(v: View?) {
            if (v == ivBack) {
                mEventListener?.clickBack()
            } else if (v == ivRefresh) {
                // The refresh icon plays a FunUtils animation before the listener is called.
                FunUtils.changeDataAnim(ivRefresh)
                mEventListener?.clickShujia()
            } else if (v ==tvShelf){
                mEventListener?.clickBookCity()
            }else if (v ==tvBookCity){
                mEventListener?.clickRefresh()
            }
        }

    }


    inner class SimilarVH(itemView: View, viewType: Int) : BaseVH(itemView), View.OnClickListener {

        var mItemData: Books.Book? = null
        private var iv_book_icon: ImageView? = null
        val viewType: Int
        private var tag_free: ImageView? = null
        private var tv_book_title: TextView? = null
        private var tvGrade: TextView? = null
        private var tv_book_info: TextView? = null
        private var tv_book_author: TextView? = null
        private var tv_book_status: TextView? = null
        private var tv_book_catename: TextView? = null

        override fun bindData(any: Any?) {
            // A null item clears mItemData but leaves the old text on screen; with no book stored,
            // taps on this row are ignored.
            val i = any as Books.Book?
            mItemData = i
            if (i == null) return
            tv_book_title?.text = i.book_name
            tvGrade?.visibility = View.VISIBLE
            tvGrade?.text = "${i.book_level}分"
            tv_book_info?.text = i.book_brief
            tv_book_author?.text = i.author_name
            
            tv_book_catename?.text = i.category_name


            // Any nonzero pay_type gets the VIP tag, so 1 and 2 both show VIP, and only 0 shows
            // the free tag.
            if (i.pay_type!= 0)
                tag_free?.setImageResource(R.drawable.ic_tag_vip)
            else
                tag_free?.setImageResource(R.drawable.ic_tag_free)

            // Uses !!, so this throws if the inflated layout has no tv_book_status view.
            FunUtils.setBookType(tv_book_status!!, i.book_is_action)

            iv_book_icon?.let { ImgLoader.loadBookCover(it, i.book_cover) }
        }


        init {
            this.viewType = viewType
            itemView.setOnClickListener(this)
            iv_book_icon = itemView.findViewById(R.id.iv_book_icon)
            tag_free = itemView.findViewById(R.id.tag_free)
            tv_book_title = itemView.findViewById(R.id.tv_book_title)
            tvGrade = itemView.findViewById(R.id.tvGrade)
            tv_book_info = itemView.findViewById(R.id.tv_book_info)
            tv_book_author = itemView.findViewById(R.id.tv_book_author)
            tv_book_catename = itemView.findViewById(R.id.tv_book_catename)
            tv_book_status = itemView.findViewById(R.id.tv_book_status)
        }

        /**
         * Does nothing when no book is bound or the bound book has no id.
         */
        override fun onClick(p0: View?) {
            val bid= mItemData?.book_id ?: return
            // For a book with category_category == 1 and a default key D, the event name is the
            // category-one key, then "-D-", then the fixed suffix; the label is "name-id".
            val paramsEvent = if (mItemData?.category_category==1)AnalyticsKeys.EVENT_KEY_CATEGORY_ONE
                                else AnalyticsKeys.EVENT_KEY_DEFAULT
            XsApp.getInstance().trackEventWithLabel(paramsEvent+"-"+AnalyticsKeys.EVENT_KEY_DEFAULT+"-大家都在看书籍", "${mItemData?.book_name}-${mItemData?.book_id}")

            // The detail screen is started before the dialog is dismissed, and both use this
            // adapter's ReadAt context.
            DetailAt.Starter.start(mContext, bid)
            mReadMoreDialog.dismiss()
        }
    }

    fun setEventListener(l:EventListener){
        mEventListener =l
    }



    /**
     * Replaces only the similar-book section and leaves the header untouched; a null list leaves
     * that section empty.
     */
    fun setSimilarBook(list: List<Books.Book>?) {
        mData.clear(TYPE_DATA_SIMILAR)
        list?.let {
            // Keeps only indexes 0 to 3, so a list of 10 books shows 4 and a list of 2 shows 2.
            mData.append(TYPE_DATA_SIMILAR, list.filterIndexed { index, _ -> index < 4 })
        }
        // Triggers a full rebind, which also re-applies the header status text.
        notifyDataSetChanged()
    }

    /**
     * Gives both row kinds a common bindData entry point, so onBindViewHolder can pass the untyped
     * XList item without knowing the row kind.
     */
    abstract class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(any: Any?)
    }

    interface EventListener{
        fun clickBack()
        fun clickShujia()
        fun clickBookCity()
        fun clickRefresh()
    }

}
