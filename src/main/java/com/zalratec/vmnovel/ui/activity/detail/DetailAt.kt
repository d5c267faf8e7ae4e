/*
 * Shows a book's detail page and routes the user from it to the reader, the chapter catalog or
 * another book's detail page. The Starter companion packs the book id, source tag and a guide flag
 * into the launch intent, and later steps read those extras back. initParam sets the status bar
 * and initViewObservable styles the views, both by dark theme and the tmp_detail template.
 * initViewObservable also wires the view model's uc events to the catalog drawer, the catalog list
 * and load-more paging. initData then requests the book detail, and the back key and onResume
 * close the catalog drawer.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.data.network.AppViewModelFactory
import com.zalratec.vmnovel.databinding.AtDetailBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.read.catalog.CatalogDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.SettingManager
import io.reactivex.android.schedulers.AndroidSchedulers

class DetailAt : BaseAt<AtDetailBinding, DetailViewModel>() {

    /**
     * Callers launch with DetailAt(context, id) through the invoke operator. The extra keys here
     * are the same ones read back in initViewObservable, showCatalogsDialog, initData and
     * startActivity.
     */
    companion object Starter {
        private const val BOOK_ID = "BOOK_ID"
        private const val FROM_SOURCE = "FROM_SOURE"
        private const val SHOW_HOME_GUIDE = "show_home_guide"

        // is_player == 1 opens the player variant of the detail page
        operator fun invoke(activity: Context, book_id: Int, from_source: String = "", is_player: Int = 0) {
            // Both target activities receive the same three extras.
            var intent = Intent(activity, if (is_player == 1) PlayerDetailAt::class.java else DetailAt::class.java)
            intent.putExtra(BOOK_ID, book_id)
            intent.putExtra(FROM_SOURCE, from_source)
            // This is true when a DetailAt is already in the back stack, for example when one
            // detail page opens another, and it makes leftLayout visible in initViewObservable.
            intent.putExtra(SHOW_HOME_GUIDE, ActivityUtils.isActivityExistsInStack(DetailAt::class.java))
            activity.startActivity(intent)
        }

        /**
         * This is a named alias for invoke with the same defaults.
         */
        fun start(activity: Context, book_id: Int, from_source: String = "", is_player: Int = 0) = invoke(activity, book_id, from_source, is_player)
    }

    internal var adContainer: ViewGroup? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): DetailViewModel? {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(application)).get(DetailViewModel::class.java)
    }

    override fun initParam() {
        // The branches match initViewObservable: dark theme takes priority unless tmp_detail is
        // "6". For example, dark theme with template "5" gets the dark colored bar, not the
        // transparent one.
        if (FunUtils.isDarkTheme() && FunUtils.tmp_detail != "6") {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else if (FunUtils.tmp_detail == "5" || FunUtils.tmp_detail == "6") {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.transparent).init()
        } else {
            super.initParam()
        }

    }

    override fun initViewObservable() {
        if (FunUtils.isDarkTheme() && FunUtils.tmp_detail != "6") {
            binding.navInclude.root.setBackgroundColor(getResColor(R.color._21272E))
            binding.navInclude.rightLayout.setBackgroundColor(getResColor(R.color._21272E))
            binding.navInclude.emptyLayout.setBackgroundColor(getResColor(R.color._2A313A))
            binding.toolbarInclude.layoutPercent.setBackgroundColor(getResColor(R.color._2A313A))
            binding.navInclude.backImage.setImageResource(R.drawable.ic_login_back)
            (binding.navInclude.emptyLayout.layoutParams as LinearLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
            (binding.toolbarInclude.layoutDrawer.layoutParams as LinearLayout.LayoutParams).topMargin = ConvertUtils.dp2px(20f)
        } else if (FunUtils.tmp_detail == "5") {
            binding.navInclude.emptyLayout.visibility = View.GONE
            binding.navInclude.topLayout.visibility = View.GONE
        } else if (FunUtils.tmp_detail == "6") {
            if (FunUtils.isDarkTheme()) {
                binding.navInclude.root.setBackgroundColor(getResColor(R.color._21272E))
                binding.navInclude.rightLayout.setBackgroundColor(getResColor(R.color._21272E))
            }
            binding.navInclude.emptyLayout.visibility = View.GONE
            // Null colors are skipped by the ?.apply.
            viewModel.uc.tobBgColor.observeForever {
                it?.apply {
                    binding.navInclude.errorLayout.setBackgroundColor(this)
                }
            }
            binding.navInclude.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // errorLayout appears once the list's vertical scroll offset passes 210 and
                    // hides again when scrolled back above that.
                    binding.navInclude.errorLayout.visibility = if (recyclerView.computeVerticalScrollOffset() > 210) View.VISIBLE else View.GONE
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            })
        }

        // This falls back to an empty source when the extra is absent.
        viewModel.from_source = intent.getStringExtra(FROM_SOURCE) ?: ""
        // The drawer stays locked closed until drawerLock emits another lock mode.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        viewModel.uc.drawerLock.observeForever {
            binding.drawerLayout.setDrawerLockMode(it)
        }
        viewModel.uc.catalogLayout.observeForever {
            // This cast requires rvList to have a LinearLayoutManager.
            val linearLayoutManager = binding.toolbarInclude.rvList.layoutManager as LinearLayoutManager
            linearLayoutManager.setReverseLayout(it)
            // A reversed list jumps to the last index, so a catalog of 50 chapters scrolls to 49.
            // Otherwise it scrolls to the top.
            linearLayoutManager.scrollToPosition(if (it) viewModel.catalogObservableList.size - 1 else 0)
        }
        viewModel.uc.openCatalog.observeForever {
            // For this app id the catalog opens as a CatalogDialog instead of the end drawer.
            if (FunUtils.getAppID() == "aiquxs") {
                showCatalogsDialog()
            } else {
                binding.drawerLayout.openDrawer(Gravity.END)
            }
        }
        if (intent.getBooleanExtra(SHOW_HOME_GUIDE, false)) {
            binding.navInclude.leftLayout.visibility = View.VISIBLE
        }
        viewModel.uc.loadMore.observeForever {
            binding.navInclude.smartRefreshLayout.setEnableLoadMore(it)
        }
        // The refresh layout instance itself is handed to apiAuthorBooks.
        binding.navInclude.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.apiAuthorBooks(it)
        }
        subscribeEvent()
    }

    private fun subscribeEvent() {
        // CommentEvent posts from RxBus are delivered on the main thread and passed to commentAdd.
        // The disposable is registered with the view model through addSubscribe.
        var disposable = RxBus.getDefault().toObservable(CommentEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.commentAdd(it.comment)
            }
        viewModel.addSubscribe(disposable)
    }

    private fun showCatalogsDialog() {
        // No dialog is shown while the book detail has not loaded.
        var book = viewModel.book.get() ?: return
        var dialog = CatalogDialog(this)
        dialog.catalogView.setWordCoin(book.word_coin)
        dialog.catalogView.setBookId(book.book_id)
        dialog.catalogView.setCatalogs(book.book_id, 0, viewModel.catalogs)
        dialog.catalogView.setOnChapterClickListener { dialog, chapter ->
            if (chapter > 0) {
                SettingManager.getInstance().saveReadProgress(book.book_id, chapter, 0, 0)
            }
            ReadAt.startReadFromSource(this, book, intent.getStringExtra(FROM_SOURCE) ?: "")
            dialog.dismiss()
        }
        dialog.show(book.book_name)
    }

    override fun initData() {
        super.initData()
        // A missing extra requests book id 0.
        viewModel.apiBookDetail(intent.getIntExtra(BOOK_ID, 0))
    }

    override fun getPageName(): String {
        return AppConstants.BOOK
    }

    /**
     * Only ReadAt and DetailAt are handled; any other class does nothing. The bundle keys read are
     * index, bookCityBaseFg, bookId and form.
     */
    override fun startActivity(clz: Class<*>, bundle: Bundle) {
        if (clz == ReadAt::class.java) {
            var position = bundle.getInt("index")
            var bookCityBaseFg = bundle.getSerializable("bookCityBaseFg") as Books.Book
            // An index of -100 opens the reader through startReadFromSource. Any other index is
            // passed to startRead as the position.
            if (position == -100) {
                ReadAt.startReadFromSource(this, bookCityBaseFg, intent.getStringExtra(FROM_SOURCE) ?: "")
            } else {
                ReadAt.startRead(this, bookCityBaseFg, position, intent.getStringExtra(FROM_SOURCE))
            }
        } else if (clz == DetailAt::class.java) {
            // Since this DetailAt is already in the stack, the new page gets SHOW_HOME_GUIDE set
            // to true.
            DetailAt.invoke(this, bundle.getInt("bookId"), bundle.getString("form", ""))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the catalog drawer is open, back only closes it and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // This ensures the page never resumes with the catalog drawer left open.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) binding.drawerLayout.closeDrawer(Gravity.END)
    }
}
