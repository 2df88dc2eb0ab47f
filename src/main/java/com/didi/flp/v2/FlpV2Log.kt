/*
 * Keeps the Logger that getInstance returns, fetched once when the object is first used.
 */
package com.didi.flp.v2

import com.didi.sdk.business.api.Logger

/** The FLP module's log. */
object FlpV2Log {
    val logger: Logger = Logger.getInstance()
}
