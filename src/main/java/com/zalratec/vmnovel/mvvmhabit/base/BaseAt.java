/*
 * Builds each screen in a fixed order in onCreate. It first binds the layout and the view model,
 * then subscribes to the view model's UI requests, styles the status bar, and only then calls the
 * subclass hooks. This lets the hooks rely on binding and viewModel being set. The observers route
 * dialog, loading, toast, navigation, finish and back requests to this screen's methods. Page
 * start and end are reported in onResume and onPause under getPageName(). Both loading dialogs are
 * closed before the screen is destroyed.
 */
package com.zalratec.vmnovel.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;
import com.zalratec.vmnovel.mvvmhabit.widget.GifLoadingDg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the MVVM screens: inflates initContentView() with data binding, sets the view model
 * (from initViewModel(), else built from the second type argument) as variable initVariableId(),
 * lets it follow this screen's lifecycle and carries out its UI requests; then runs initParam(),
 * initData() and initViewObservable().
 */
public abstract class BaseAt<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Set in initViewDataBinding before any hook runs, and unbound in onDestroy.
     */
    protected B binding;
    protected VM viewModel;
    /**
     * These are two separate dialogs: dialog follows the dialog events and loading follows the
     * loading events. Closing one leaves the other showing.
     */
    private GifLoadingDg dialog;
    private GifLoadingDg loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewDataBinding(savedInstanceState);
        // Must come after initViewDataBinding, because it reads viewModel, which is null until
        // then.
        registerUIChangeLiveDataCallBack();
        initImmersionBar();
        // The hooks run after the observers are registered, so a request a hook makes through the
        // view model already has an observer to go to.
        initParam();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        // getGenericSuperclass is parameterized only when the direct superclass is written with
        // type arguments, and index 1 is VM. For example, A extends BaseAt<ABinding, AVM> yields
        // AVM. Otherwise the code falls back to BaseViewModel.
        if (viewModel == null) {
            Class<?> modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            // Scoped to this activity, so a configuration change gets the same view model back.
            // The AndroidViewModelFactory can build models whose constructor takes the
            // Application.
            viewModel = (VM) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                    .get((Class<BaseViewModel>) modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        // With a lifecycle owner, bound LiveData expressions update the views only while the
        // screen is active.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUIChangeLiveData();
        uc.showDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.dismissDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        // Loading events go to the separate loading dialog, not to dialog.
        uc.showLoadingEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                showLoading();
            }
        });
        uc.dismissLoadingEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissLoading();
            }
        });
        uc.showToastEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                Toast.makeText(BaseAt.this, text, Toast.LENGTH_SHORT).show();
            }
        });
        uc.startActivityEvent.observe(this, new Observer<BaseViewModel.StartActivity>() {
            @Override
            public void onChanged(BaseViewModel.StartActivity request) {
                // The request's bundle may be null; the screen then starts with no extras.
                startActivity(request.clz, request.bundle);
            }
        });
        uc.finishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
        uc.onBackPressedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                onBackPressed();
            }
        });
    }

    /**
     * The layout to inflate.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (BR.viewModel).
     */
    public abstract int initVariableId();

    /**
     * The view model to use; null builds one from the second type argument.
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * The page name for the statistics.
     */
    public abstract String getPageName();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Override to change the status bar. This default asks for dark status bar text and icons.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so getPageName() must return the same name both times
        // for each visible span to be matched.
        TCAgent.onPageStart(this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getPageName());
    }

    @Override
    protected void onDestroy() {
        // The dialogs are closed before the activity is torn down, so neither stays attached to
        // its window.
        dismissDialog();
        dismissLoading();
        super.onDestroy();
        if (binding != null) {
            // unbind stops the binding from reacting to later view model changes.
            binding.unbind();
        }
    }

    public void showDialog() {
        showDialog(null);
    }

    /**
     * Shows the loading dialog that dismissDialog() closes, with the title under it if given.
     */
    public void showDialog(String title) {
        // Built once and reused; later calls only change its text.
        if (dialog == null) {
            dialog = GifLoadingDg.instance(this);
        }
        dialog.setText(title);
        // The text is still updated, but a dialog is not shown on an activity that is finishing.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the loading dialog that dismissLoading() closes.
     */
    public void showLoading() {
        showLoadingText(null);
    }

    /**
     * Like showLoading(), with the text under it if given.
     */
    public void showLoadingText(String text) {
        // Same lazy reuse as dialog, but a separate instance, so dismissDialog() never closes it.
        if (loading == null) {
            loading = GifLoadingDg.instance(this);
        }
        loading.setText(text);
        if (!loading.isShowing() && !isFinishing()) {
            loading.show();
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
