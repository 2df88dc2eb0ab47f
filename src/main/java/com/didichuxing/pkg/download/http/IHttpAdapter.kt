package com.didichuxing.pkg.download.http

/**
 * The host's HTTP implementation for the offline-package downloader.
 */
interface IHttpAdapter
