/*
 * Three kinds of thread share a client: each start's connection thread, which loops connect, login
 * and read in run; one writer thread for frames from send; and the callers of start, stop and
 * send. A run stays in force only while thread points at it, as live() checks. Stop or a new start
 * therefore retires a run without waiting for it.
 */
package com.didi.sdk.tpush;

import com.didi.sdk.business.api.message.MessageService.MessageCommand;
import com.didi.sdk.tpush.settings.ConnectionParams;
import com.didi.sdk.tpush.settings.PushConfig;
import com.didi.sdk.tpush.settings.ServerAddress;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push connection: one TCP connection to the push server, in frames of
 * {@code [int length][int cmd][int pkg][payload]} (big-endian; the length counts cmd, pkg and
 * payload). It logs in with a {@link MessageCommand#CMD_CONNECT} frame and is connected once the
 * server answers one. After {@link PushConfig#pingIntervalSeconds} of silence it sends a
 * heartbeat, and it drops the link when {@link PushConfig#pingRetryCount} go unanswered. Every
 * frame but a heartbeat goes to the {@link PushListener}. A link that fails or drops is opened
 * again, on the primary and backup servers in turn, until {@link PushConfig#connectRetryCount}
 * attempts in a row have failed to connect.
 */
public final class PushClient {
    /** The setting "host:port" that, when set, takes every connection to that push server. */
    public static final String PROPERTY = "driver.push";

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;

    public static final int ERROR_IO = -1;

    /**
     * Bytes of cmd and pkg inside a frame's length, e.g. a 20-byte payload goes out with length
     * 28.
     */
    private static final int HEADER_SIZE = 8;
    private static final long RETRY_DELAY_MS = 1000;

    private final PushConfig config;
    private final PushListener listener;
    private final StatusCallback statusCallback;
    /**
     * One thread sends queued frames in send order; as a daemon it does not keep the process
     * alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "push-writer");
        thread.setDaemon(true);
        return thread;
    });

    private volatile Socket socket;
    private volatile Thread thread;
    private int status = STATUS_DISCONNECTED;

    public PushClient(PushConfig config, PushListener listener, StatusCallback statusCallback) {
        this.config = config;
        this.listener = listener;
        this.statusCallback = statusCallback;
    }

    /** Opens the connection in the background and logs in with {@code login}. */
    public synchronized void start(ConnectionParams params, byte[] login) {
        // Stopping first leaves at most one live run; the old thread may still be unwinding, but
        // live() is already false for it.
        stop();
        ServerAddress primary = resolve(params.primaryServer);
        ServerAddress backup = params.backupServer == null ? primary : resolve(params.backupServer);
        thread = new Thread(() -> run(primary, backup, login), "push-connection");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        Thread running = thread;
        thread = null;
        // The interrupt ends a run that is waiting out its retry pause; closing the socket ends a
        // blocked read with an IOException.
        if (running != null) running.interrupt();
        close(socket);
        setStatus(STATUS_DISCONNECTED);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Sends a frame in the background; false when no link is open. */
    public boolean send(int cmd, int pkg, byte[] payload) {
        Socket s = socket;
        if (s == null) return false;
        writer.execute(() -> {
            try {
                write(s, cmd, pkg, payload);
            } catch (IOException e) {
                // A failed write closes that socket, so the run's read fails and the run
                // reconnects.
                close(s);
            }
        });
        return true;
    }

    /** The address to connect to: the {@link #PROPERTY} setting's when set, else {@code address}. */
    public static ServerAddress resolve(ServerAddress address) {
        // Read on every start; the port is the text after the last colon.
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.isEmpty()) return address;
        int colon = setting.lastIndexOf(':');
        return new ServerAddress(setting.substring(0, colon), Integer.parseInt(setting.substring(colon + 1)));
    }

    private boolean live() {
        return thread == Thread.currentThread();
    }

    private void run(ServerAddress primary, ServerAddress backup, byte[] login) {
        int failures = 0;
        for (int attempt = 0; live(); attempt++) {
            // 0 primary, 1 backup, 2 primary, and so on.
            ServerAddress address = attempt % 2 == 0 ? primary : backup;
            report(STATUS_CONNECTING);
            Socket s = new Socket();
            boolean opened = false;
            try {
                s.setReceiveBufferSize(config.receiveBufferSize);
                s.setSendBufferSize(config.sendBufferSize);
                s.connect(new InetSocketAddress(address.getHost(), address.getPort()), config.connectTimeoutSeconds * 1000);
                // The read timeout is the heartbeat timer: each interval of silence ends a read
                // with SocketTimeoutException.
                s.setSoTimeout(config.pingIntervalSeconds * 1000);
                opened = true;
                // Under the lock this orders with stop: either stop sees this socket and closes
                // it, or the run sees it was stopped and returns, closing the socket in finally.
                synchronized (this) {
                    if (!live()) return;
                    socket = s;
                }
                write(s, MessageCommand.CMD_CONNECT, 0, login);
                read(s);
            } catch (IOException e) {
                // A stopped run's errors are not reported, since stop's closing of the socket
                // lands here too.
                if (live()) listener.onError(ERROR_IO, address.getHost() + ":" + address.getPort() + ": " + e);
            } finally {
                close(s);
                synchronized (this) {
                    if (socket == s) socket = null;
                }
            }
            report(STATUS_DISCONNECTED);
            // opened counts a successful connect even if login or reading failed. With
            // connectRetryCount 3, three refused connects in a row end the run, while a drop after
            // connecting resets the count.
            failures = opened ? 0 : failures + 1;
            if (failures >= config.connectRetryCount) {
                synchronized (this) {
                    // The live check keeps a retired run from clearing a newer start's thread.
                    if (live()) thread = null;
                }
                return;
            }
            try {
                Thread.sleep(RETRY_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void read(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        int unanswered = 0;
        while (live()) {
            int length;
            try {
                length = in.readInt();
            } catch (SocketTimeoutException e) {
                // e.g. pingRetryCount 2: the first two silent intervals each send a heartbeat and
                // the third throws, so the link drops after three intervals without a frame.
                if (++unanswered > config.pingRetryCount) throw new IOException("no answer to " + config.pingRetryCount + " heartbeats");
                write(s, MessageCommand.CMD_HEARTBEAT, 0, new byte[0]);
                continue;
            }
            unanswered = 0;
            // Checked before allocating: length 5 fails as shorter than the header, and so does
            // maxMessageSize + 9.
            if (length < HEADER_SIZE || length - HEADER_SIZE > config.maxMessageSize) throw new IOException("bad frame length " + length);
            int cmd = in.readInt();
            int pkg = in.readInt();
            byte[] payload = new byte[length - HEADER_SIZE];
            // Only the length read treats a timeout as a heartbeat; a timeout inside a frame
            // propagates as an IOException and drops the link.
            in.readFully(payload);
            if (cmd == MessageCommand.CMD_HEARTBEAT) continue;
            // The CMD_CONNECT reply marks the link connected and still reaches the listener.
            if (cmd == MessageCommand.CMD_CONNECT) report(STATUS_CONNECTED);
            listener.onReceive(cmd, pkg, payload);
        }
    }

    private static void write(Socket s, int cmd, int pkg, byte[] payload) throws IOException {
        // Locking on the socket keeps frames from the writer thread and the run thread's login and
        // heartbeats from interleaving.
        synchronized (s) {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeInt(HEADER_SIZE + payload.length);
            out.writeInt(cmd);
            out.writeInt(pkg);
            out.write(payload);
            out.flush();
        }
    }

    /** Sets the status unless this run has been stopped. */
    private synchronized void report(int status) {
        // Drops a retired run's updates so they cannot overwrite stop's status or a newer run's.
        if (live()) setStatus(status);
    }

    private synchronized void setStatus(int status) {
        if (this.status == status) return;
        this.status = status;
        // The callback runs under this object's lock on the calling thread, often the connection
        // thread.
        statusCallback.onStatusChanged(status);
    }

    private static void close(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
