// Stand-in for XBanner 1.x (com.xhb:xbanner / JitPack xiaohaibin/XBanner, which no registry
// serves), handing on to an androidx ViewPager. setBannerData() inflates one page from the layout
// for each model; the XBannerAdapter given to loadImage() fills each page; a tap on a page goes to
// the OnItemClickListener with its model and position. With auto-play on and more than one page
// it moves to the next page every 5 s (after the last comes the first), paused while touched or
// detached; a finger's swipe past the last page comes round to the first (and past the first to
// the last), so no swipe leaves the banner. Clip-children mode shows the neighbouring pages at the sides.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    private static final int AUTO_PLAY_TIME = 5000;

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final List<View> mPages = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private boolean mAutoPlayAble = true;
    private OnItemClickListener mOnItemClickListener;
    private XBannerAdapter mAdapter;
    private float mDownX;
    private int mDownItem;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            }
            schedule();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context) {
            // The pages come round, so with more than one there is always a page to swipe to:
            // a parent pager (the city's channels) leaves the swipe to the banner.
            @Override
            public boolean canScrollHorizontally(int direction) {
                return mPages.size() > 1 || super.canScrollHorizontally(direction);
            }
        };
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsClipChildrenMode(boolean mode) {
        int side = mode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        LayoutParams lp = (LayoutParams) mViewPager.getLayoutParams();
        lp.leftMargin = side;
        lp.rightMargin = side;
        mViewPager.setLayoutParams(lp);
        mViewPager.setPageMargin(mode ? side / 3 : 0);
        setClipChildren(!mode);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        schedule();
    }

    public void setBannerData(int layoutResId, List<?> models) {
        mModels = models == null ? new ArrayList<>() : models;
        mPages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            View page = inflater.inflate(layoutResId, mViewPager, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), v, position);
                    }
                }
            });
            mPages.add(page);
        }
        bindPages();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        bindPages();
    }

    private void bindPages() {
        if (mAdapter == null) return;
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    private void schedule() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mPages.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownItem = mViewPager.getCurrentItem();
            removeCallbacks(mAutoPlayTask);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int last = mPages.size() - 1, slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (action == MotionEvent.ACTION_UP && last > 0 && mViewPager.getCurrentItem() == mDownItem) {
            float dx = ev.getX() - mDownX;
            if (mDownItem == last && dx < -slop) mViewPager.setCurrentItem(0);
            else if (mDownItem == 0 && dx > slop) mViewPager.setCurrentItem(last);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
