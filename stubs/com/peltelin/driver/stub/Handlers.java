package com.peltelin.driver.stub;

/**
 * Stand-in server's routes: each part of the app adds the handlers its jobs call here.
 */
final class Handlers {
    private Handlers() {
    }

    static void install(StubServer server) {
        AnalyticsHandlers.install(server);
        FeedbackHandlers.install(server);
        AppSetupHandlers.install(server);
        ServingHandlers.install(server);
        BundleHandlers.install(server);
        SfcHandlers.install(server);
        ConfigHandlers.install(server);
        PushHandlers.install(server);
        ImageHandlers.install(server);
    }
}
