/*
 * Declares one dropCaches hook that implementing classes expose to outside callers.
 */
package com.facebook.drawable.base

interface DrawableWithCaches {
  fun dropCaches()
}
