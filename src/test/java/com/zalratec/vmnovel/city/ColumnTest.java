/*
 * Drives the app from the city page into a column: it finds a section title row whose tip is "更多",
 * taps it, and checks that ColumnAt opens titled with that section's name. It then pages the
 * column's books by scrolling until one footer appears and no more books are added, and opens a
 * book's detail with a tap. City reads rows of the city's lists, and City.stop ends the driver
 * after each test.
 */
package com.zalratec.vmnovel.city;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.AppDriver;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.column.ColumnAt;
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityResultEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A city section's "更多" opens ColumnAt, which pages through the block to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class ColumnTest {

    private AppDriver phone;

    @After
    public void stop() throws Exception {
        City.stop(phone);
    }

    @Test
    public void moreOpensColumnThatPagesToTheEnd() throws Exception {
        phone = new AppDriver().start();
        City city = new City(phone);
        RecyclerView list = city.page(0);
        // Adapter position of the first title row whose tip is "更多"; the entity and view holder
        // below are read at this same position.
        int title = city.find(list, e -> e.getItemType() == BookCityResultEntity.TYPE.title() && "更多".equals(e.titleTip()));
        // The section's name, which the column's title bar must later contain.
        String block = city.entity(list, title).title();
        AppDriver.tap(city.holder(list, title).itemView, "更多");
        assertTrue(phone.until(() -> phone.current() instanceof ColumnAt, 5_000));
        ColumnAt column = (ColumnAt) phone.current();
        RecyclerView books = column.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) books.getAdapter();
        // The first page loads asynchronously, so the starting size read below only means
        // something once data is non-empty.
        assertTrue(phone.until(() -> adapter.getData().size() > 0, 5_000));
        assertTrue(AppDriver.texts(column.findViewById(R.id.mTitleBar), new ArrayList<>()).contains(block));

        // Scrolling to the end loads the next page until the server has no more: then a footer,
        // and no more requests add books.
        int first = adapter.getData().size();
        for (int i = 0; i < 3; i++) {
            // Scrolls far past the end to reach the last row, then runs the app 600 ms so the next
            // page request can finish; three passes give room for the pages to run out.
            books.scrollBy(0, 100_000);
            phone.runFor(600);
        }
        List<Integer> seen = new ArrayList<>();
        for (Object o : adapter.getData()) seen.add(((Books.Book) o).book_id);
        assertTrue(seen.size() > first);
        // The set has the same size only if no book id was added twice by overlapping pages.
        assertEquals(seen.size(), new HashSet<>(seen).size());
        assertEquals(1, adapter.getFooterLayoutCount());
        books.scrollBy(0, 100_000);
        phone.runFor(600);
        // Once the footer shows, another scroll to the end leaves the count unchanged.
        assertEquals(seen.size(), adapter.getData().size());

        // A book of the column opens its detail.
        books.scrollToPosition(0);
        // Gives the list time to lay out row 0 so its view holder exists for the tap.
        phone.runFor(200);
        AppDriver.tap(books.findViewHolderForAdapterPosition(0).itemView, ((Books.Book) adapter.getData().get(0)).book_name);
        assertTrue(phone.until(() -> phone.current().getClass().getSimpleName().equals("DetailAt"), 5_000));
        // The detail receives the first book's id as the "BOOK_ID" extra.
        assertEquals((int) seen.get(0), phone.current().getIntent().getIntExtra("BOOK_ID", 0));
    }
}
