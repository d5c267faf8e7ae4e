package com.zalratec.vmnovel.data.entity

/**
 * Empty marker class: the ad-free time was extended, receivers work out the new end themselves.
 */
class addTimeEvent
