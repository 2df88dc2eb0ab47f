/*
 * Supplies a View, built from a Context and a click callback, for RNContainer.showErrorView.
 */
package com.facebook.drn.api

import android.content.Context
import android.view.View

interface ErrorViewDelegate {
  fun createContentView(context: Context, onClick: () -> Any): View
}
