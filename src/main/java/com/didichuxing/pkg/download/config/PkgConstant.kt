/*
 * Holds the compile-time constants shared by the package download code: cache directory and file
 * names, update server hosts and API paths, the log name, and error codes.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val H5 = "h5"

    const val CACHE_DIR = "pkgdownload"

    /**
     * This differs from CACHE_DIR, so the temporary folder and the cache folder stay apart.
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val INTERVAL = 60

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val DEBUG_API_URL = "/debug"

    /**
     * The three hosts differ only in subdomain; UPDATE_API_URL and DEBUG_API_URL are bare paths
     * starting with a slash and carry no host.
     */
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_HOST = "https://offline-pkg.example"

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val LOG_NAME = "pkgdownload"

    /**
     * Every numeric error code here is negative and distinct; ERROR_MERGE_ZIP and ERROR_IO_ZIP
     * pair a string key with a matching _CODE value.
     */
    const val ERROR_NOT_INIT_CODE = -9977

    const val ERROR_SDK_INIT_CODE = -49977

    const val ERROR_MERGE_ZIP = "error_merge_zip"

    const val ERROR_MERGE_ZIP_CODE = -29977

    const val ERROR_IO_ZIP = "error_io_zip"

    const val ERROR_IO_ZIP_CODE = -39980

    const val HTTP_ERROR_CODE = -39977

    const val ERROR_HIT_MAGIC_EXCEPTION = -79971

    const val ERROR_HIT_ZIP = -19977

    const val ERROR_UNZIP = -79972

    const val ERROR_DELETE_ZIP = -39978

    const val ERROR_HIT_ZIP_NO_EXISTS = -39979

    const val ERROR_HIT_ZIP_NO_LATEST = -69977

    const val ERROR_LOCAL_UNMAPPED = -59977
}
