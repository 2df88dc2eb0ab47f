/*
 * Runs one push connection for the app and fans out what it carries. connect() marks the service
 * active, may hold or defer the attempt, and open() builds ConnectionParams from the push host in
 * pushConfig, location and device data, then starts the client with a JSON login payload. The
 * client reports messages and status through onReceive and onStatusChanged, both re-posted to the
 * main thread, where dispatch routes each command. Outgoing messages are queued with rising
 * package numbers and drained by flush() only while the last status seen on the main thread is
 * connected.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.api.message.CommonPushListener
import com.didi.sdk.business.api.message.DmcMsgListener
import com.didi.sdk.business.api.message.MessageService
import com.didi.sdk.business.api.message.MessageService.MessageCommand
import com.didi.sdk.business.api.message.PushConfig
import com.didi.sdk.business.api.message.StartPushListener
import com.didi.sdk.business.api.message.model.DmcMsg
import com.didi.sdk.dpush.DpushCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.LoginInfo
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.foundation.push.didi.idle.IdleWorker
import com.didi.sdk.foundation.push.didi.idle.PushIdleActionApollo
import com.didi.sdk.foundation.push.didi.idle.PushOptActionControlApollo
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.PushClient
import com.didi.sdk.tpush.PushListener
import com.didi.sdk.tpush.StatusCallback
import com.didi.sdk.tpush.settings.ConnectionParams
import com.didi.sdk.tpush.settings.ServerAddress
import com.google.gson.Gson
import com.squareup.wire.Message
import org.json.JSONObject
import java.math.BigInteger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's [MessageService]: keeps the push connection ([PushClient]) to the push server of the
 * push config, and hands what the server delivers to the registered listeners on the main thread.
 * Messages sent while the link is not ready wait for it.
 */
class PushConnService(private val app: Application) : MessageService, PushListener, StatusCallback {

    companion object {
        private const val TAG = "PushConnService -> "
        /**
         * Port used when the push host names none; see serverAddress.
         */
        private const val DEFAULT_PORT = 443
    }

    /**
     * One queued send (command, package number and encoded bytes), kept until flush() hands it to
     * the client.
     */
    private class Outgoing(val cmd: Int, val pkg: Int, val payload: ByteArray)

    /**
     * Every client callback is re-posted here, so status updates, listener calls and dispatch all
     * run on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * This service is both the client's listener and its status callback, so onReceive, onError
     * and onStatusChanged below receive what the client reports.
     */
    private val client = PushClient(com.didi.sdk.tpush.settings.PushConfig.Factory.create(), this, this)
    /**
     * Copy-on-write sets: each dispatch loop iterates a snapshot, so a listener may add or remove
     * listeners inside its callback, and adding the same object twice keeps one entry.
     */
    private val receivers = CopyOnWriteArraySet<BroadcastReceiver>()
    private val dmcListeners = CopyOnWriteArraySet<DmcMsgListener<*>>()
    private val commonListeners = CopyOnWriteArraySet<CommonPushListener>()
    private val startListeners = CopyOnWriteArraySet<StartPushListener>()
    private val dpushCallbacks = CopyOnWriteArraySet<DpushCallback>()
    private val statusCallbacks = CopyOnWriteArraySet<StatusCallback>()
    /**
     * Filled by packMessage and drained by flush; close() empties it, while stop() leaves it for
     * the next connection.
     */
    private val outgoing = ConcurrentLinkedQueue<Outgoing>()
    /**
     * Shared by heartbeats and queued messages; incrementAndGet makes the first number 1, and past
     * Int.MAX_VALUE it wraps to negative values.
     */
    private val lastPkg = AtomicInteger()

