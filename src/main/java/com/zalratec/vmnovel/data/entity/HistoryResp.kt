/*
 * Answer to syncHistorys; it adds no field, so callers read only the envelope.
 */
package com.zalratec.vmnovel.data.entity

class HistoryResp : BaseBean()
