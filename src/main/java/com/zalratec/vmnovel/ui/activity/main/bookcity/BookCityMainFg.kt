package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city of the home-first layouts (home tab "首页" when template_book_city is not 3): the
 * channel tabs with the search bar above them.
 */
class BookCityMainFg : BookCityFg()
