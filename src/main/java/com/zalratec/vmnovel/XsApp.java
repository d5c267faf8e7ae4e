/*
 * Application singleton that, in the main process only, sets up crash handling, activity lifecycle
 * tracking, attribution, analytics and ads, and holds app-wide state: bookshelf, system init data,
 * VIP flag, coins, ad configs and the ad-free expiry. The bookshelf and system init getters fall
 * back to PrefsManager when the in-memory value is empty. A Timer thread ticking every 10 seconds
 * refetches ad configs every 5 minutes and again once the ad-free expiry passes, posting EventBus
 * events so screens can react. instance is assigned at the start of onCreate, so getInstance
 * returns null before that.
 */
package com.zalratec.vmnovel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.zalratec.vmnovel.data.entity.AdBeanRefreshEvent;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.RewardVideoEvent;
import com.zalratec.vmnovel.data.entity.SysInitBean;
import com.zalratec.vmnovel.data.entity.support.NightModelEvent;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.module.coroutine.CoroutineFactory;
import com.zalratec.vmnovel.mvvmhabit.base.BaseApplication;
import com.zalratec.vmnovel.mvvmhabit.crash.CaocConfig;
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber;
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.IDHelper;
import com.zalratec.vmnovel.utils.MLog;
import com.zalratec.vmnovel.utils.manager.AdManager;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class XsApp extends BaseApplication {

    /**
     * Assigned first thing in onCreate; the static getters and the timer callbacks reach the app
     * through it.
     */
    public static XsApp instance;
    /**
     * Starts empty; getBookshelf reloads it from preferences for as long as it stays empty.
     */
    private List<Books.Book> bookshelf = new ArrayList<>();
    private SysInitBean sysInitBean;
    private String channel = "";

    public boolean isAdConfigLoaded = false; //广告配置是否加载成功
    /**
     * Replaced as a whole by each successful refresh result rather than merged.
     */
    public HashMap<String, AdInfoResp.InfoBean> adConfigs = new HashMap<>(); //广告配置
    public boolean isAdRefreshEnabled = true; //广告配置刷新开关
    /**
     * Static and shared app-wide; true only when user_info.is_vip equals 1.
     */
    public static boolean isVip = false; //是否是vip用户
    /**
     * Unix time in seconds, compared against currentTimeMillis / 1000; 0 means no ad-free period
     * is pending.
     */
    private long freeAdvertTime = 0; //免广告结束的时间
    /**
     * Defaults to 15; getAdChapterCount restores 15 whenever the stored value is zero or negative.
     */
    private int adChapterCount = 15;    // 广告章节数量
    /**
     * Seconds counted since the last periodic refresh, advanced by 10 on each timer tick.
     */
    private int adRefreshCounter = 0;  //广告刷新定时器计数
    private int coin = 0; //购币数量

    /**
     * Schedules one task on a new Timer with no initial delay and a 10000 ms period; each tick
     * checks both the 5-minute refresh and the ad-free expiry.
     */
    private void startAdRefreshTimer() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick, at 0 s, makes it 10, so the 30th tick, at about 290 s, reaches
                // 300, triggers a refresh and resets to 0.
                adRefreshCounter += 10;
                if (adRefreshCounter >= 300) {   //每过5分钟,重新获取广告配置
                    adRefreshCounter = 0;
                    if (isAdRefreshEnabled) {   //重新获取广告配置
                        BookApi.getInstance()
                                .getAdInfo()
                                .subscribe(new SimpleEasySubscriber<AdInfoResp>() {
                                    @Override
                                    public void onSuccess(AdInfoResp bean) {
                                        if (FunUtils.INSTANCE.isSuccess(bean.getCode())) {
                                            if (bean.getResult() != null) {
                                                // Compares the old map with the new result before
                                                // the old map is replaced on the next line.
                                                FunUtils.INSTANCE.adConfigMd5Compare(getInstance().adConfigs, bean.getResult());
                                            }
                                            getInstance().adConfigs = bean.getResult();
                                            // Listeners are notified only after adConfigs already
                                            // holds the new map.
                                            EventBus.getDefault().post(new AdBeanRefreshEvent());
                                            // Only a non-null result is written to preferences, so
                                            // the stored copy keeps the last non-null config.
                                            if (bean.getResult() != null) //保存广告配置
                                                PrefsManager.setAdConfig(bean);
                                        }
                                    }

                                    @NotNull
                                    @Override
                                    public Class<AdInfoResp> getClassType() {
                                        return AdInfoResp.class;
                                    }

                                    @Override
                                    public void onFail(@NotNull String errMsg) {
                                        super.onFail(errMsg);
                                        MLog.e("==========>>>> 广告配置重新获取 fail " + errMsg);
                                    }
                                });
                    }
                }

                //检测免广告时间
                if (freeAdvertTime < (System.currentTimeMillis() / 1000) && freeAdvertTime != 0) {
                    MLog.e("=============>>>> 免广告时间结束 freeOfAdvertTime = " + freeAdvertTime + "   cur = " + System.currentTimeMillis() / 1000);
                    // Resetting to 0 before the request makes this branch fire once per expiry: an
                    // expiry of 1000 s is seen at 1005 s, cleared, and later ticks skip it.
                    freeAdvertTime = 0;

                    //重新获取广告配置
                    BookApi.getInstance()
                            .getAdInfo()
                            .subscribe(new SimpleEasySubscriber<AdInfoResp>() {
                                @Override
                                public void onSuccess(AdInfoResp bean) {
                                    if (FunUtils.INSTANCE.isSuccess(bean.getCode())) {
                                        if (bean.getResult() != null) {
                                            FunUtils.INSTANCE.adConfigMd5Compare(getInstance().adConfigs, bean.getResult());
                                        }
                                        getInstance().adConfigs = bean.getResult();
                                        EventBus.getDefault().post(new AdBeanRefreshEvent());
                                        // Besides the refresh event this branch also posts
                                        // RewardVideoEvent(false, 0), and unlike the periodic
                                        // branch it does not save the config to preferences.
                                        EventBus.getDefault().post(new RewardVideoEvent(false, 0));
                                    }
                                }

                                @NotNull
                                @Override
                                public Class<AdInfoResp> getClassType() {
                                    return AdInfoResp.class;
                                }

                                @Override
                                public void onFail(@NotNull String errMsg) {
                                    super.onFail(errMsg);
                                    MLog.e("==========>>>> 广告配置重新获取 fail " + errMsg);
                                }
                            });
                }
            }
        }, 0, 10000);
    }

    /**
     * The posted event carries the value read back from PrefsManager, not the argument itself.
     */
    public static void setNightModel(boolean isNight) {
        PrefsManager.setNightModel(isNight);
        EventBus.getDefault().post(new NightModelEvent(PrefsManager.isNightModel()));
    }

    private long startTime;   // 开始计时

    /**
     * Logs the time since the last mark and then resets the mark, so each call reports just the
     * step since the previous call; a mark at 1000 ms and a call at 1030 ms logs 30.
     */
    private void logElapsedTime(String str) {
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        MLog.e("耗时--" + str + " = " + elapsedTime);
        markStartTime();
    }

    /**
     * Registered in initSdks; shows a toast when an activity is created with no connection, times
     * the launch screen, and pairs analytics page start and end with activity start and stop.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        //创建
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong("没有网络，请检查网络连接状态");
            }
            // Matched by simple class name, so renaming the launch activity stops this timing
            // without any error.
            if (activity.getClass().getSimpleName().equals("LaunchAt"))
                logElapsedTime("启动页");
            MLog.e("=========>>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            TCAgent.onPageStart(activity, activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("LaunchAt"))
                logElapsedTime("启动页 onStart");
            MLog.e("=============>>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityStarted");
        }

        //恢复
        @Override
        public void onActivityResumed(Activity activity) {
            MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityResumed");
        }

        //暂停
        @Override
        public void onActivityPaused(Activity activity) {
            MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            TCAgent.onPageEnd(activity, activity.getClass().getSimpleName());
            MLog.d("------->>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityStopped");
        }

        //保存
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        //销毁
        @Override
        public void onActivityDestroyed(Activity activity) {
            MLog.e("=========>>> Lifecycle " + activity.getClass().getSimpleName() + " is onActivityDestroyed");
        }
    };

    /**
     * Also persists the expiry under the ad_overtime key; the refresh timer reads only the field.
     */
    public void setFreeAdvertTime(long time) {
        this.freeAdvertTime = time;
        SPUtils.getInstance().put("ad_overtime", time);
    }

    public static XsApp getInstance() {
        return instance;
    }

    public void setBookshelf(List<Books.Book> bookshelf) {
        this.bookshelf = bookshelf;
    }

    /**
     * Derives isVip, coin, the ad-free expiry and the ad chapter interval from the nested
     * sections, skipping any that are null; the bean itself must be non-null or the first access
     * throws NullPointerException.
     */
    public void setSysInitBean(SysInitBean sysInitBean) {
        this.sysInitBean = sysInitBean;

        if (sysInitBean.getUser_info() != null) {
            isVip = sysInitBean.getUser_info().is_vip() == 1;
            setCoin(sysInitBean.getUser_info().getCoin());
        }
        if (sysInitBean.getFree_time() != null) {
            setFreeAdvertTime(sysInitBean.getFree_time().getFree_expire());
        }
        if (sysInitBean.getSys_conf() != null) {
            setAdChapterCount(sysInitBean.getSys_conf().getAds_chapter_count());
        }
    }

    /**
     * 跟踪事件 ： TD
     *
     * @param eventId
     */
    public void trackEvent(String eventId) {
        // Sends an empty label; trackEventWithLabel passes a caller-supplied one.
        TCAgent.onEvent(getInstance(), eventId, "");
    }

    /**
     * 跟踪事件 ： TD
     *
     * @param eventId
     */
    public void trackEventWithLabel(String eventId, String label) {
        TCAgent.onEvent(instance, eventId, label);
    }

    /**
     * 跟踪页面 ： TD
     *
     * @param pageName
     * @param isBegin  是否是页面的开始
     */
    public void trackPage(String pageName, boolean isBegin) {
        if (isBegin)
            TCAgent.onPageStart(instance, pageName);
        else
            TCAgent.onPageEnd(instance, pageName);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing secondary dex files here, before onCreate runs, makes their classes loadable
        // by all later initialisation.
        MultiDex.install(base);
    }

    /**
     * 章节阅读当中，广告出现的章节间隔
     *
     * @return
     */
    public int getAdChapterCount() {
        // A zero or negative value is overwritten with 15 in the field itself, so later reads also
        // see 15.
        if (adChapterCount <= 0) {
            adChapterCount = 15;
        }
        return adChapterCount;
    }

    public int getCoin2() {
        return coin;
    }

    public List<Books.Book> getBookshelf() {

        // Only an empty list triggers the preferences lookup; a null result leaves the current
        // empty list in place.
        if (bookshelf.size() == 0) {
            List<Books.Book> res = PrefsManager.getShuJiaList();
            if (res != null) {
                bookshelf = res;
            }
        }

        return bookshelf;
    }

    public SysInitBean getSysInitBean() {
        // Loads lazily on the first call that finds the field null and applies the same
        // derivations as setSysInitBean; returns null when preferences hold nothing.
        if (sysInitBean == null) {
            sysInitBean = PrefsManager.getSysInitBean();
            if (sysInitBean != null) {
                if (sysInitBean.getUser_info() != null) {
                    isVip = sysInitBean.getUser_info().is_vip() == 1;
                    setCoin(sysInitBean.getUser_info().getCoin());
                }
                if (sysInitBean.getFree_time() != null) {
                    setFreeAdvertTime(sysInitBean.getFree_time().getFree_expire());
                }
                if (sysInitBean.getSys_conf() != null) {
                    setAdChapterCount(sysInitBean.getSys_conf().getAds_chapter_count());
                }
            }
        }

        return sysInitBean;
    }

    public String getChannel() {
        // Cached after the first non-empty lookup; reads MTA_CHANNEL from manifest meta-data and
        // uses guan only when the package lookup throws.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        try {
            channel = getInstance().getPackageManager().getApplicationInfo(getInstance().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("MTA_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            channel = "guan";
        }
        return channel;
    }

    /**
     * Finds this process's name by matching its pid among the running app processes; returns null
     * when there is no match or no ActivityManager.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        String currentProcess = null;
        if (am != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    currentProcess = process.processName;
                    break;
                }
            }
        }
        return currentProcess;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run from the base onCreate can already use
        // getInstance.
        this.instance = this;
        super.onCreate();

        String process = getCurrentProcessName();
        String packageName = getPackageName();

        // The main process is named after the package, so SDK set-up runs only there; other
        // processes, or a null process name, skip it.
        if (packageName.equals(process)) {
            // Glide stores its request under this tag id, leaving a view's plain setTag free for
            // app code.
            ViewTarget.setTagId(R.id.glide_tag);
            initSdks();
        }
    }

    private void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Blocking lookup of the advertising id that returns an empty string when the lookup throws;
     * it must run off the main thread, as initDeviceIds does.
     */
    public String getGaid() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (IOException e) {
            Log.e("getGAID", "IOException");
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("getGAID", "GooglePlayServicesNotAvailableException");
        } catch (Exception exception) {
            Log.e("getGAID", "Exception:" + exception.toString());
        }
        final String id;
        if (adInfo != null) {
            id = adInfo.getId();
            Log.w("getGAID", "gaid:" + id);
        } else {
            id = "";
        }
        return id;
    }

    /**
     * The callback stores the OAID in BookApi.oaid; both id lookups run on a new background
     * thread, any exception there is ignored, and the advertising id result is only logged.
     */
    private void initDeviceIds() {
        final IDHelper idHelper = new IDHelper(new IDHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String oaid) {
                BookApi.oaid = oaid;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    idHelper.getDeviceIds(XsApp.getInstance());
                    getInstance().getGaid();
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Order matters: timing starts first, then ids, crash handler, lifecycle callbacks and
     * attribution, then analytics and ads only after privacy consent, then utilities, the refresh
     * timer and the RxJava error handler.
     */
    private void initSdks() {
        markStartTime();
        CoroutineFactory.setEnabled(false);
        initDeviceIds();

        // 全局异常捕获
        initCrashHandler();
        logElapsedTime("初始化全局异常崩溃");

        // 注册 Activity 生命周期 监听器
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        logElapsedTime("注册生命周期");

        AppsFlyerLib cpaSdk = AppsFlyerLib.getInstance();
        cpaSdk.init(FunUtils.INSTANCE.getResourceString(R.string.AF_DEV_KEY), null, this);
        cpaSdk.start(getApplicationContext(), FunUtils.INSTANCE.getResourceString(R.string.AF_DEV_KEY), new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, @NonNull String s) {
            }
        });

        // AGREE_PRIVATE defaults to false, so without a stored consent analytics and the ad SDK
        // are not initialised by this method.
        boolean isAgree = SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false);
        if (isAgree) {
            //TD 初始化
            TCAgent.LOG_ON = false;
            TCAgent.init(this);
            logElapsedTime("TD统计");
            // An ad SDK exception is logged and start-up continues with the remaining steps.
            try {
                AdManager.INSTANCE.init(instance);
                logElapsedTime("=========>>> 广告sdk");
            } catch (Exception ex) {
                MLog.e("=========>>> " + ex.getMessage());
            }
        }

        // 初始化 Utilscode
        Utils.init(this);
        logElapsedTime("Utilscode");

        // Reads the device manufacturer on a background thread and logs it along with the elapsed
        // time since the previous mark.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MLog.e("--机型--->" + DeviceUtils.getManufacturer());
                DeviceUtils.getManufacturer().hashCode();
                logElapsedTime("Bugly");
            }
        }).start();

        //广告刷新定时器
        startAdRefreshTimer();

        //rxjava2.0下异常捕获
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // With this handler, errors RxJava cannot deliver to a subscriber are only logged
                // instead of being rethrown and crashing the app.
                MLog.e("============>>>> " + throwable.getMessage());
            }
        });
    }

    // 捕获异常
    private void initCrashHandler() {
        // Turns on the crash screen with error details, activity tracking and a restart button
        // that reopens LaunchAt, using the launcher icon and a 2000 ms minimum between crashes.
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                // 异常错误界面图标
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(LaunchAt.class)
                .apply();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public long getFreeAdvertTime() {
        return freeAdvertTime;
    }

    /**
     * Stores the value unchecked; getAdChapterCount replaces zero or negative values with 15 when
     * read.
     */
    public void setAdChapterCount(int adChapterCount) {
        this.adChapterCount = adChapterCount;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
