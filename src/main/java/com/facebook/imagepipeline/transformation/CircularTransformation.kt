/*
 * Has no members; implementers can be recognised with an is check.
 */
package com.facebook.imagepipeline.transformation

interface CircularTransformation
