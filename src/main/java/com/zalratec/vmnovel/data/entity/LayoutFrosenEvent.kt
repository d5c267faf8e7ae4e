package com.zalratec.vmnovel.data.entity

/**
 * While frosen, the player page must not scroll (the drag view is being dragged).
 */
class LayoutFrosenEvent(val frosen: Boolean)
