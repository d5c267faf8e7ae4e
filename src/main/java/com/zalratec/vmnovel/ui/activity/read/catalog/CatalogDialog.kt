/*
 * Shows a book's chapter list and a second list in a full-screen, transparent dialog, and a radio
 * group switches between the two. The two adapters and layout managers are built with the dialog,
 * so callers can fill the adapters before any view exists. onCreate binds the views on the first
 * showing and attaches the adapters to them. showWithTitle sets the title and scrolls to the
 * adapter's current chapter, while the sort control flips the catalog's layout direction in place
 * instead of reordering its data.
 */
package com.zalratec.vmnovel.ui.activity.read.catalog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.RvFastScroller

class CatalogDialog(context: Context) : Dialog(context) {
  private var backView: View? = null
  private var closeLl: LinearLayout? = null
  private var bookTitleTv: TextView? = null
  private var catalogRv: RecyclerView? = null
  private var shuqianRv: RecyclerView? = null
  private var catalogSortLl: View? = null
  private var catalogSortTv: TextView? = null
  private var catalogSortIv: ImageView? = null
  private var radioGroup: RadioGroup? = null
  /**
   * Created with the dialog rather than in onCreate, so the owner can load chapters into it before
   * the first showing.
   */
  var adapter: CatalogAdapter = CatalogAdapter(context, this)
  var shuqianAdapter: ShuqianAdapter = ShuqianAdapter(context, this)
  /**
   * The catalog list under the name DetailAt fills it by (the same adapter).
   */
  val catalogView: CatalogAdapter get() = adapter
  /**
   * Kept as a field because sorting and scrolling act on this manager directly; reversing it
   * changes only the display order and leaves the adapter's data untouched.
   */
  val catalogLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
  val shuqianLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

  @Suppress("UNUSED_PARAMETER")
  private fun closeOnBack(v: View) {
    dismiss()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun closeOnClose(v: View) {
    dismiss()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onSortChecked(group: RadioGroup, id: Int) {
    // Any id other than the second button falls back to the catalog, so exactly one of the two
    // lists stays visible.
    when (id) {
      R.id.radio0 -> showList(true)
      R.id.radio1 -> showList(false)
      else -> showList(true)
    }
  }

  // Toggles the catalog order and scrolls to the chapter now shown first
  @Suppress("UNUSED_PARAMETER")
  private fun toggleSortOrder(v: View) {
    // The old value decides the branch. When the list was reversed, it returns to normal order and
    // scrolls to position 0. Otherwise it becomes reversed and scrolls to the last index, for
    // example 99 for 100 chapters, which reverse layout places at the top.
    val collapsing = catalogLayoutManager.getReverseLayout()
    catalogLayoutManager.setReverseLayout(!collapsing)
    if (collapsing) {
      catalogSortTv?.text = "倒序"
      catalogSortIv?.rotation = 0f
      catalogLayoutManager.scrollToPosition(0)
    } else {
      catalogSortTv?.text = "正序"
      catalogSortIv?.rotation = 180f
      if (adapter.getItemCount() > 0) catalogLayoutManager.scrollToPosition(adapter.getItemCount() - 1)
    }
  }

  /**
   * Follows the ContextWrapper chain through baseContext until it reaches an Activity, and returns
   * null if the chain ends without one.
   */
  private fun scanForActivity(context: Context?): Activity? {
    if (context == null) return null
    return when {
      context is Activity -> context
      context is ContextWrapper -> scanForActivity(context.baseContext)
      else -> null
    }
  }

  @RequiresApi(28)
  override fun onCreate(savedInstanceState: Bundle?) {
    // Must run before setContentView, because a window feature can't be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dg_read_catalog)
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    // The status bar styling needs the hosting Activity; when none is found, the dialog keeps the
    // default bars.
    val activity: Activity? = scanForActivity(getContext())
    if (null != activity) ImmersionBar.with(activity, this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false).fullScreen(false).navigationBarColor(R.color.white).init()
    backView = findViewById(R.id.iv_back)
    closeLl = findViewById(com.biquge.mianfei.reds.R.id.ll_close)
    bookTitleTv = findViewById(com.biquge.mianfei.reds.R.id.tv_book_title)
    catalogRv = findViewById(com.biquge.mianfei.reds.R.id.rv_catalog)
    shuqianRv = findViewById(R.id.rv_shuqian)
    catalogSortLl = findViewById(R.id.ll_catalog_sort)
    catalogSortTv = findViewById(R.id.tv_catalog_sort)
    catalogSortIv = findViewById(R.id.iv_catalog_sort)
    radioGroup = findViewById(R.id.radioGroup)
    catalogRv?.apply {
      layoutManager = catalogLayoutManager
      adapter = this@CatalogDialog.adapter
    }
    shuqianRv?.apply {
      layoutManager = shuqianLayoutManager
      adapter = shuqianAdapter
    }
    // Only the catalog list gets the fast scroller, not the second list.
    RvFastScroller.initFastScroller(catalogRv)
    if (FunUtils.isDarkTheme()) {
      catalogRv?.setBackgroundResource(R.color._21272E)
      shuqianRv?.setBackgroundResource(R.color._21272E)
    }
    backView?.setOnClickListener { v -> closeOnBack(v) }
    closeLl?.setOnClickListener { v -> closeOnClose(v) }
    radioGroup?.setOnCheckedChangeListener { g, id -> onSortChecked(g, id) }
    catalogSortLl?.setOnClickListener { v -> toggleSortOrder(v) }
  }

  override fun onStart() {
    super.onStart()
  }

  fun showWithTitle(title: String?) {
    // Calling show first lets onCreate run on the first showing, so the title view and the list
    // are bound before the lines below use them.
    super.show()
    bookTitleTv?.text = title
    val readIndex = adapter.getCurrentChapterIndex()
    // Index 0 is skipped because the list already starts there.
    if (readIndex > 0) {
      catalogRv?.layoutManager?.scrollToPosition(readIndex)
    }
    adapter.notifyDataSetChanged()
  }

  fun show(title: String?) {
    showWithTitle(title)
  }

  fun showList(isShow: Boolean) {
    if (isShow) {
      shuqianRv?.visibility = View.GONE
      catalogRv?.visibility = View.VISIBLE
    } else {
      shuqianRv?.visibility = View.VISIBLE
      catalogRv?.visibility = View.GONE
    }
  }

  fun scrollToChapter(chapter: Int) {
    if (adapter.getItemCount() > 0) {
      // Scrolls to five entries before the chapter: chapter 12 goes to position 7, while chapters
      // 5 or lower cause no scroll.
      val index = chapter - 5
      if (index > 0) catalogLayoutManager.scrollToPosition(index)
    }
  }

}
