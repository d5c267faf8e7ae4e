/*
 * Wraps one CommentBean as a list item and exposes its score, praise state, like count and reply
 * as observable fields. The praise command flips is_praise, changes likes on the bean itself and
 * refreshes the fields. It then sends the new state with CommentPraiseSubscriber, so the screen
 * changes before the server replies.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.text.TextUtils

import androidx.databinding.ObservableField

import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand

class CommentItemVM(viewModel: BaseViewModel<*>,var commentBean: CommentBean) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    /**
     * The stored score is halved, for example 7 becomes 3.5f.
     */
    var score=ObservableField((commentBean.score/2f))
    var praise = ObservableField(commentBean.is_praise==1)
    var praiseCount = ObservableField(commentBean.likes.toString())
    var reply = ObservableField("客服MM:${commentBean.reply_msg}")
    /**
     * This is computed once at construction, so it does not follow later changes to reply_msg.
     */
    var replyEmpty = ObservableField(TextUtils.isEmpty(commentBean.reply_msg))

    //点赞
    var commandPraise: BindingCommand<Any> = BindingCommand({ onPraiseClick() })


    private fun onPraiseClick() {
        togglePraise()
    }

    private fun togglePraise() {
        // Only 1 counts as praised, so 1 becomes 0 and any other value becomes 1.
        val isplay = if (commentBean.is_praise == 1) 0 else 1
        commentBean.is_praise=isplay
        if (isplay==1){
            praise.set(true)
            commentBean.likes++
        }else{
            praise.set(false)
            commentBean.likes--
        }
        praise.set(isplay==1)
        praiseCount.set(commentBean.likes.toString())
        BookApi.getInstance().commentPraise(commentBean.book_id,commentBean.id,isplay)
                .subscribe(CommentPraiseSubscriber())
    }


}
