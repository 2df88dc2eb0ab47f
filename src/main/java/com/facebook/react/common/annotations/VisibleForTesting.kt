package com.facebook.react.common.annotations

/**
 * Marks a class or method whose visibility exists only so that it can be tested.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class VisibleForTesting
