/*
 * Reports which books a RecyclerView has shown on screen, sending their ids in batches through
 * LogUpUtils.Factory.collectBookAction as EXPOSURE events. Each entry point reads the first and
 * last visible adapter positions from the layout manager and walks that range. It skips anything
 * already in a HashMap the caller owns, so a map kept across calls makes each book or position
 * report once until the caller clears it. scrollListener runs this whenever a scroll comes to
 * rest, while uploadMultiLog handles mixed lists and groups ids by item type. listToString turns
 * each batch into a comma-separated string.
 */
package com.zalratec.vmnovel.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.SrollUploadEvent
import com.zalratec.vmnovel.ui.activity.main.BookItem
import com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityResultEntity
import org.greenrobot.eventbus.EventBus

object LogScrollUtils {
    val LOG_BOOKRACK = "10001"
    val LOG_BOOK_RACK_SHELF = "10002"
    val LOG_BOOK_MARQUEE = "10004"
    val LOG_LIKE = "50001"
    val LOG_SEE = "50002"
    val LOG_READ_HISTORY = "60001"
    val LOG_SEARCH_RESULT = "60002"
    val LOG_PUSH_CLICK = "60003"
    val LOG_SEARCH_HOT = "60004"
    val LOG_CODE_READ = "60005"
    val LOG_PUSH_ACTIVE = "60006"

    val LOG_RANK = "70001"

    val LOG_Other = "80001"


