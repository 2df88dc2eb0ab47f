package com.peltelin.driver.stub;

/**
 * Stand-in for the image servers: {@code /sfc/img/NAME} and {@code /img/NAME} answer the PNG file NAME
 * of stubs/seed/ (one plain solid shape each).
 */
final class ImageHandlers {
    private ImageHandlers() {
    }

    static void install(StubServer server) {
        StubServer.Handler image = call -> server.seedFile(call.path.substring(call.path.lastIndexOf('/') + 1));
        server.on("/sfc/img/", image).on("/img/", image);
    }
}
