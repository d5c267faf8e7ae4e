/*
 * Subscribes to comment-praise requests and declares BaseBean as the response type, while every
 * other behaviour is inherited from SimpleEasySubscriber.
 */
package com.zalratec.vmnovel.ui.commonvm

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber

class CommentPraiseSubscriber : SimpleEasySubscriber<BaseBean>() {
    override fun getClassType(): Class<BaseBean> {
        return BaseBean::class.java
    }
}