    /**
     * Set by setChannelState; open() reads its pushHost at each attempt, so a new config takes
     * effect on the next connect.
     */
    @Volatile private var pushConfig: PushConfig? = null
    /**
     * enabled is the outer switch set by setEnabled, while active is set by connect and cleared by
     * stop; isActive needs both.
     */
    @Volatile private var enabled = true
    @Volatile private var active = false
    /**
     * Last status seen on the main thread; isReady and flush go by this, not by
     * client.isConnected.
     */
    @Volatile private var status = PushClient.STATUS_DISCONNECTED
    /**
     * elapsedRealtime of the last connect that passed the interval check; 0 means there was none
     * yet, which skips the check.
     */
    private var lastConnectAt = 0L
    /**
     * Delayed retry of connect(); it checks both conditions again because a stop or a successful
     * connection may happen while it waits.
     */
    private val heldConnect = Runnable { if (isActive && !client.isConnected) connect() }
    /**
     * Pending deferred open; it is stopped before a new one starts and in stop(), so at most one
     * is kept.
     */
    private var idleWorker: IdleWorker? = null

    override fun release() {
        // Stops the client and drops queued messages before every listener set is emptied.
        close()
        unregisterAll()
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Enabling again does not reconnect; a later connect or resume must do that.
        if (!enabled) stop()
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        receivers.add(receiver)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        receivers.remove(receiver)
    }

    /**
     * Synchronous and local: each registered receiver's onReceive runs on the calling thread with
     * the Application as context, and nothing goes through the system.
     */
    override fun sendBroadcast(intent: Intent) = receivers.forEach { it.onReceive(app, intent) }

    override fun setDebug(debug: Boolean) {
        PushLog.debug = debug
    }

    override fun getConfigValue(context: Context, name: String): String? = ConfigServiceProvider.getInstance().getString(name)

    override fun addListener(listener: DmcMsgListener<*>) {
        dmcListeners.add(listener)
    }

    override fun removeListener(listener: DmcMsgListener<*>) {
        dmcListeners.remove(listener)
    }

    override fun addCommonPushListener(listener: CommonPushListener) {
        commonListeners.add(listener)
    }

    override fun removeCommonPushListener(listener: CommonPushListener) {
        commonListeners.remove(listener)
    }

    override fun joinChannel(listener: StartPushListener) {
        startListeners.add(listener)
    }

    override fun leaveChannel(listener: StartPushListener) {
        startListeners.remove(listener)
    }

    override fun addDpushCallback(dpushCallback: DpushCallback) {
        dpushCallbacks.add(dpushCallback)
    }

    override fun removeDpushCallback(dpushCallback: DpushCallback) {
        dpushCallbacks.remove(dpushCallback)
    }

    override fun addStatusCallback(statusCallback: StatusCallback) {
        statusCallbacks.add(statusCallback)
    }

    override fun removeStatusCallback(statusCallback: StatusCallback) {
        statusCallbacks.remove(statusCallback)
    }

    override fun isActive() = enabled && active

    /**
     * Opens the connection: at the next idle moment of the main thread when the idle-action toggle
     * allows it, else now. With opt-action control on, a call within its minimum interval of the
     * last one waits until the interval ends, and then connects if the service is still active and
     * not connected.
     */
    override fun connect() {
        // A disabled service neither connects nor becomes active.
        if (!enabled) return
        // Set before the interval check so that the held retry's isActive test passes when it
        // fires.
        active = true
        val now = SystemClock.elapsedRealtime()
        // Example: a minimum interval of 3000, the last connect at 10000 and a call at 11200 give
        // 1200 < 3000, so heldConnect runs after 10000 + 3000 − 11200 = 1800 ms; when it fires,
        // now − lastConnectAt is 3000, the check fails and the connect goes through.
        if (PushOptActionControlApollo.enableOptActionControl() && lastConnectAt != 0L &&
            now - lastConnectAt < PushOptActionControlApollo.getMinInterval()) {
            PushLog.info(TAG, "connect again within the minimum interval, held until it ends")
            // Keeps a single held retry however many calls arrive inside the interval.
            main.removeCallbacks(heldConnect)
            main.postDelayed(heldConnect, lastConnectAt + PushOptActionControlApollo.getMinInterval() - now)
            return
        }
        // The held path leaves this unchanged, so the wait is always measured from the last real
        // attempt.
        lastConnectAt = now
        // Cancels a deferred open from an earlier call so that two never start the client.
        idleWorker?.stop()
        if (PushIdleActionApollo.allowIdleAction()) {
            idleWorker = IdleWorker(object : IdleWorker.Task {
                override fun execute() = open()
            }, PushIdleActionApollo.getBackTimeMs().toLong()).also { it.start() }
        } else {
            open()
        }
    }

