// Stand-in for the React Native engine's ReactHost (the engine is not rebuilt): a type only.
package com.facebook.react

/**
 * No members here, unlike React Native's ReactHost, which declares the host's start, reload and
 * surface methods.
 */
interface ReactHost
