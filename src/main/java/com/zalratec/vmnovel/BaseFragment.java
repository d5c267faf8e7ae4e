/*
 * Base for fragments that inflate a subclass-supplied layout once and reuse it, keep the hosting
 * BaseActivity, and call initData then lazyLoad when the activity is created. setUserVisibleHint
 * calls lazyLoad again the first time the fragment is shown after its view exists, guarded by
 * isDataLoaded so that path runs once.
 */
package com.zalratec.vmnovel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalratec.vmnovel.utils.MLog;

public abstract class BaseFragment extends Fragment {

    /**
     * 当前 Fragment 绑定的视图布局
     */
    protected View rootView;

    public boolean isViewCreated = false;  //视图是否加载完毕

    public BaseActivity activity;

    //是否加载完成数据了
    protected boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity, so every host
        // activity must extend it.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MLog.d("======>>>> Fragment onCreate : " + getClass().getSimpleName());
        // Inflating only while rootView is null makes a recreated view return the same View object
        // instead of a freshly inflated one.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            isViewCreated = true;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData always runs before lazyLoad on this path, so lazyLoad can rely on what initData
        // set up.
        initData();
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 是否对用户可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView must be non-null because this hint can arrive before onCreateView; isDataLoaded
        // is set only here, so the lazyLoad already run from onActivityCreated does not block this
        // call.
        if (isVisibleToUser && rootView != null && !isDataLoaded) {
            lazyLoad();
            isDataLoaded = true;
        }
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 加载视图
     *
     * @return
     */
    protected abstract int getLayoutId();

    //=============================================懒加载================================================

    /**
     * 是否在等待中
     */
    boolean isLazyLoadPending;

    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.d("======>>>> Fragment onDestroyView : " + getClass().getSimpleName());
    }
}
