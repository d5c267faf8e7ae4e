/*
 * Exercises BookApi against a local BookServer that is started before each test and stopped after
 * it, with all four host keys pointed at its base URL through SPUtils. load subscribes a
 * SimpleEasySubscriber to an Observable and uses until to pump the main looper until onFinish has
 * run, failing with the recorded error if the call did not succeed. The test loads a book's detail
 * and its catalog and compares them with that book's entry in AppDriver.data().
 */
package com.zalratec.vmnovel.data;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.SPKey;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.BookResp;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.BookServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** BookApi against the stand-in server, with the hosts set as AppDriver sets them. */
@RunWith(RobolectricTestRunner.class)
public class BookApiTest {
    /**
     * A fresh server per test; tearDown stops it.
     */
    private BookServer server;

    @Before
    public void setUp() throws Exception {
        server = new BookServer();
        String base = server.start();
        // The hosts as AppDriver sets them, through the SPUtils instance BookApi reads (blankj
        // keeps it across tests of one run).
        for (String key : new String[]{SPKey.HOST_MAIN, SPKey.HOST_STATIC, SPKey.HOST_ADS, SPKey.HOST_STATISTIC})
            SPUtils.getInstance().put(key, base, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static boolean until(BooleanSupplier done) throws Exception {
        // A 10 000 ms wall-clock limit; the check runs once more after the loop, so the result
        // reflects the last state even on time-out.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(30);
            // Under Robolectric, main-looper callbacks run only when the looper is idled, so each
            // pass idles it to deliver results posted from other threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    static JsonObject book(int id) throws Exception {
        for (JsonElement e : AppDriver.data().getAsJsonArray("books"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        // A missing id fails the test here rather than returning null into the assertions.
        throw new AssertionError("no book " + id);
    }

    static <T> T load(rx.Observable<T> o, Class<T> type) throws Exception {
        AtomicReference<T> got = new AtomicReference<>();
        // done stays null until onFinish runs, so null means the call is still in flight and the
        // Boolean then holds the success flag.
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<Throwable> err = new AtomicReference<>();
        o.subscribe(new SimpleEasySubscriber<T>() {
            @Override public Class<T> getClassType() { return type; }
            @Override public void onSuccess(T t) { got.set(t); }
            // Only onFinish sets done, which is what the wait below watches; the throwable kept
            // here explains a failure.
            @Override public void onFinish(boolean suc, T r, Throwable e) { err.set(e); done.set(suc); }
        });
        assertTrue(until(() -> done.get() != null));
        // The message is the recorded throwable as text, or "null" when there is none.
        assertTrue(String.valueOf(err.get()), done.get());
        return got.get();
    }

    @Test
    public void detailAndCatalogLoadAndDecode() throws Exception {
        BookResp detail = load(BookApi.getInstanceStatic().getNovelDetail(1001), BookResp.class);
        assertEquals(book(1001).get("name").getAsString(), detail.getResult().book_name);
        assertEquals(book(1001).get("author").getAsString(), detail.getResult().author_name);
        BookCatalogs catalog = load(BookApi.getInstanceStatic().getCatalog(1001), BookCatalogs.class);
        // The catalog must list as many chapters as the detail's chapter_count.
        assertEquals(detail.getResult().chapter_count, catalog.getResult().size());
        assertNotNull(catalog.getResult().get(0).getChapter_name());
    }
}
