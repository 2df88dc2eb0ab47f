package com.facebook.react.turbomodule.core.interfaces

/** Base interface that all TurboModule implementations must implement. */
public interface TurboModule {

    /**
     * Neither hook has a default body, so every module must implement both.
     */
    public fun invalidate()

    public fun initialize()
}
