/*
 * Adds nothing to Toggle; the constructor passes both values through.
 */
package com.didichuxing.apollo.sdk;

/** The toggle type the lookups hand out. */
public class ApolloToggle extends Toggle {
    public ApolloToggle(boolean allow, ApolloConfig config) {
        super(allow, config);
    }
}
