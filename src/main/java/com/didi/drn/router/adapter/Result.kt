package com.didi.drn.router.adapter

/**
 * Outcome of a DRN route.
 */
class Result
