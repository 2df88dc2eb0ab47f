/*
 * Shared string constants for the router adapter: scheme host and path parts, the default
 * container class, and parameter key names.
 */
package com.didi.drn.router.adapter

object Const {
    const val DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
    const val DRN_DEV_PATH = "dev"
    /**
     * This is a fully qualified class name held as text, so it must be changed if that class is
     * renamed or moved.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_URLS_PARAM = "drnURLs"

    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_PAGE_PARAM = "drnPage"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"

    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    const val SCHEME_DRN_HOST = "router"
}
