/*
 * Registers reader02 as a bound account, opens UserInfoAt from the mine header and checks its ID
 * row against UserManager. The nickname goes through ChangeNickNameAt, whose result is handed back
 * to UserInfoAt by hand and then saved. The avatar goes through the album and crop requests, each
 * answered in turn, until the user's picture points under the server's upload/ path. Reopening the
 * profile must show the new nickname, and the picture URL must return bytes.
 */
package com.zalratec.vmnovel.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.activity.userinfo.ChangeNickNameAt;
import com.zalratec.vmnovel.ui.activity.userinfo.UserInfoAt;
import com.zalratec.vmnovel.utils.CropImageUtils;
import com.zalratec.vmnovel.utils.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in reader changes nickname and avatar in UserInfoAt; both show on reopening it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /** The mine tab's header, showing the account, opens the profile. */
    private static Activity openInfo(AppDriver phone) throws Exception {
        Mine.home(phone);
        // The wait makes sure the header shows the bound account, not a guest, before 编辑个人资料 is
        // tapped.
        assertTrue(phone.until(() -> Mine.texts(phone).contains("账号:reader02"), 5_000));
        Mine.tap(phone, "编辑个人资料");
        assertTrue(Mine.shows(phone, UserInfoAt.class));
        return phone.current();
    }

    @Test
    public void nicknameAndAvatarSaved() throws Exception {
        AppDriver phone = new AppDriver().start();
        try {
            Mine.register(phone, "reader02", "secret2");
            Activity info = openInfo(phone);
            SettingsItemView nick = info.findViewById(R.id.mNickNameTv);
            // The ID is compared as text: getUser_id is turned into a string to match the row's
            // getDesc.
            assertTrue(phone.until(() -> String.valueOf(UserManager.INSTANCE.getUserInfo().getUser_id())
                    .equals(((SettingsItemView) info.findViewById(R.id.sivId)).getDesc()), 5_000));

            Mine.tap(phone, "昵称");
            assertTrue(Mine.shows(phone, ChangeNickNameAt.class));
            Activity change = phone.current();
            ((EditText) change.findViewById(R.id.updateContentEt)).setText("夜读人");
            Mine.tap(phone, "保存");
            // The result ChangeNickNameAt set is delivered to UserInfoAt by hand, with the
            // changer's own intent, result code and data; without this step the row would keep the
            // old name.
            shadowOf(info).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            assertEquals("夜读人", nick.getDesc());
            // The row already shows the name, but the wait below checks that it reaches
            // UserManager only after this 保存 in the profile.
            AppDriver.tap(info.getWindow().getDecorView(), "保存");
            assertTrue(phone.until(() -> "夜读人".equals(UserManager.INSTANCE.getUserInfo().getNickname()), 5_000));

            // avatar: the album's picture, then the system's crop writes its file
            shadowOf(phone.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            AppDriver.tap(info.getWindow().getDecorView(), "头像");
            AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri photo = Uri.parse("content://media/external/images/media/7");
            // The shadow resolver gives the content URI the PNG's bytes, so reading it yields a
            // 16×16 image.
            shadowOf(phone.app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            // Mine.answer takes the newest request first, so this answers the album and the next
            // call answers the crop request that follows it.
            Mine.answer(info, Activity.RESULT_OK, new Intent().setData(photo));
            // The crop's output is written to the path CropImageUtils keeps in cropPath before its
            // request is answered, since that answer carries no data.
            Files.write(new File((String) AppDriver.field(CropImageUtils.getInstance(), "cropPath")).toPath(), png.toByteArray());
            Mine.answer(info, Activity.RESULT_OK, null);
            assertTrue(phone.until(() -> UserManager.INSTANCE.getUserInfo().getPic().startsWith(phone.server.baseUrl() + "upload/"), 5_000));
            // Finishing the profile makes openInfo build a new one, so the values below are read
            // again.
            info.finish();

            Activity again = openInfo(phone);
            assertTrue(phone.until(() -> "夜读人".equals(((SettingsItemView) again.findViewById(R.id.mNickNameTv)).getDesc()), 5_000));
            // Fetching the URL checks that the server actually returns the uploaded picture, not
            // only that the path was set.
            try (InputStream in = new URL(UserManager.INSTANCE.getUserInfo().getPic()).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        } finally {
            phone.stop();
        }
    }
}
