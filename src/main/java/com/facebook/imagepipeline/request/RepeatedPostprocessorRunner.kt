/*
 * Single no-argument update call; as a fun interface it accepts a lambda.
 */
package com.facebook.imagepipeline.request

fun interface RepeatedPostprocessorRunner {
  fun update()
}
