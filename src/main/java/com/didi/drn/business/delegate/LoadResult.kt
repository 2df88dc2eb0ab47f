package com.didi.drn.business.delegate

/**
 * Result of loading a DRN module.
 */
class LoadResult
