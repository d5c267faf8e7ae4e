package com.zalratec.vmnovel.ui.activity.search

/**
 * What the search lists ask of SearchAt: run a search, fill the box with a word, or load other hot
 * words.
 */
interface OnSearchEventListener {
    fun onSearch(content: String, fromWhere: Int)

    fun onFastSearch(words: String?)

    fun onRefreshHotSearch()
}
