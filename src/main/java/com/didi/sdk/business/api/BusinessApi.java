/*
 * Eagerly created holder whose only state is the message service; the push config is read from and
 * written to that service as its channel state.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import com.didi.sdk.business.api.message.MessageService;
import com.didi.sdk.business.api.message.PushConfig;

/** The business API holder: keeps the app's message service, which holds the push config. */
public final class BusinessApi {
    public static final BusinessApi instance = new BusinessApi();

    /**
     * Volatile so that a service set on one thread is seen by getters on another.
     */
    private volatile MessageService messageService;

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return instance;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
    }

    public PushConfig getPushConfig() {
        MessageService service = messageService;
        // Null until setMessageService has run with a non-null service.
        return service == null ? null : service.getChannelState();
    }

    public void setPushConfig(PushConfig pushConfig) {
        // Needs setMessageService to have run first; with no service held this throws
        // NullPointerException.
        messageService.setChannelState(pushConfig);
    }

    /** The result of a multi-factor verification. */
    public interface VerifyListener {
        void onSuccess(Activity activity);

        void onFail();

        void onCancel();
    }
}
