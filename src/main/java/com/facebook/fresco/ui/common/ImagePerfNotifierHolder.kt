/*
 * Lets an ImagePerfNotifier, or null, be handed to an implementing object.
 */
package com.facebook.fresco.ui.common

interface ImagePerfNotifierHolder {
  fun setImagePerfNotifier(imagePerfNotifier: ImagePerfNotifier?)
}
