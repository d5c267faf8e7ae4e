package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city of template_book_city 5: the channel tabs without the search bar.
 */
class BookCityRankFg : BookCityFg() {
    override fun showSearch() = false
}
