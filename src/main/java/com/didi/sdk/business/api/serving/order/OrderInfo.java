/*
 * Read-only view of one order that extends the IM order info and service-code interfaces. It
 * re-declares getProviderType and getStatusCode from them and adds getters for ids, the driver
 * phone, route points and boolean state flags.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServiceApi;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.ImOrderInfo, ServiceApi.ServiceCodes {
    int SERVICE_NONE = 0;
    int SERVICE_PLAIN = 1;
    /**
     * SERVICE_DEFAULT and SERVICE_PLAIN are both 1, so a value of 1 cannot tell the two apart.
     */
    int SERVICE_DEFAULT = 1;

    int getPayStatusCode();

    @Override
    int getProviderType();

    @Override
    int getStatusCode();

    int getOrderType();

    String getDriverPhone();

    String getTravelId();

    String getOrderId();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getWaypoints();

    boolean isCanceled();

    boolean isFinished();

    boolean isStarted();

    boolean isNavigating();

    boolean isPaymentRequired();

    boolean isRated();

    boolean isSelected();

    boolean isPaid();

    boolean isPreFinished();

    boolean isArrived();

    boolean isBooking();

    boolean isCallEnabled();

    boolean isTipEnabled();

    boolean isAssigned();

    boolean isExpired();

    boolean isCommentRequired();

    boolean isOrderShared();

    boolean isPriorityOrder();

    boolean isCarPoolOrder();

    boolean isFavorite();
}
