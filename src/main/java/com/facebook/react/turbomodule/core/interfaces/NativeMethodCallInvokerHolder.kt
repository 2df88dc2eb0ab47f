/*
 * Declares an empty marker interface; implementers need supply no members at all.
 */
package com.facebook.react.turbomodule.core.interfaces

public interface NativeMethodCallInvokerHolder
