package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city of template_book_city 4: the channel tabs without the search bar.
 */
class BookCityFreeFg : BookCityFg() {
    override fun showSearch() = false
}
