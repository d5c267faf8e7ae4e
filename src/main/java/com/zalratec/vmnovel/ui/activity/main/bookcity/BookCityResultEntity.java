package com.zalratec.vmnovel.ui.activity.main.bookcity;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.data.entity.BookCityResult;
import com.zalratec.vmnovel.data.entity.Books;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row of the book city list. BookCityItemFg builds rows through the fields and the static
 * factories named after what it puts in them, BookCityItemAdp binds them through TYPE and the
 * accessor methods; both name the same item types. A section row's type is its template id (1 carousel,
 * 2, 3, 8, 12, 13, 16, 19), which is also the key of its blocks in blockMap.
 */
public class BookCityResultEntity implements MultiItemEntity {

    /** The item types under the names the adapter uses. */
    public static final Type TYPE = new Type();

    public static final class Type {
        private Type() {
        }

        public int banner() { return 1; }
        public int tpl2() { return 2; }
        public int tpl3() { return 3; }
        public int scrollCards() { return 8; }
        public int editor() { return 12; }
        public int block() { return 13; }
        public int tab() { return 16; }
        public int hotSearch() { return 19; }
        public int title() { return 101; }
        public int titleChange() { return 102; }
        public int titleCommend() { return 103; }
        public int bookInfo() { return 104; }
        public int bookInfo2() { return 105; }
        public int bookInfo3() { return 106; }
        public int likeItem1() { return 107; }
        public int likeItem2() { return 108; }
        public int readItem() { return 109; }
        public int gridItem() { return 110; }
        public int footer() { return 111; }
        public int more() { return 112; }
        public int detailTags() { return 113; }
        public int adContainer() { return 114; }
        public int adView() { return 115; }
        public int search() { return 116; }
    }

    // The item types under the names the fragment uses.
    /** A row taking half the width; no section builds one. */
    public static int halfWidth() { return 120; }
    public static int searchHeader() { return TYPE.search(); }
    /** tpl 1 */
    public static int carousel() { return TYPE.banner(); }
    /** tpl 2 */
    public static int tabTitle() { return TYPE.tpl2(); }
    /** tpl 3 */
    public static int sectionTitle() { return TYPE.tpl3(); }
    /** tpl 8 */
    public static int hotRank() { return TYPE.scrollCards(); }
    /** tpl 12 */
    public static int mainCard() { return TYPE.editor(); }
    /** tpl 13, one row per block */
    public static int subBlock() { return TYPE.block(); }
    /** The plain title of a tpl 14 section, whose "more" row follows its books. */
    public static int titledBlock() { return TYPE.titleCommend(); }
    public static int moreButton() { return TYPE.more(); }
    /** tpl 16 */
    public static int bannerRow() { return TYPE.tab(); }
    /** A book of the tpl 17 feed. */
    public static int bookItem() { return TYPE.detailTags(); }
    /** tpl 19 */
    public static int recentAudio() { return TYPE.hotSearch(); }
    public static int footer() { return TYPE.footer(); }
    /**
     * A section title (right_id 2) whose right-hand "换一换" asks the next books of its block,
     * through blockId and the template id in tplId.
     */
    public static int titleOnly() { return TYPE.titleChange(); }
    /** A section title whose right-hand text (sectionName) opens the column. */
    public static int titleWithRight() { return TYPE.title(); }
    public static int threeBooks() { return TYPE.readItem(); }
    public static int leadBook() { return TYPE.bookInfo3(); }
    public static int leadRow() { return TYPE.bookInfo2(); }
    public static int fourBooks() { return TYPE.gridItem(); }
    public static int singleBook() { return TYPE.bookInfo(); }
    /** Two books ranked by book_position. */
    public static int twoBooks() { return TYPE.likeItem2(); }
    public static int pairBook() { return TYPE.likeItem1(); }
    public static int gdtAd() { return TYPE.adView(); }
    public static int csjAd() { return TYPE.adContainer(); }

    private final int itemType;
    private boolean show;

    /** Blocks of a section row, keyed by its template id. */
    public Map<Integer, List<BlockBean>> blockMap = new HashMap<>();
    public String tplName;
    public int tplId;
    public int blockId;
    public BookCityResult result;
    public BlockBean block;
    public Books.Book book;
    public List<Books.Book> bookList;
    public int index;
    /** Whether the row shows its divider and top spacer. */
    public boolean isFirstItem;
    public boolean isShowTitle;
    /** The right-hand text of a title row. */
    public String sectionName;
    public View gdtView;
    public View csjView;

    public BookCityResultEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Books.Book getBook() { return book; }
    public Books.Book book() { return book; }
    public List<Books.Book> books() { return bookList; }
    public Map<Integer, List<BlockBean>> blockMap() { return blockMap; }
    public Map<Integer, List<BlockBean>> getBlockMap() { return blockMap; }
    public BlockBean getBlockData() { return block; }
    public BlockBean blockBean() { return block; }
    public boolean showDivider() { return isFirstItem; }
    public String title() { return tplName; }
    public String titleTip() { return sectionName; }
    public int blockId() { return blockId; }
    /** The template id of the section the row belongs to. */
    public int subType() { return tplId; }
    public BookCityResult result() { return result; }
    public View adView() { return gdtView; }
    public View adContainerView() { return csjView; }

    /**
     * Whether the row was already reported as shown; the call itself counts as showing it, so
     * only the first call answers false.
     */
    public boolean isShow() {
        boolean was = show;
        show = true;
        return was;
    }
}