    /**
     * Called from connect, possibly deferred, and after a kick-off is resolved. Without a push
     * host it only logs; active stays true, so a later resume tries again.
     */
    private fun open() {
        val address = serverAddress(pushConfig?.pushHost)
        if (address == null) {
            PushLog.info(TAG, "no push host, not connecting")
            return
        }
        val params = ConnectionParams.Builder()
            .setContext(app)
            .setAppKey(LoginInfo.appId)
            .setUserId(DriverInfoProvider.getInstance().pid)
            .setServerHost(address.host)
            .setPort(address.port)
            .setPrimaryServer(address)
            .setLatitude(LocationManager.getInstance().lat())
            .setLongitude(LocationManager.getInstance().lng())
            .setDeviceInfo(ConnectionParams.DeviceInfo.collect(app))
            .build()
        val device = params.deviceInfo
        // The login map goes through PushFlavorConfig.resolvePushIdUploadParams and is sent as
        // JSON bytes with the start call; the ticket comes from the current session.
        val login = PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf(
            "app_key" to params.appKey, "user_id" to params.userId, "ticket" to LoginInfo.ticket,
            "lat" to params.latitude, "lng" to params.longitude, "platform" to device.platform,
            "app_id" to device.appId, "ip" to device.ipAddress, "mac" to device.macAddress,
            "os_version" to device.osVersion, "device_id" to device.deviceId))
        client.start(params, Gson().toJson(login).toByteArray())
    }

    /**
     * Splits at the last colon, so "h:8443" gives host "h" and port 8443, and "h" gives port 443.
     * The text after the colon must be a decimal number, otherwise toInt throws
     * NumberFormatException out of open().
     */
    private fun serverAddress(host: String?): ServerAddress? {
        if (host.isNullOrEmpty()) return null
        val colon = host.lastIndexOf(':')
        return if (colon < 0) ServerAddress(host, DEFAULT_PORT)
        else ServerAddress(host.substring(0, colon), host.substring(colon + 1).toInt())
    }

    override fun sendHeartbeat() {
        // Skips the queue: it is sent at once, whatever the link state, with an empty payload and
        // a fresh package number.
        client.send(MessageCommand.CMD_HEARTBEAT, lastPkg.incrementAndGet(), ByteArray(0))
    }

    /** Sends the messages that wait for the link, if it is ready. */
    override fun flush() {
        // Stops when the status leaves connected, the queue runs empty or the client refuses a
        // send; a refused message goes back into the queue and waits for the next flush.
        while (isReady) {
            val message = outgoing.poll() ?: return
            if (!client.send(message.cmd, message.pkg, message.payload)) {
                outgoing.add(message)
                return
            }
        }
    }

    override fun startSession() = connect()

    override fun resume() {
        // Reconnects only a service that is active but not connected; a stopped one stays stopped.
        if (isActive && !client.isConnected) connect()
    }

    override fun stop() {
        // The queue is kept. A held retry may still fire, but it finds isActive false and does
        // nothing.
        active = false
        idleWorker?.stop()
        client.stop()
    }

    /**
     * Lags the client: it turns true only once the posted onStatusChanged has run on the main
     * thread.
     */
    override fun isReady() = status == PushClient.STATUS_CONNECTED

    override fun setChannelState(config: PushConfig?) {
        pushConfig = config
    }

    override fun getChannelState(): PushConfig? = pushConfig

    override fun unregisterAll() {
        receivers.clear()
        dmcListeners.clear()
        commonListeners.clear()
        startListeners.clear()
        dpushCallbacks.clear()
        statusCallbacks.clear()
    }

    /** Closes the connection and opens it again if it was open. */
    override fun reset() {
        // Read before close(), which clears active.
        val wasActive = isActive
        close()
        if (wasActive) connect()
    }

    /** Stops the connection and drops the messages that wait for it. */
    override fun close() {
        stop()
        outgoing.clear()
    }

    override fun isConnected() = client.isConnected

    override fun sendMessage(message: String) {
        packMessage(MessageCommand.CMD_UPLOAD, message.toByteArray())
    }

    override fun packMessage(msgType: MsgType, message: Message<*, *>): BigInteger = packMessage(msgType.value, message.encode())

    /**
     * Queues the bytes under a new package number and tries to send at once. The returned number
     * (1 for the first message after start if no heartbeat went before) identifies the message
     * whether it leaves now or on a later flush.
     */
    override fun packMessage(type: Int, content: ByteArray): BigInteger {
        val message = Outgoing(type, lastPkg.incrementAndGet(), content)
        outgoing.add(message)
        flush()
        return BigInteger.valueOf(message.pkg.toLong())
    }

    override fun packMessage(type: Int, message: Message<*, *>): BigInteger = packMessage(type, message.encode())

    override fun packMessage(type: Int, msg: BinaryMsg): BigInteger = packMessage(type, msg.encode())

    override fun onReceive(cmd: Int, pkg: Int, payload: ByteArray) {
        // pkg is dropped; only the command and the bytes reach dispatch.
        main.post { dispatch(cmd, payload) }
    }

    override fun onError(code: Int, message: String) = PushLog.info(TAG, "push connection error $code: $message")

    override fun onStatusChanged(status: Int) {
        main.post {
            // A repeated status is ignored, so listeners see each change once. Status callbacks
            // run before the broadcast, and statuses other than connected and disconnected reach
            // only the callbacks.
            if (this.status == status) return@post
            this.status = status
            statusCallbacks.forEach { it.onStatusChanged(status) }
            when (status) {
                PushClient.STATUS_CONNECTED -> sendBroadcast(Intent(PushConstants.ACTION_PUSH_CONNECTED))
                PushClient.STATUS_DISCONNECTED -> sendBroadcast(Intent(PushConstants.ACTION_LINK_STATE_OFFLINE))
            }
        }
    }

    /**
     * Routes one received message on the main thread: the connect reply goes to the start
     * listeners and then drains the queue, a kick-off goes to onKickedOff, and any other command
     * goes to every dpush callback, with the common-message type also decoded for business
     * listeners.
     */
    private fun dispatch(cmd: Int, payload: ByteArray) {
        if (PushLog.debug) PushLog.info(TAG, "message $cmd, ${payload.size} bytes")
        when (cmd) {
            MessageCommand.CMD_CONNECT -> {
                // The connect reply is read as JSON, and text that is not JSON counts as 0, so
                // {"offline":2} passes true and unreadable text passes false.
                val offline = try { JSONObject(String(payload)).optInt("offline") } catch (e: Exception) { 0 }
                startListeners.forEach { it.onStartPush(offline > 0) }
                // Queued messages leave here, provided onStatusChanged has already marked the link
                // connected.
                flush()
            }
            MessageCommand.CMD_KICK_OFF -> onKickedOff()
            else -> {
                // Every dpush callback gets every such command and must filter for itself, as
                // AbsNormalDiPushListener does.
                dpushCallbacks.forEach { it.onReceive(cmd, payload) }
                if (cmd == MsgType.kMsgTypeCommonMsgReq.value) deliverCommon(payload)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverCommon(payload: ByteArray) {
        val message = try { BinaryMsg.ADAPTER.decode(payload) } catch (e: Exception) {
            PushLog.info(TAG, "bad business push: $e")
            return
        }
        val type = message.type ?: return
        val body = message.payload?.utf8()
        commonListeners.filter { it.getTargetMsgType() == type }.forEach { it.onReceived(body) }
        dmcListeners.filter { type in it.getTargetMsgTypes() }
            .forEach { (it as DmcMsgListener<String?>).onReceived(DmcMsg(type, body)) }
    }

    /** Another login took the connection: get the push ticket again, then reconnect. */
    private fun onKickedOff() {
        // The client stops at once, but active stays set so that the success path can reopen.
        client.stop()
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() {
                // Calls open() directly, skipping connect's interval hold and idle deferral, and
                // only if the service was not stopped in the meantime.
                main.post { if (isActive) open() }
            }

            override fun onError(code: Int) {
                PushLog.info(TAG, "kicked off, push ticket refused: $code")
                // A refused ticket ends the session: stop clears active, so resume will not
                // reconnect.
                main.post { stop() }
            }
        })
    }
}
