package com.zalratec.vmnovel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;
import com.zalratec.vmnovel.mvvmhabit.widget.GifLoadingDg;

/**
 * Base of the screens without a view model: sets getLayoutId() as content, then runs
 * initStatusBar(), configViews() and initDatas(). BaseFragment's host must be one of these.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private GifLoadingDg loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initStatusBar();
        configViews();
        initDatas();
    }

    public abstract int getLayoutId();

    /**
     * The page name for the statistics.
     */
    public abstract String getPageName();

    public abstract void configViews();

    public abstract void initDatas();

    /**
     * White status bar with dark icons; screens with another title bar override it.
     */
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getPageName());
    }

    /**
     * Shows the loading dialog that dismissLoading() closes.
     */
    public void showLoading() {
        if (loading == null) {
            loading = GifLoadingDg.instance(this);
        }
        if (!loading.isShowing() && !isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
