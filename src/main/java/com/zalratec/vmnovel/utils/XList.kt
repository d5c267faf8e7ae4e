package com.zalratec.vmnovel.utils

/**
 * A list made of typed sections, for adapters with several row types. Sections keep the order in
 * which their type was first appended; positions run through all sections in that order.
 */
class XList {
    private val sections = LinkedHashMap<Int, MutableList<Any?>>()

    /**
     * Adds the items to the end of the section of this type (a new type starts a section after
     * the others).
     */
    fun append(type: Int, list: List<*>) {
        sections.getOrPut(type) { ArrayList() }.addAll(list)
    }

    /**
     * Empties the section; it keeps its place for later appends.
     */
    fun clear(type: Int) {
        sections[type]?.clear()
    }

    fun size(): Int = sections.values.sumBy { it.size }

    fun get(position: Int): Any? {
        var p = position
        for (items in sections.values) {
            if (p < items.size) return items[p]
            p -= items.size
        }
        throw IndexOutOfBoundsException("position $position, size ${size()}")
    }

    fun getType(position: Int): Int {
        var p = position
        for ((type, items) in sections) {
            if (p < items.size) return type
            p -= items.size
        }
        throw IndexOutOfBoundsException("position $position, size ${size()}")
    }
}
