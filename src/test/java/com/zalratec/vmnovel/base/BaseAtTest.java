package com.zalratec.vmnovel.base;

import android.app.Dialog;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.mvvmhabit.base.BaseAt;
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer;
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus;
import com.zalratec.vmnovel.ui.activity.login.LoginAt;
import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The MVVM base: BaseAt with its view model and UI events, the bus, commands. */
@RunWith(RobolectricTestRunner.class)
public class BaseAtTest {

    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void screenBindsItsViewModelAndFollowsItsEvents() throws Exception {
        LoginAt at = Robolectric.buildActivity(LoginAt.class).setup().get();
        BaseViewModel<?> vm = (BaseViewModel<?>) field(at, BaseAt.class, "viewModel");
        assertTrue(vm instanceof LoginViewModel);
        ViewDataBinding b = (ViewDataBinding) field(at, BaseAt.class, "binding");
        Object bound = null;
        for (Class<?> c = b.getClass(); c != ViewDataBinding.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (BaseViewModel.class.isAssignableFrom(f.getType())) bound = field(b, c, f.getName());
        assertSame(vm, bound);

        vm.showDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        vm.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());

        vm.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog l = ShadowDialog.getLatestDialog();
        assertTrue(l.isShowing());
        vm.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(l.isShowing());

        vm.showToast("hello");
        vm.startActivity(HomeAt.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeAt.class.getName(), shadowOf(at).getNextStartedActivity().getComponent().getClassName());
        vm.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(at.isFinishing());
    }

    @Test
    public void busDeliversUntilUnsubscribedAndCommandsRunTheirKind() {
        List<String> got = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(String.class).subscribe(got::add);
        RxBus.getDefault().post("one");
        RxBus.getDefault().post(2); // another type: not delivered
        d.dispose();
        RxBus.getDefault().post("three");
        assertEquals(java.util.Collections.singletonList("one"), got);

        List<Object> runs = new ArrayList<>();
        BindingCommand<String> action = new BindingCommand<>((BindingAction) () -> runs.add("action"));
        BindingCommand<String> consumer = new BindingCommand<>((BindingConsumer<String>) runs::add);
        action.execute();
        action.execute("x");
        consumer.execute();
        consumer.execute("y");
        assertEquals(java.util.Arrays.asList("action", "y"), runs);
    }
}
