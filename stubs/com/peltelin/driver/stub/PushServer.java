package com.peltelin.driver.stub;

import com.didi.sdk.business.api.message.MessageService.MessageCommand;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

/**
 * Stand-in for the push server: a TCP server on 127.0.0.1 at a free port that speaks the push
 * connection's frames ({@code [int length][int cmd][int pkg][payload]}). It accepts each
 * connection and keeps the login it sends (the CMD_CONNECT payload, JSON), answers it with
 * CMD_CONNECT {@code {"offline": n}} and then sends the n messages handed to it while no client
 * was logged in. It answers heartbeats, and delivers each message a run hands it to every
 * logged-in client. {@link #start()} sets the {@code driver.push} property so the app connects here.
 */
public final class PushServer {
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<JsonObject> logins = new CopyOnWriteArrayList<>();
    private final List<byte[]> offline = new ArrayList<>();
    private ServerSocket server;
    private int lastPkg;

    /** Starts on a free port, sets {@code driver.push} and returns "host:port". */
    public String start() {
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread accept = new Thread(this::accept, "push-server");
        accept.setDaemon(true);
        accept.start();
        String address = "127.0.0.1:" + server.getLocalPort();
        System.setProperty("driver.push", address);
        return address;
    }

    public void stop() {
        System.clearProperty("driver.push");
        close(server);
        for (Socket client : clients) close(client);
    }

    /** The logins received so far, oldest first. */
    public List<JsonObject> logins() {
        return new ArrayList<>(logins);
    }

    public int connectedCount() {
        return clients.size();
    }

    /** Delivers a business push of {@code type} with {@code body}. */
    public void deliverCommon(int type, String body) {
        deliver(MsgType.kMsgTypeCommonMsgReq, type, ByteString.encodeUtf8(body));
    }

    /** Delivers an app push: a message of the {@code PushMessageType} value {@code type}. */
    public void deliverAppPush(int type, byte[] message) {
        deliver(MsgType.kMsgTypeAppPushMessageReq, type, ByteString.of(message));
    }

    /** Tells every client that another login took its connection, and closes it. */
    public void kickOff() {
        for (Socket client : clients) {
            send(client, MessageCommand.CMD_KICK_OFF, new byte[0]);
            close(client);
        }
    }

    private void deliver(MsgType msgType, int type, ByteString payload) {
        byte[] frame = frame(msgType.getValue(), new BinaryMsg(type, payload).encode());
        synchronized (offline) {
            if (clients.isEmpty()) {
                offline.add(frame);
                return;
            }
        }
        for (Socket client : clients) write(client, frame);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread thread = new Thread(() -> serve(client), "push-server-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()))) {
            while (true) {
                int length = in.readInt();
                int cmd = in.readInt();
                in.readInt();
                byte[] payload = new byte[length - 8];
                in.readFully(payload);
                if (cmd == MessageCommand.CMD_CONNECT) {
                    logins.add(JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
                    synchronized (offline) {
                        send(client, MessageCommand.CMD_CONNECT,
                                ("{\"offline\":" + offline.size() + "}").getBytes(StandardCharsets.UTF_8));
                        for (byte[] frame : offline) write(client, frame);
                        offline.clear();
                        clients.add(client);
                    }
                } else if (cmd == MessageCommand.CMD_HEARTBEAT) {
                    send(client, MessageCommand.CMD_HEARTBEAT, new byte[0]);
                } else if (cmd == MessageCommand.CMD_CLOSE) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(client);
            close(client);
        }
    }

    private void send(Socket client, int cmd, byte[] payload) {
        write(client, frame(cmd, payload));
    }

    private synchronized byte[] frame(int cmd, byte[] payload) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(8 + payload.length);
            out.writeInt(cmd);
            out.writeInt(++lastPkg);
            out.write(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void write(Socket client, byte[] frame) {
        synchronized (client) {
            try {
                client.getOutputStream().write(frame);
                client.getOutputStream().flush();
            } catch (IOException e) {
                close(client);
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
