package com.zalratec.vmnovel.utils.player.dto;

import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;

/**
 * The chapter the player has moved to.
 */
public class ChangeBook {
    private final Books.Book book;
    private final int index;
    private final BookCatalogs.BookCatalog chapter;

    public ChangeBook(Books.Book book, int index, BookCatalogs.BookCatalog chapter) {
        this.book = book;
        this.index = index;
        this.chapter = chapter;
    }

    public Books.Book getBook() {
        return book;
    }

    public int getIndex() {
        return index;
    }

    public BookCatalogs.BookCatalog getChapter() {
        return chapter;
    }
}
