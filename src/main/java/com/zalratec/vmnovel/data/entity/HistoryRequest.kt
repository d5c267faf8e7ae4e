package com.zalratec.vmnovel.data.entity

/**
 * Body of a history sync: rows to add, rows to delete, the page wanted, and alldel 1 to clear all.
 */
class HistoryRequest(var post: List<History>?, var delete: List<History>?, var page: Int?, var alldel: Int?)
