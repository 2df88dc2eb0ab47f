// Stand-in for the React Native engine's ReactSurface (the engine is not rebuilt): a type only.
package com.facebook.react.interfaces.fabric

/**
 * No members here, unlike React Native's ReactSurface, which declares start, stop and its view.
 */
interface ReactSurface
