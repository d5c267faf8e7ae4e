/*
 * Goes from the mine tab through 设置 to 注销账号 and submits the phone field twice. A ten-digit number
 * gets the 请输入手机号 toast. An eleven-digit one brings up a dialog whose text holds 申请成功 and 15天内处理.
 */
package com.zalratec.vmnovel.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.logout.LogOutAt;
import com.zalratec.vmnovel.ui.activity.settings.SettingAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings → cancel account: a short number is refused, eleven digits get the code's answer. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    @Test
    public void cancelAccountAsked() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            Mine.tap(phone, "设置");
            assertTrue(Mine.shows(phone, SettingAt.class));
            Mine.tap(phone, "注销账号");
            assertTrue(Mine.shows(phone, LogOutAt.class));
            EditText number = phone.current().findViewById(R.id.etphone);
            // Ten digits, one short of the eleven used below, so the screen answers only with a
            // toast.
            number.setText("1380013800");
            Mine.tap(phone, "提交");
            assertTrue(phone.until(() -> "请输入手机号".equals(AppDriver.lastToast()), 2_000));

            // The dialog shown before the valid submit is kept, so the wait below accepts only a
            // newer one.
            Dialog before = ShadowDialog.getLatestDialog();
            number.setText("13800138000");
            Mine.tap(phone, "提交");
            assertTrue(phone.until(() -> ShadowDialog.getLatestDialog() != before
                    && Mine.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请成功"), 5_000));
            // The cast fails if the latest dialog is not an AlertDialog.
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(Mine.texts(d.getWindow().getDecorView()).contains("15天内处理"));
        } finally {
            phone.stop();
        }
    }
}
