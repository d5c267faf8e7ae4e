package com.zalratec.vmnovel.ui.activity.read.view

import com.zalratec.vmnovel.data.entity.AdBean

/**
 * What the page view reports to the reader screen (implemented by ReadAtStateListener).
 */
interface ReadStateListener {
    fun onLoading()

    fun onLoadingFinish()

    fun onClickWhileFullScreen()

    /**
     * The 1-based chapter now shown, reported before the reader's own currentChapter changes.
     */
    fun onChapterChanged(mCurrentChapter: Int)

    /**
     * 1 the chapter failed to load, 2 no previous page, 3 no next page.
     */
    fun onLoadChapterFail(rest: Int)

    fun onClickWhileSpeaking()

    fun onClickAutoBuy()

    fun onFreeOfAd()

    fun onShowLastPage()

    fun onCenterClick()

    fun onClickBuyOneChapter()

    fun onShowApiAd(ad: AdBean)

    fun onClickApiAd(ad: AdBean)

    fun onFlip()

    fun onClickBuySomeChapter()

    fun onClickViewAd(ad: Any)

    fun onVipClick()

    fun onClickWhileAutoTurnPage()

    fun onShowViewAd(ad: Any)

    fun onTouchDown()

    /**
     * mode 3, 7 and 10 are ad pages (sources "2", "10", "8"); any other mode a text page. time
     * tells pages apart.
     */
    fun onCurrentPageType(mode: Int, time: Int, isReplaceThirdView: Boolean)
}
