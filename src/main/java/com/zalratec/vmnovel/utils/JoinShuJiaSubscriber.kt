package com.zalratec.vmnovel.utils

import android.app.Activity
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.ShujiaManager

/**
 * Answer of joinShuJia for FunUtils.joinShuJia. It ends the loading shown there; a success code
 * puts the book first on the shelf (kept in prefs and the shelf table) and calls back 1, anything
 * else shows the server's message (or a failure text) and calls back 0.
 */
class JoinShuJiaSubscriber(
    private val mBook: Books.Book,
    private val from_source: String,
    private val callBack: FunUtils.SJCallBack?,
    private val act: Activity?
) : SimpleEasySubscriber<BaseBean>() {
    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onFinish(suc: Boolean, result: BaseBean?, throwable: Throwable?) {
        (act as? BaseActivity)?.dismissLoading()
        val joined = suc && FunUtils.isSuccess(result?.code)
        MLog.e("========>>> 加入书架 ${mBook.book_id} from $from_source -> $joined")
        if (joined) {
            val shelf = XsApp.getInstance().bookshelf
            if (!shelf.contains(mBook)) shelf.add(0, mBook)
            PrefsManager.setShuJiaList(shelf)
            ShujiaManager.add(mBook)
            EventManager.postUpdateShuJiaEvent()
        } else {
            ToastUtils.showToast(result?.message ?: "加入书架失败")
        }
        callBack?.callBack(if (joined) 1 else 0)
    }
}
