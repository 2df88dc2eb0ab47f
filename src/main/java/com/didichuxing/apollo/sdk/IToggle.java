/*
 * In Toggle, getExperiment and getConfig return the same params object.
 */
package com.didichuxing.apollo.sdk;

/** A snapshot of one remote toggle: on or off, plus its params. */
public interface IToggle {
    boolean allow();

    /** The same as {@link #allow()}. */
    boolean getValue();

    ApolloConfig getExperiment();

    ApolloConfig getConfig();
}
