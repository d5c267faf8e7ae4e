/*
 * Holds one CommentBean, supplied at construction, in a reassignable non-null property.
 */
package com.zalratec.vmnovel.data.entity

class CommentEvent {
    constructor(comment: CommentBean) {
        this.comment=comment
    }

    /**
     * Declared without an initializer, so the secondary constructor must assign it before use.
     */
    var comment: CommentBean
}
