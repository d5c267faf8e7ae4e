package com.zalratec.vmnovel.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only an outer name: every book, whether from the server, the shelf table or the preferences, is a
 * {@link Book}.
 */
public class Books {

    /**
     * One book as the server sends it (snake_case JSON names, read by Gson). Banner and tab items
     * also arrive as books, so the jump and block fields are here too. Two books are equal when
     * their book_id is, which is how shelf membership is checked.
     */
    public static class Book implements Serializable {
        public int book_id;
        public String book_name;
        public String book_cover;
        public String author_name;
        public String book_brief;
        public String category_name;
        public int category_id;
        public int category_category;
        /** Score such as "8.6". */
        public String book_level;
        /** 1 = finished. */
        public int book_is_action;
        public int book_read_num;
        public long book_word_num;
        public List<String> book_tags;
        /** 0 = no badge, otherwise book_logo % 5 picks it. */
        public int book_logo;
        public String chapter_new_name;
        /** Epoch seconds. */
        public Integer update_time;
        public int chapter_count;
        public List<BookCatalogs.BookCatalog> chapters;
        /** Coins per 1000 words. */
        public int word_coin;
        /** 0 = free. */
        public int pay_type;
        /** Not 0 for an audio book. */
        public int is_player;
        /** 1 = the shelf shows an update badge. */
        public int has_new;
        public int is_recommend;
        public String banner_pic;
        public int jump_id;
        public String jump_url;
        public int block_id;
        public String title;
        public String sub_block_ids;
        public String sub_block_names;

        /** Set by the app: the book's place within its block. */
        public int book_position;
        /** Set by the app: the rank shown ("1", "2", …). */
        public String index;
        /** Set by the cache screen: bytes of cached chapters; not stored. */
        public transient long cacheSize;

        @Override
        public boolean equals(Object o) {
            return o instanceof Book && ((Book) o).book_id == book_id;
        }

        @Override
        public int hashCode() {
            return book_id;
        }
    }
}
