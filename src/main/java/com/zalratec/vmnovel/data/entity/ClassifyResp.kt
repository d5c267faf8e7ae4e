/*
 * Answer to getClassify: the category blocks for a type and gender.
 */
package com.zalratec.vmnovel.data.entity

class ClassifyResp : BaseBean() {
    var result: List<BlockBean>? = null
}
