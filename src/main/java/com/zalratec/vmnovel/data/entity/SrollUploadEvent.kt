package com.zalratec.vmnovel.data.entity

/**
 * A book city module scrolled into view; moduleType is its item type.
 */
class SrollUploadEvent(val moduleType: Int)
