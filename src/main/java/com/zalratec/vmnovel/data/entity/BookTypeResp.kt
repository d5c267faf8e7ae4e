/*
 * Answer to getBookTypeList: one block and its books for the requested page.
 */
package com.zalratec.vmnovel.data.entity

class BookTypeResp : BaseBean() {
    var result: BlockBean? = null
}
