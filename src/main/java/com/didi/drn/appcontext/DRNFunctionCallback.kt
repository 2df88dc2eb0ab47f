package com.didi.drn.appcontext

/**
 * Asynchronous answer of a [DRNFunction] back to JS.
 */
interface DRNFunctionCallback
