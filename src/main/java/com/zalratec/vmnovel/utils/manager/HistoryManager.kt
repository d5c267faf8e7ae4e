/*
 * Passes local reading-history operations straight to HistoryDao and sends history sync requests
 * through BookApi. Deletion comes in two kinds: soft deletes and hard deletes. getDeleted and
 * getNew return the rows to send on the next sync.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.HistoryDao
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.entity.HistoryRequest
import com.zalratec.vmnovel.data.entity.HistoryResp
import com.zalratec.vmnovel.data.network.BookApi
import rx.Observable

object HistoryManager {
    private fun saveOrUpdateSome(list: List<History>?, state: Int) = HistoryDao.saveOrUpdateSome(list, state)

    /**软删除 一些**/
    fun softDelete(bookId:Int?) = HistoryDao.softDelete(bookId)

    fun saveOrUpdate(history: History?) {
        // A null history returns before any DAO call. The state passed along is the history's own
        // state_local.
        saveOrUpdateSome(listOf<History>(history ?: return), history.state_local)
    }

    /**软删除 全部**/
    fun softDeleteAll() = HistoryDao.softDeleteAll()

    /**硬删除 全部**/
    fun hardDeleteAll() = HistoryDao.hardDeleteAll()

    /**硬删除 一些id**/
    fun deleteSome(list:List<Int>?) = HistoryDao.deleteSome(list)

    /**获取全部**/
    fun getAll() = HistoryDao.getAll()

    /**获取 同步后软删表**/
    fun getDeleted() = HistoryDao.getDeleted()

    /**获取 同步后有效表**/
    fun getNew() = HistoryDao.getNew()

    /**
     * Wraps the upload list, delete list, page (default 1) and alldel in one HistoryRequest. The
     * map is an identity, so the server response is emitted unchanged and local rows are not
     * updated here.
     */
    fun syncWithServer(post: List<History>? = null, delete: List<History>? = null, page: Int? = 1, alldel:Int?=null): Observable<HistoryResp> = BookApi.getInstance().syncHistorys(HistoryRequest(post, delete, page, alldel))
            .map {it}
}
