/*
 * Splits setup between the fragment's view callbacks. onCreateView only inflates and returns the
 * root. onViewCreated gets the view model, binds it, subscribes to its UI requests and then calls
 * the hooks. The requests are observed with the view's lifecycle, so they stop with each destroyed
 * view and are registered again for the next one. Loading requests reuse the single dialog, and
 * finish or back requests act on the host activity.
 */
package com.zalratec.vmnovel.mvvmhabit.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalratec.vmnovel.mvvmhabit.widget.GifLoadingDg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment counterpart of BaseAt: inflates initContentView() with data binding, sets the view model
 * (from initViewModel(), else built from the second type argument) as variable initVariableId(),
 * lets it follow this fragment's lifecycle and carries out its UI requests; then runs initParam(),
 * initData() and initViewObservable() once the view exists.
 */
public abstract class BaseFg<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;
    /**
     * One dialog serves both the dialog and the loading events, so dismissing either one closes
     * the same dialog.
     */
    private GifLoadingDg dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs for every new view, so after the view is rebuilt (for example on return from
        // the back stack) the hooks run again. The provider keeps returning the same view model
        // while the fragment lives.
        viewModel = initViewModel();
        if (viewModel == null) {
            Class<?> modelClass = BaseViewModel.class;
            // Type arguments are read only from a direct superclass written with them; index 1 is
            // VM. Otherwise BaseViewModel is used.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            // Scoped to this fragment, not its activity, so two fragments of the same class get
            // separate view models.
            viewModel = (VM) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                    .get((Class<BaseViewModel>) modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        // The binding follows the view's lifecycle rather than the fragment's, so it stops
        // observing once the view is destroyed, even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        // Registered after the variable is set, so the hooks that follow can already raise UI
        // requests.
        registerUIChangeLiveDataCallBack();
        initParam();
        initData();
        initViewObservable();
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUIChangeLiveData();
        // Each new view gets one fresh set of observers, and LiveData removes the old set when the
        // old view's lifecycle is destroyed, so observers never pile up across views.
        uc.showDialogEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.showLoadingEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Loading uses the same dialog as showDialog, without text.
                showDialog(null);
            }
        });
        uc.dismissLoadingEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.showToastEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
        uc.startActivityEvent.observe(getViewLifecycleOwner(), new Observer<BaseViewModel.StartActivity>() {
            @Override
            public void onChanged(BaseViewModel.StartActivity request) {
                startActivity(request.clz, request.bundle);
            }
        });
        uc.finishEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Finish and back act on the host activity. requireActivity throws if the fragment
                // is no longer attached.
                requireActivity().finish();
            }
        });
        uc.onBackPressedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed along with the view. The object itself is kept and reused by the
        // next showDialog call.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The layout to inflate.
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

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

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Shows the loading dialog that dismissDialog() closes, with the title under it if given.
     */
    public void showDialog(String title) {
        if (dialog == null) {
            // Built on the host activity the first time it is needed; later calls only replace its
            // text.
            dialog = GifLoadingDg.instance(requireActivity());
        }
        dialog.setText(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        // Passes a null bundle, which the two-argument version treats as no extras.
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Fragment's own startActivity launches the intent through the host activity.
        startActivity(intent);
    }

    public int getColor(int colorRes) {
        // requireContext throws if the fragment is not attached.
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public Drawable getResDrawable(int res) {
        return ContextCompat.getDrawable(requireContext(), res);
    }
}
