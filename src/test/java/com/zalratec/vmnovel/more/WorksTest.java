/*
 * Drives WorksAt through three refused forms (empty name, empty author, a link with no scheme),
 * checking each by its toast, and asserts the fake server still holds no works record. It then
 * grants storage read permission, taps the cover button, and answers the album pick intent with a
 * freshly written 60x80 PNG. It waits until the activity holds an image address under the server's
 * upload path. A valid submit follows, and the record the server keeps is compared field by field,
 * including that the cover address really serves bytes, before the success toast and the finishing
 * activity.
 */
package com.zalratec.vmnovel.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.ui.activity.works.WorksAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WorksAt submits a work (name, author, link, cover) to the server; bad forms are refused. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        if (phone != null) phone.stop();
    }

    @Test
    public void workWithLinkIsHeldByTheServerAndBadFormsAreRefused() throws Exception {
        phone = new AppDriver().start();
        WorksAt w = MoreKit.openWorks(phone);
        // Each of the three submits gets one field wrong; here the empty name gets its own toast
        // even with a good link.
        MoreKit.submit(phone, w, "", "某作者", "http://example.com/book");
        assertEquals("作品名称不能为空", AppDriver.lastToast());
        MoreKit.submit(phone, w, "我的书", "", "http://example.com/book");
        assertEquals("作者名称不能为空", AppDriver.lastToast());
        MoreKit.submit(phone, w, "我的书", "某作者", "www.example.com/book");
        assertEquals("请输入正确的网址", AppDriver.lastToast());
        // None of the three refusals reaches the server, so its works list is still empty.
        assertTrue(phone.server.records("works").isEmpty());

        // The cover: the reader allows the photos, picks one in the album; it is compressed and
        // uploaded, and the server's address for it goes with the work.
        shadowOf(w.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.tap(w.getWindow().getDecorView(), "上传封面");
        // Under Robolectric no album app runs, so the test takes the intent WorksAt started for a
        // result and answers it itself.
        Intent album = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = new File(w.getCacheDir(), "cover.png");
        try (FileOutputStream o = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // receiveResult hands RESULT_OK and the file Uri to WorksAt's result handling, which
        // starts the compression and upload.
        shadowOf(w).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // img_url stays null until the upload answers; the wait is up to 5,000 ms.
        assertTrue(phone.until(() -> w.getImg_url() != null, 5_000));
        assertTrue(w.getImg_url().startsWith(phone.server.baseUrl() + "upload/"));

        MoreKit.submit(phone, w, "我的书", "某作者", "https://example.com/book/1");
        assertTrue(phone.until(() -> !phone.server.records("works").isEmpty(), 5_000));
        Map<String, String> held = phone.server.records("works").get(0);
        assertEquals("我的书", held.get("book_name"));
        assertEquals("某作者", held.get("author_name"));
        assertEquals("https://example.com/book/1", held.get("web_url"));
        assertEquals(w.getImg_url(), held.get("img_url"));
        // A real HTTP request to the stored address shows the server serves the uploaded cover and
        // does not just echo its address.
        HttpURLConnection cover = (HttpURLConnection) new URL(held.get("img_url")).openConnection();
        assertEquals(200, cover.getResponseCode());
        assertTrue(cover.getInputStream().readAllBytes().length > 0);
        // The toast and the finish follow the server's answer, so both are polled together for up
        // to 3 s.
        assertTrue(phone.until(() -> "提交成功".equals(AppDriver.lastToast()) && w.isFinishing(), 3_000));
    }
}
