package com.didi.miniapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mini-program engine that MiniAppNavigator opens: it runs no mini-program, it only
 * keeps, in order, the ids it was asked to open.
 */
public final class MiniAppEngine {
    private static final List<String> OPENED = new CopyOnWriteArrayList<>();

    private MiniAppEngine() {
    }

    public static void open(String appId) {
        OPENED.add(appId);
    }

    public static List<String> opened() {
        return OPENED;
    }
}
