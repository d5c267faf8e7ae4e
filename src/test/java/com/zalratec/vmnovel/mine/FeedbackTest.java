/*
 * Opens 意见反馈 from the mine tab and checks that an empty 写反馈 dialog is refused with a toast. It
 * then answers the album request with an 8×8 PNG, types a text and submits. The dialog must close,
 * and the list must show the text, the reply stored under feedback_reply in AppDriver.data() and
 * an image view. The empty-list message must be gone.
 */
package com.zalratec.vmnovel.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A feedback with text and an album picture, listed with the server's reply; an empty one refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithPictureListed() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.openTab(phone);
            Mine.tap(phone, "意见反馈");
            assertTrue(Mine.shows(phone, FeedbackAt.class));
            // The feedback screen is kept because the album request is answered on it, not on
            // whatever screen is current later.
            Activity at = phone.current();
            phone.runFor(500);
            Mine.tap(phone, "写反馈");
            // The dialog's window, not the activity's, holds 提交, 添加图片 and the content field.
            Dialog dg = ShadowDialog.getLatestDialog();
            AppDriver.tap(dg.getWindow().getDecorView(), "提交");
            assertTrue(phone.until(() -> "请输入反馈内容".equals(AppDriver.lastToast()), 2_000));

            // the album answers with a picture
            File png = new File(phone.app.getCacheDir(), "shot.png");
            // A real PNG file is written so the file URI handed back resolves to image data that
            // can be read.
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(phone.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            AppDriver.tap(dg.getWindow().getDecorView(), "添加图片");
            Mine.answer(at, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            phone.runFor(200); // the picture reaches the dialog through RxBus
            ((EditText) dg.findViewById(R.id.etContent)).setText("第三章有错字");
            AppDriver.tap(dg.getWindow().getDecorView(), "提交");

            // The last toast is the assertion message, so a refused submit shows why.
            assertTrue(AppDriver.lastToast(), phone.until(() -> !dg.isShowing(), 5_000));
            assertTrue(phone.until(() -> Mine.texts(phone).contains("第三章有错字"), 5_000));
            String t = Mine.texts(phone);
            assertTrue(t, t.contains("第三章有错字"));
            // The empty-list text must be gone; the new entry being present is not enough.
            assertFalse(t, t.contains("暂时还没有反馈哦~"));
            assertTrue(t, t.contains(AppDriver.data().get("feedback_reply").getAsString()));
            // isShown is true only if the view and all its ancestors are visible.
            assertTrue(at.findViewById(com.biquge.mianfei.reds.R.id.ivImg).isShown());
        } finally {
            phone.stop();
        }
    }
}
