package com.zalratec.vmnovel.ui.activity.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A page that loads its data only once it is seen. The layout from setContentView() is inflated,
 * initView() runs once the view exists, and lazyLoad() runs the first time the page is both
 * created and visible (not hidden by FragmentUtils.showHide and, inside a ViewPager, the current
 * page). stopLoad() runs when a loaded page stops being visible, and lazyLoad() runs again when it
 * is shown again.
 */
abstract class LazyLoadFragment : Fragment() {
    private var isInit = false
    private var isLoad = false

    abstract fun setContentView(): Int

    abstract fun initView()

    open fun lazyLoad() {}

    open fun stopLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        isInit = true
        isCanLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isCanLoadData()
    }

    private fun isCanLoadData() {
        if (!isInit) return
        if (userVisibleHint && !isHidden) {
            if (!isLoad) {
                isLoad = true
                lazyLoad()
            }
        } else if (isLoad) {
            isLoad = false
            stopLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInit = false
        isLoad = false
    }
}
