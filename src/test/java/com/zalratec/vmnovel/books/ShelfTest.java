package com.zalratec.vmnovel.books;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

import android.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.utils.manager.SettingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** J09, J11: the shelf's cover/list modes and its manage screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfTest {
    AppDriver phone;

    @After
    public void stop() throws Exception { Screen.stop(phone); }

    private RecyclerView shelfList() {
        View tab = phone.current().findViewById(R.id.tab1);
        tab.performClick();
        return Screen.all(phone.current().getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    /** The shelf's menu as its fragment holds it. */
    private PopupWindow menu() throws Exception {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg)) continue;
            java.lang.reflect.Field p = com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackBaseFg.class.getDeclaredField("popup");
            p.setAccessible(true);
            return (PopupWindow) p.get(f);
        }
        throw new AssertionError("no shelf");
    }

    @Test
    public void modeSwitchAndManageWithNothingSelected() throws Exception {
        phone = new AppDriver().start();
        RecyclerView list = shelfList();
        boolean grid = list.getLayoutManager() instanceof GridLayoutManager;
        phone.current().findViewById(R.id.ivEditManager).performClick();
        PopupWindow menu = menu();
        Screen.tap(menu.getContentView(), "模式");
        phone.runFor(300);
        assertNotEquals(grid, list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(grid ? "list" : "grid", com.zalratec.vmnovel.utils.manager.PrefsManager.INSTANCE.getShelfMode());

        phone.current().findViewById(R.id.ivEditManager).performClick();
        Screen.tap(menu().getContentView(), "管理");
        phone.until(() -> phone.current() instanceof BookManageAt, 3000);
        Activity m = phone.current();
        // nothing selected: 删除 asks nothing
        Dialog before = ShadowDialog.getLatestDialog();
        Screen.tap(m.getWindow().getDecorView(), "删除");
        phone.runFor(200);
        assertSame(before, ShadowDialog.getLatestDialog());

    }
}
