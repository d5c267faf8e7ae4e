package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber

/**
 * Invite code of a copied "hotbook" pass-code (FunUtils.openPassCode), bound without asking; the
 * answer is only logged.
 */
class OpenPassCodeSubscriber : SimpleEasySubscriber<BaseBean>() {
    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onFinish(suc: Boolean, result: BaseBean?, throwable: Throwable?) {
        MLog.e("========>>> 口令邀请码 $suc -> ${result?.code} ${result?.message}")
    }
}
