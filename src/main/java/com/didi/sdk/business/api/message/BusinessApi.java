/*
 * Adds and removes push listeners on the MessageService that the api package's BusinessApi hands
 * out, looking it up again on every call.
 */
package com.didi.sdk.business.api.message;

import com.didi.sdk.business.api.push.CommonDiPushListener;

/** Subscribes business push listeners to the app's {@link MessageService}. */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** Registering the same listener again keeps one registration. */
    public void registerPushListener(CommonDiPushListener listener) {
        service().addCommonPushListener(listener);
    }

    public void unregisterPushListener(CommonDiPushListener listener) {
        service().removeCommonPushListener(listener);
    }

    private static MessageService service() {
        // Fully qualified because this class shares its simple name with the api package's
        // BusinessApi.
        return com.didi.sdk.business.api.BusinessApi.getInstance().getMessageService();
    }
}
