/*
 * Being a fun interface, it lets a Kotlin lambda serve as the handler; the handler may return
 * null.
 */
package com.didi.drn.appcontext

import org.json.JSONObject

/**
 * A native handler that JS calls with its parameters; it may answer later through the callback.
 */
fun interface DRNFunction {
    operator fun invoke(eventParam: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}
