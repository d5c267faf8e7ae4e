/*
 * Declares an empty class whose type alone can carry a signal.
 */
package com.zalratec.vmnovel.data.entity

class ChapterErrorEvent
