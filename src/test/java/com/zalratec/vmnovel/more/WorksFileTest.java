/*
 * Writes two .txt files into the emulated Download folder, one of 400 KiB and one of 10 KiB, then
 * drives WorksAt in file mode. The form is first submitted with no file and refused. After a scan,
 * the file selection screen lists only the large file. Tapping it finishes that screen, and once
 * the screen is destroyed the path shows in the form field, which must grow to show every line.
 * Submitting again sends the form with the file, and the fake server records its size.
 */
package com.zalratec.vmnovel.more;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.works.WorksAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** FileSelectionAt lists the large .txt files and returns the chosen path to WorksAt. */
@RunWith(RobolectricTestRunner.class)
public class WorksFileTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        // phone stays null when the test fails before start, and the guard keeps stop from adding
        // a NullPointerException.
        if (phone != null) phone.stop();
    }

    /**
     * The PNG capture and the line layout checks below run under Robolectric's native graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileSelectionListsLargeTxtFilesAndReturnsThePath() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // FileOutputStream does not create missing parent folders, so Download must exist before
        // the writes.
        dir.mkdirs();
        File big = new File(dir, "big.txt"), small = new File(dir, "small.txt");
        try (FileOutputStream o = new FileOutputStream(big)) {
            // 400 * 1024 = 409,600 zero bytes, against 10 * 1024 = 10,240 for small.txt; only
            // big.txt is expected in the list, as the count of 1 below checks.
            o.write(new byte[400 * 1024]);
        }
        try (FileOutputStream o = new FileOutputStream(small)) {
            o.write(new byte[10 * 1024]);
        }
        phone = new AppDriver().start();
        WorksAt w = MoreKit.openWorks(phone);
        View form = w.getWindow().getDecorView();
        // File mode without a chosen file is refused.
        MoreKit.submit(phone, w, "我的书", "某作者", null);
        // With no file chosen in file mode, the form is refused with this toast.
        assertEquals("请选择文件", AppDriver.lastToast());
        AppDriver.tap(form, "点击选择作品文件（txt）");
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("FileSelectionAt"), 5_000));
        Activity files = phone.current();
        AppDriver.tap(files.getWindow().getDecorView(), "扫描文件");
        RecyclerView list = files.findViewById(R.id.mRecyclerView);
        // The scan fills the adapter asynchronously, so the test waits for a first row, then runs
        // 300 ms more so any later row would have arrived before the count is held to exactly 1.
        assertTrue(phone.until(() -> list.getAdapter().getItemCount() > 0, 5_000));
        phone.runFor(300);
        assertEquals(1, list.getAdapter().getItemCount());
        AppDriver.tap(list, "big.txt");
        // Picking a row finishes the selection screen and opens nothing else.
        assertTrue(files.isFinishing());
        // The system would now destroy the finished screen, which posts the path.
        phone.endFinished();
        // step runs the pending main-looper work, so the path posted on destroy is in the field
        // before it is read.
        phone.step();
        TextView path = w.findViewById(R.id.et_works_tab2);
        assertEquals(big.getAbsolutePath(), path.getText().toString());
        AppDriver.png(form, new File("target/png/works-file.png"));
        // every line of the path shows: the field grows with it
        assertTrue(path.getLineCount() > 1 && path.getHeight() >= path.getLayout().getHeight() + path.getTotalPaddingTop() + path.getTotalPaddingBottom());
        // The chosen file goes to the server with the form.
        MoreKit.submit(phone, w, "我的书", "某作者", null);
        assertTrue(phone.until(() -> !phone.server.records("works").isEmpty(), 5_000));
        Map<String, String> sent = phone.server.records("works").get(0);
        assertEquals("我的书", sent.get("book_name"));
        // file.size must equal big.length(), 409,600, so the large file went whole and small.txt
        // was not sent.
        assertEquals(String.valueOf(big.length()), sent.get("file.size"));
    }
}
