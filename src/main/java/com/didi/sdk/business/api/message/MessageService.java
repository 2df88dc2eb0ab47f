/*
 * Declares the contract for a push-message service marked as a service provider. It covers
 * connection lifecycle calls, listener and callback registration in add/remove pairs, and Android
 * broadcast routing. Channel state is held as a PushConfig, and four packMessage overloads each
 * turn a typed payload into a BigInteger. The interface itself enforces no call order, and nested
 * MessageCommand collects the int command codes.
 */
package com.didi.sdk.business.api.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushCallback;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.StatusCallback;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceProvider
public interface MessageService {

    public void release();

    public void setEnabled(boolean enabled);

    public void registerReceiver(BroadcastReceiver receiver);

    public void unregisterReceiver(BroadcastReceiver receiver);

    public void sendBroadcast(Intent intent);

    public void setDebug(boolean debug);

    public String getConfigValue(Context context, String name);

    /**
     * The wildcard parameter lets a DmcMsgListener of any message type register through this one
     * method, matched by removeListener below.
     */
    public void addListener(DmcMsgListener<?> listener);

    public void removeListener(DmcMsgListener<?> listener);

    public void addCommonPushListener(CommonPushListener listener);

    public void removeCommonPushListener(CommonPushListener listener);

    public void joinChannel(StartPushListener listener);

    public void leaveChannel(StartPushListener listener);

    public void addDpushCallback(DpushCallback dpushCallback);

    public void removeDpushCallback(DpushCallback dpushCallback);

    public void addStatusCallback(StatusCallback statusCallback);

    public void removeStatusCallback(StatusCallback statusCallback);

    public boolean isActive();

    public void connect();

    public void sendHeartbeat();

    public void flush();

    public void startSession();

    public void resume();

    public void stop();

    public boolean isReady();

    public void setChannelState(PushConfig config);

    public PushConfig getChannelState();

    public void unregisterAll();

    public void reset();

    public void close();

    public boolean isConnected();

    public void sendMessage(String message);

    /**
     * The overloads differ only in how the payload arrives: a MsgType with a Wire Message, or an
     * int type with raw bytes, a Wire Message or a BinaryMsg.
     */
    public BigInteger packMessage(MsgType msgType, Message message);

    public BigInteger packMessage(int type, byte[] content);

    public BigInteger packMessage(int type, Message message);

    public BigInteger packMessage(int type, BinaryMsg msg);

    /**
     * Constants for push message commands.
     */
    interface MessageCommand {
        /**
         * Codes are sparse and grouped by range, e.g. 1 to 4, 2000 to 2002 and 2070 to 2076. A new
         * code must not reuse a value, or a switch over these constants will not compile.
         */
        int CMD_NONE = 0;

        int CMD_CONNECT = 1;
        int CMD_HEARTBEAT = 2;
        int CMD_PING = 3;

        int CMD_CLOSE = 4;

        int CMD_LOGIN = 2000;
        int CMD_RECONNECT = 2001;
        int CMD_SESSION_CLOSE = 2002;
        int CMD_AUTH = 35;
        int CMD_REGISTER = 13;

        int CMD_KICK_OFF = 22;

        int CMD_PAUSE = 111;
        int CMD_DISCONNECT = 114;
        int CMD_FLUSH = 54;

        int CMD_STATUS = 202;

        int CMD_SYNC_STATE = 2089;

        int CMD_START = 303;
        int CMD_RELEASE = 301;

        int CMD_UPLOAD = 2060;

        int CMD_PUSH_ALL = 3300;

        // order
        int CMD_TRIP = 2070;
        int CMD_ORDER_INFO = 2071;
        int CMD_ORDER_CHANGE = 2072;
        int CMD_DRIVER_INFO = 2073;
        int CMD_ORDER_CALL = 2074;
        int CMD_ORDER_FAVORITE = 2075;
        int CMD_ORDER_SHARE = 2076;

        int CMD_ROUTE = 2050;
        int CMD_ROUTE_UPDATE = 2051;

    }
}
