/*
 * A checked exception; with only the default constructor, its getMessage returns null.
 */
package com.didi.hawiinav.outer.plan;

public class NavigationPlanException extends Exception {
}
