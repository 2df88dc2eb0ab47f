/*
 * Holds only the single eagerly created instance that getInstance returns, with no operations of
 * its own.
 */
package com.didi.sdk.business.api;

/** The service that opens the app's pages. */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    private PageJumpService() {
    }

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}
