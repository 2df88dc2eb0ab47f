/*
 * It adds nothing to DLocationThreadDispatcher; its body is empty, so it is the same dispatcher
 * under a second name.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

class ThreadDispatcher(name: String) : DLocationThreadDispatcher(name)
