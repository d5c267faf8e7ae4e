package com.zalratec.vmnovel.more;

import android.content.Intent;
import android.widget.EditText;


import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.works.WorksAt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J43: WorksAt submits a work (name, author, link) to the server; FileSelectionAt picks a .txt. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        MoreKit.stop(phone);
    }

    private WorksAt openWorks() throws Exception {
        phone = new AppDriver().start();
        // As Mine's 作品 entry (MineViewModel.commandWorks) starts it.
        phone.current().startActivity(new Intent(phone.current(), WorksAt.class));
        assertTrue(phone.until(() -> phone.current() instanceof WorksAt, 5_000));
        return (WorksAt) phone.current();
    }

    private void submit(WorksAt w, String name, String author, String link) throws Exception {
        ((EditText) w.findViewById(R.id.et_works_name)).setText(name);
        ((EditText) w.findViewById(R.id.et_works_author)).setText(author);
        ((EditText) w.findViewById(R.id.et_works_tab1)).setText(link);
        w.findViewById(R.id.tvSubmit).performClick();
        phone.step();
    }

    @Test
    public void workWithLinkIsHeldByTheServerAndBadFormsAreRefused() throws Exception {
        WorksAt w = openWorks();
        submit(w, "", "某作者", "http://example.com/book");
        assertEquals("作品名称不能为空", MoreKit.lastToast());
        submit(w, "我的书", "", "http://example.com/book");
        assertEquals("作者名称不能为空", MoreKit.lastToast());
        submit(w, "我的书", "某作者", "https://example.com/book");
        assertEquals("请输入正确的网址", MoreKit.lastToast());
        assertTrue(phone.server.records("works").isEmpty());

        submit(w, "我的书", "某作者", "http://example.com/book/1");
        assertTrue(phone.until(() -> !phone.server.records("works").isEmpty(), 5_000));
        Map<String, String> held = phone.server.records("works").get(0);
        assertEquals("我的书", held.get("book_name"));
        assertEquals("某作者", held.get("author_name"));
        assertEquals("http://example.com/book/1", held.get("web_url"));
        assertTrue(phone.until(() -> "提交成功".equals(MoreKit.lastToast()) && w.isFinishing(), 3_000));
    }
}
