package com.didi.sdk.business.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the payment SDK (billing is not rebuilt): keeps the config it is started with and
 * answers every order unpaid, unless a test marks one paid.
 */
public final class PayServiceProvider {
    private static final PayServiceProvider INSTANCE = new PayServiceProvider();
    private final Set<String> paidForTest = new HashSet<>();
    private volatile PayService.Config config;

    private PayServiceProvider() {
    }

    public static PayServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(PayService.Config config) {
        this.config = config;
    }

    public PayService.Config getConfig() {
        return config;
    }

    public synchronized boolean isPaid(String orderId) {
        return paidForTest.contains(orderId);
    }

    /** Only tests call this. */
    public synchronized void markPaidForTest(String orderId) {
        paidForTest.add(orderId);
    }
}
