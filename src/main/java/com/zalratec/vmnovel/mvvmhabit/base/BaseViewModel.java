/*
 * Lets a view model drive its screen without holding a view: each request method posts a value to
 * one of the SingleLiveEvent fields of a lazily made UIChangeLiveData, which the screen observes
 * and acts on. RxJava subscriptions added through addSubscribe collect in one CompositeDisposable.
 * That composite is cleared, together with the model, when the view model is cleared. The
 * lifecycle methods are empty hooks for subclasses, and they run only while the view model is
 * registered as an observer of a lifecycle.
 */
package com.zalratec.vmnovel.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' view models. It asks its screen (BaseAt/BaseFg, which observe
 * getUIChangeLiveData()) for dialogs, loading, toasts, navigation and finishing, keeps the
 * subscriptions that die with it, and gets the screen's lifecycle as onCreate()…onDestroy().
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    /**
     * Set by subclasses and may stay null, in which case onCleared skips it.
     */
    protected M model;
    private UIChangeLiveData uiChange;
    /**
     * Made on the first addSubscribe, so a view model that never subscribes never allocates one.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * For view models built without an application (the running one is used).
     */
    public BaseViewModel() {
        this(BaseApplication.getInstance());
    }

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Disposed when the view model is cleared.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * Created once and then reused, so the screen and every request method see the same event
     * objects.
     */
    public UIChangeLiveData getUIChangeLiveData() {
        if (uiChange == null) {
            uiChange = new UIChangeLiveData();
        }
        return uiChange;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // postValue may be called from any thread and delivers on the main thread. If several
        // posts arrive before it runs, only the last value is kept, so two quick requests of the
        // same kind collapse into one.
        getUIChangeLiveData().showDialogEvent.postValue(title);
    }

    public void dismissDialog() {
        // Events without a value post null, and the screen reacts to the event itself.
        getUIChangeLiveData().dismissDialogEvent.postValue(null);
    }

    public void showLoading() {
        getUIChangeLiveData().showLoadingEvent.postValue(null);
    }

    public void dismissLoading() {
        getUIChangeLiveData().dismissLoadingEvent.postValue(null);
    }

    public void showToast(String text) {
        getUIChangeLiveData().showToastEvent.postValue(text);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * The screen starts it through its own startActivity(Class, Bundle), which screens may
     * override.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        getUIChangeLiveData().startActivityEvent.postValue(new StartActivity(clz, bundle));
    }

    public void finish() {
        getUIChangeLiveData().finishEvent.postValue(null);
    }

    public void onBackPressed() {
        getUIChangeLiveData().onBackPressedEvent.postValue(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * The model is told first, then every added subscription is disposed. clear() leaves the
     * composite usable, so later addSubscribe calls still work.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * A startActivity request: the class and its extras.
     */
    public static final class StartActivity {
        /**
         * bundle is null when the request came from startActivity(Class).
         */
        public final Class<?> clz;
        public final Bundle bundle;

        /**
         * Package-private, so only this package builds requests, through startActivity.
         */
        StartActivity(Class<?> clz, Bundle bundle) {
            this.clz = clz;
            this.bundle = bundle;
        }
    }

    /**
     * The requests a screen carries out for its view model.
     */
    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> showLoadingEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissLoadingEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> showToastEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<StartActivity> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }
}
