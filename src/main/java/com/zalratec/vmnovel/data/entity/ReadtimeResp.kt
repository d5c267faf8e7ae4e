/*
 * Answer to saveReadtimelen; it adds no field beyond the envelope.
 */
package com.zalratec.vmnovel.data.entity

class ReadtimeResp : BaseBean()
