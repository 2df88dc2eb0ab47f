// Stand-in for the React Native engine's WritableNativeMap (the engine is not rebuilt): a type only.
package com.facebook.react.bridge

/**
 * Neither a WritableMap nor any put method here, unlike React Native's, which offers putString,
 * putInt and the like.
 */
class WritableNativeMap
