package com.zalratec.vmnovel.data.entity

/**
 * The envelope of every answer: code 10000 is success, 10009 a failed token. data holds the encoded
 * payload, which EasySubscriber decodes and parses again into the subclass.
 */
open class BaseBean {
    var code: Int = 0
    var message: String? = null
    var data: String? = null
}
