/*
 * Declares the two contracts of a signing flow: a listener that receives loaded sign info,
 * auto-pay outcomes, step changes, errors and results, and a view that the flow drives to show
 * status, tips, dialogs and messages, open URLs or navigate.
 */
package com.didi.payment.sign.callback;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResult;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignCallbacks {

    /** Receives progress and results of the sign flow. */
    interface SignFlowListener {

        /**
         * Sign info and its error number arrive together in one call.
         */
        void onSignInfoLoaded(SignInfo signInfo, int errno);

        void onAutoPaySet(AutoPayInfo autoPayResult, boolean success);

        void onSignError(int step);

        void onSignResult(int result);

        void onSignStepChanged(int step);

        /**
         * Completion carries a SignResult object, whereas onSignResult passes only an int.
         */
        void onSignCompleted(SignResult result);
    }

    /** UI side of the sign flow. */
    interface SignView {
        void updateStatus(SignStatus status);
        void openUrl(String url, boolean s);
        void showTip(String tip);
        Context getContext();
        void dismissDialog();
        void showDialog(String message);
        void showMessage(String message);
        /**
         * The view exposes both a plain Context and a FragmentActivity.
         */
        FragmentActivity getActivity();
        void navigateTo(String params);
    }
}
