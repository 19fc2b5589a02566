package com.valrovex.research;

import com.valrovex.backend.AdwiseBackend;

import java.net.InetSocketAddress;

/**
 * Starts the backend stand-in once per JVM on a free port of this machine and points the server
 * setting at it; called before any screen reads the setting.
 */
final class TestBackend {

    static void start() {
        if (System.getProperty("server.base.address") == null) {
            try {
                AdwiseBackend backend = AdwiseBackend.start(new InetSocketAddress("127.0.0.1", 0), "/");
                System.setProperty("server.base.address", "http://127.0.0.1:" + backend.port() + "/");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