    /**
     * Registers a listener that reports on each scroll that comes to rest. For the bookshelf
     * position it also reports what is visible right away. The listener keeps the list and map
     * references, so later changes to list are seen by later passes, and map keeps growing across
     * them.
     */
    fun scrollListener(recyclerView: RecyclerView, list: List<Books.Book>, map: HashMap<Int, Int>, position: String) {

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is handled, so a fling reports once at its end rather than
                // once for every frame scrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Stays [0, 0] if the layout manager is none of the three types. uploadLog
                    // then checks only position 0, and uploadLogBookShelf, whose range excludes
                    // its end, checks nothing.
                    var visibleRang = IntArray(2)

                    val layoutManager = recyclerView.layoutManager
                    when (layoutManager) {
                        is LinearLayoutManager -> {
                            visibleRang = getIntArrayLinear(layoutManager)
                        }
                        is GridLayoutManager -> {
                            visibleRang = getIntArrayGrid(layoutManager)
                        }
                        is StaggeredGridLayoutManager -> {
                            visibleRang = getIntArrayStaggeredGrid(layoutManager)
                        }
                    }
                    // The bookshelf is deduplicated by book id and split by recommendation. Every
                    // other position is deduplicated by adapter position.
                    if (position == LogUpUtils.Factory.LOG_BOOKRACK) {
                        uploadLogBookShelf(visibleRang, list, map, position)
                    } else
                        uploadLog(visibleRang, list, map, position)

                }
            }

        })

        if (position == LogUpUtils.Factory.LOG_BOOKRACK)
            // Initial report before any scroll. The cast throws ClassCastException unless the
            // bookshelf list uses a GridLayoutManager.
            uploadLogBookShelf(getIntArrayGrid(recyclerView.layoutManager as GridLayoutManager), list, map, position)


    }

    /**
     * Reports the unseen books in the inclusive range array[0]..array[1], keyed in map by adapter
     * position, and sends at most one batch, at the last index. Example: range [2, 5] with 2 and 3
     * already in map adds 4 and 5 and sends their two ids.
     */
    fun uploadLog(array: IntArray, dataList: List<Books.Book>, map: HashMap<Int, Int>, position: String) {
        val tempList = ArrayList<Books.Book>()

        var flag = false
        for (index in array[0]..array[1]) {
            // When nothing is visible both ends are -1. Position -1 goes into map but fails the
            // bounds check, so nothing is sent.
            if (!map.containsKey(index)) {
                map.put(index, index)
                if (dataList.size > index && index >= 0) {
                    tempList.add(dataList[index])
                }
                flag = true
            }
            // flag is set only by a new position, so a range that is already fully in map sends
            // nothing.
            if (flag && index == array[1]) {
                if (!tempList.isNullOrEmpty()) {
                    val bookListStr = listToString(tempList, "book_id")
                    LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, position, bookListStr)

                }
            }
        }
    }

    /**
     * Unlike uploadLog, the range excludes ints[1], and map is keyed by book_id with the position
     * as its value. A book already reported is therefore skipped even at a new position. Example:
     * visible [0, 4] checks positions 0 to 3.
     */
    fun uploadLogBookShelf(ints: IntArray, bookList: List<Books.Book>, map: HashMap<Int, Int>, position: String) {

        try {
            val tempList = ArrayList<Books.Book>() //推荐
            val tempList1 = ArrayList<Books.Book>() //普通书籍

            for (index in ints[0] until ints[1]) {
                // An index past the end of bookList throws here. The catch below logs it, and
                // nothing collected in this call is sent.
                if (!map.containsKey(bookList[index].book_id)) {
                    map.put(bookList[index].book_id, index)

                    // Recommended books and ordinary books with a positive id go into separate
                    // batches, both sent under LOG_BOOKRACK. A non-recommended book with id 0 or
                    // less is put in map but never sent.
                    if (bookList[index].is_recommend == 1) {
                        tempList.add(bookList[index])
                    } else if (bookList[index].book_id > 0) {
                        tempList1.add(bookList[index])
                    }

                }

            }

            if (tempList.isNotEmpty()) {            //推荐
                val bookListStr = listToString(tempList, "book_id")
                LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, LogUpUtils.Factory.LOG_BOOKRACK, bookListStr)

            }


            if (tempList1.isNotEmpty()) {        //普通书籍
                val bookListStr = listToString(tempList1, "book_id")
                LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, LogUpUtils.Factory.LOG_BOOKRACK, bookListStr)

            }


        } catch (e: Exception) {
            MLog.e("==============>>> ${e.message}")
        }


    }

    /**
     * Joins one field of each book with commas, e.g. ids 12 and 34 give "12,34". An empty list
     * gives an empty string. An unknown fieldType contributes empty values, so two books give ",".
     */
    private fun listToString(list: List<Books.Book>, fieldType: String): String {
        try {
            val sb = StringBuilder()
            if (list.isNullOrEmpty()) {
                return ""
            }

            val lastIndex = list.size - 1
            for (i in 0..lastIndex) {
                val fieldValue: String = when (fieldType) {
                    "book_id" -> {
                        list[i].book_id.toString()
                    }
                    "book_name" -> {
                        list[i].book_name
                    }
                    "category_name" -> {
                        list[i].category_name

                    }
                    else -> {
                        ""
                    }
                }
                sb.append(fieldValue)
                sb.append(",")
            }
            // Drops the comma appended after the last value.
            return sb.toString().substring(0, sb.toString().length - 1)
        } catch (e: Exception) {
            MLog.e("=========>>> ${e.message}")
        }
        return ""
    }

    private fun getIntArrayStaggeredGrid(layoutManager: StaggeredGridLayoutManager): IntArray {
        val firstPositions = IntArray(layoutManager.getSpanCount())
        val lastPositions = IntArray(layoutManager.getSpanCount())
        layoutManager.findFirstVisibleItemPositions(firstPositions)
        layoutManager.findLastVisibleItemPositions(lastPositions)

        return getRange(firstPositions, lastPositions)
    }

    /**
     * Merges the per-span positions of a staggered grid into one range: the smallest first
     * position and the largest last. Example: firsts [3, 2] and lasts [7, 8] give [2, 8].
     */
    private fun getRange(firstPositions: IntArray, lastPositions: IntArray): IntArray {
        var firstVisibleItemPosition = firstPositions[0]
        var lastVisibleItemPosition = lastPositions[0]

        for (i in firstPositions.indices) {
            val firstPosition = firstPositions[i]
            if (firstVisibleItemPosition > firstPosition) {
                firstVisibleItemPosition = firstPosition
            }
        }
        for (i in lastPositions.indices) {
            val lastPosition = lastPositions[i]
            if (lastVisibleItemPosition < lastPosition) {
                lastVisibleItemPosition = lastPosition
            }
        }

        return intArrayOf(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    fun getIntArrayGrid(manager: GridLayoutManager): IntArray {
        return intArrayOf(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }

    fun getIntArrayLinear(manager: LinearLayoutManager): IntArray {
        return intArrayOf(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }

    /**
     * Reports exposures for a list mixing BookItem and BookCityResultEntity rows over the
     * inclusive visible range, deduplicated in allMap by adapter position. BookItem books go out
     * as one batch under tabPosition. Entity books are batched per run of equal item type, under
     * tabPosition followed by that type, e.g. "tab" and type 3 give "tab3".
     */
    fun uploadMultiLog(recyclerView: RecyclerView, dataList: List<*>, allMap: HashMap<Int, Int>, tabPosition: String) {

        val tempList = ArrayList<Books.Book>() //普通书籍

        var visibleRang = IntArray(2)
        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                visibleRang = getIntArrayLinear(layoutManager)
            }
            is GridLayoutManager -> {
                visibleRang = getIntArrayGrid(layoutManager)
            }
            is StaggeredGridLayoutManager -> {
                visibleRang = getIntArrayStaggeredGrid(layoutManager)
            }
        }

        var categoryType = 0
        val sb = StringBuilder()


        for (index: Int in visibleRang[0]..visibleRang[1]) {
            if (!allMap.containsKey(index)) {
                allMap.put(index, index)
                // Positions outside dataList are recorded in allMap but otherwise skipped.
                if ((dataList.size > index && index >= 0)) {
                    when (val item = dataList[index]) {
                        is BookItem -> {
                            item.getBook()?.let {
                                tempList.add(it)
                            }
                            // A BookItem at the last visible position flushes everything in
                            // tempList, including books that entity rows before it added.
                            if (index == visibleRang[1]) {
                                if (!tempList.isNullOrEmpty()) {
                                    val bookListStr = listToString(tempList, "book_id")
                                    val bookNameStr = listToString(tempList, "book_name")
                                    LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, tabPosition, bookListStr)
                                    tempList.clear()
                                }
                            }
                        }
                        is BookCityResultEntity -> {
                            val book = item.getBook()
                            if (book != null) {
                                // categoryType takes the type of the first entity row that has a
                                // book. After that it changes only when a run is flushed below.
                                if (categoryType == 0) {
                                    categoryType = item.getItemType()
                                }
                                tempList.add(book)
                            } else {
                                when {
                                    item.getItemType() == 8 || item.getItemType() == 12 -> {
                                        // Rows of type 8 or 12 without a book post a
                                        // SrollUploadEvent carrying their type on the default
                                        // EventBus.
                                        EventBus.getDefault().post(SrollUploadEvent(item.getItemType()))
                                    }
                                    item.getItemType() == 1 || item.getItemType() == 2 -> {
                                        item.isShow()
                                    }
                                    item.getItemType() == 3 -> {
                                        // Type 3 and type 13 rows do their work only while
                                        // isShow() returns false.
                                        if (!item.isShow()) {
                                            val mapList: MutableList<BlockBean> = item.getBlockMap()[item.getItemType()] as MutableList<BlockBean>?
                                                    ?: arrayListOf()
                                            var category_names = ""
                                            mapList.forEach {
                                                category_names += "${it.block_id},"
                                            }
                                            if (category_names.isNotEmpty()) {
                                                category_names = category_names.substring(0, category_names.length - 1)
                                            }
                                        }
                                    }
                                    item.getItemType() == 13 -> {
                                        if (!item.isShow()) {
                                            item.getBlockData()
                                        }
                                    }
                                }
                            }

                            // A change of item type ends the current run, and the ids so far are
                            // sent under the previous type. Example: rows of types 5, 5, 6 with
                            // books A, B, C send "A,B" under type 5 when C is reached. If C is the
                            // last visible row, "C" is then sent under type 6.
                            if (categoryType != item.getItemType() && sb.isNotEmpty()) {
                                val bookListStr = sb.substring(0, sb.length - 1)
                                LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, tabPosition + categoryType, bookListStr)
                                categoryType = item.getItemType()
                                sb.setLength(0)
                            }

                            // The id is appended after the type check above, so it starts the
                            // run of its own type.
                            book?.let {
                                sb.append(it.book_id).append(",")
                            }

                            //当位置为最后一项时上传
                            if (index == visibleRang[1] && sb.isNotEmpty()) {
                                val bookListStr = sb.substring(0, sb.length - 1)
                                LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, tabPosition + item.getItemType(), bookListStr)
                            }

                        }
                    }

                }

        }}
        // Covers a last visible position that is already in allMap. The loop skipped that
        // position, so new BookItem books collected earlier were never flushed inside it. They are
        // sent here only if the row at that position is a BookItem.
        if (tempList.isNotEmpty() && dataList.getOrNull(visibleRang[1]) is BookItem) {
            val bookListStr = listToString(tempList, "book_id")
            LogUpUtils.Factory.collectBookAction(LogType.EXPOSURE, tabPosition, bookListStr)
        }


    }
}
