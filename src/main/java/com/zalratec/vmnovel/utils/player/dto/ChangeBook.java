package com.zalratec.vmnovel.utils.player.dto;

import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.Books;

/**
 * The chapter the player has moved to (index in the book's chapters).
 */
public class ChangeBook {
    public final Books.Book book;
    public final int index;
    public final BookCatalogs.BookCatalog chapter;

    public ChangeBook(Books.Book book, int index, BookCatalogs.BookCatalog chapter) {
        this.book = book;
        this.index = index;
        this.chapter = chapter;
    }
}
