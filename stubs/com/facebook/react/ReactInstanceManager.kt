// Stand-in for the React Native engine's ReactInstanceManager (the engine is not rebuilt): a type only.
package com.facebook.react

/**
 * No members and a public constructor here, unlike React Native, where ReactInstanceManager is
 * built through ReactInstanceManager.builder().
 */
class ReactInstanceManager
