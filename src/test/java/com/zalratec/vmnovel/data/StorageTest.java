/*
 * Checks the storage rules of PrefsManager's search history and of the HistoryDao and BooksDao
 * tables. Search history holds at most ten words, newest first, and a repeated word moves to the
 * front rather than being added twice. History and shelf rows removed by softDelete or
 * markBookDeleted leave the live queries but remain in the deleted ones.
 */
package com.zalratec.vmnovel.data;

import com.zalratec.vmnovel.data.db.BooksDao;
import com.zalratec.vmnovel.data.db.HistoryDao;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.data.entity.History;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** The rules of the kept search history and of the history and shelf tables (order, limit, removed rows). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void prefsKeepSearchHistoryNewestFirstWithoutRepeats() {
        PrefsManager p = PrefsManager.INSTANCE;
        // Twelve distinct words, two more than the history keeps.
        for (int i = 0; i < 12; i++) p.appendSearchHistory("w" + i);
        // Repeating w5 moves it to the front: w5, w11, w10, w9, w8, w7, w6, w4, w3, w2, with w0
        // and w1 dropped by the limit of ten.
        p.appendSearchHistory("w5");
        List<String> h = p.getSearchHistory();
        assertEquals(10, h.size());
        assertEquals(Arrays.asList("w5", "w11", "w10"), h.subList(0, 3));
        assertEquals(1, Collections.frequency(h, "w5"));
        p.deleteSearchHistory("w11");
        assertFalse(p.getSearchHistory().contains("w11"));
        p.clearSearchHistory();
        assertTrue(p.getSearchHistory().isEmpty());
    }

    @Test
    public void historyAndShelfKeepStatesOfDeletedRows() {
        History a = new History(), b = new History();
        a.setBook_id(1);
        a.setBook_name("A");
        a.setRead_time(100);
        b.setBook_id(2);
        b.setBook_name("B");
        b.setRead_time(200);
        HistoryDao.INSTANCE.saveOrUpdateSome(Arrays.asList(a, b), 0);
        List<History> all = HistoryDao.INSTANCE.getAll();
        // getAll orders by read_time descending: B, read at 200, comes before A, read at 100.
        assertEquals(Arrays.asList("B", "A"), Arrays.asList(all.get(0).getBook_name(), all.get(1).getBook_name()));
        // softDelete takes a book id and hides that row from getAll.
        HistoryDao.INSTANCE.softDelete(2);
        assertEquals(1, HistoryDao.INSTANCE.getAll().size());
        // The soft-deleted row is still returned by getDeleted.
        assertEquals(Integer.valueOf(2), HistoryDao.INSTANCE.getDeleted().get(0).getBook_id());

        Books.Book s = new Books.Book();
        s.book_id = 31;
        s.book_name = "Shelf";
        s.author_name = "Au";
        BooksDao.INSTANCE.saveOrUpdateSome(Collections.singletonList(s), 0);
        // The boolean selects whether deleted rows count: false finds only live rows, true also
        // finds marked ones, as the checks after markBookDeleted show.
        assertTrue(BooksDao.INSTANCE.containsBook(31, false));
        // A newly saved shelf row is returned as not yet uploaded.
        assertEquals("Au", BooksDao.INSTANCE.queryUnuploadBooks().get(0).author_name);
        BooksDao.INSTANCE.markBookDeleted(31);
        assertFalse(BooksDao.INSTANCE.containsBook(31, false));
        assertTrue(BooksDao.INSTANCE.containsBook(31, true));
        assertEquals("Shelf", BooksDao.INSTANCE.queryDeletedBooks().get(0).book_name);
    }
}
