package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Activity

/**
 * Feedback about a whole book: bookMap carries the book's fields (e.g. book_id, book_name) that
 * are sent with the text.
 */
class BookFeedbackDg(activity: Activity, bookMap: HashMap<String, String>) : ChapterFeedbackDg(activity, bookMap)
