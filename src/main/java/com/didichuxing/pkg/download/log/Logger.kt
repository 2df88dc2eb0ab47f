package com.didichuxing.pkg.download.log

/**
 * The host's log sink for the offline-package downloader.
 */
interface Logger
