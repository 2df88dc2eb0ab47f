package com.didi.drn.business.delegate

/**
 * Business delegate of a DRN container.
 */
interface DRNBusinessDelegate
