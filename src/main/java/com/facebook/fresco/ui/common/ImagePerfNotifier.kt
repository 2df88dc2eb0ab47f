package com.facebook.fresco.ui.common

/**
 * Receives image performance events.
 */
interface ImagePerfNotifier
