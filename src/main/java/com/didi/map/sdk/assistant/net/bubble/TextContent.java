/*
 * Declares no members, so each instance is equal only to itself.
 */
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
