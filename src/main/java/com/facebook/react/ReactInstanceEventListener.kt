package com.facebook.react

import com.facebook.react.bridge.ReactContext

/**
 * Interface definition for a listener that lets the application listen to the [ReactContext]
 * initialization event.
 */
public interface ReactInstanceEventListener {

  /**
   * Callback method executed when a `ReactContext` is initialized.
   *
   * @param context The context associated with the newly initialized instance of React.
   */
  public fun onReactContextInitialized(context: ReactContext): Unit
}
