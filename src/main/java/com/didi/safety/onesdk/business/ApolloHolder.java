/*
 * Both checks read their toggle afresh on each call; biz reporting needs the toggle allowed and
 * the bizType param equal to 1.
 */
package com.didi.safety.onesdk.business;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

/** The safety SDK's remote switches for error reporting. */
public final class ApolloHolder {
    static final String ERROR_REPORT_TOGGLE = "OneSDK_ErrorReportSwitch";
    /** Its params name the biz types that report, each with value 1. */
    static final String BIZ_REPORT_TOGGLE = "OneSDK_BizReportSwitch";

    private ApolloHolder() {
    }

    public static boolean isErrorReportEnabled() {
        return ApolloSdk.getToggle(ERROR_REPORT_TOGGLE).isAllowed();
    }

    public static boolean isBizReportEnabled(String bizType) {
        ApolloToggle toggle = ApolloSdk.getToggle(BIZ_REPORT_TOGGLE);
        // Any param value but 1, such as 0 or 2, counts as off; && skips reading the param while
        // the toggle is disallowed.
        return toggle.isAllowed() && toggle.getConfig().getParam(bizType, 0) == 1;
    }
}
