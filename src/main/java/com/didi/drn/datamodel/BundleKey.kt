package com.didi.drn.datamodel

/**
 * Key of a cached bundle instance.
 */
class BundleKey
