/*
 * Static entry point that returns the UDP-backed packet factory for a given host and port.
 */
package com.fenvovel.livestats.client;

import java.io.IOException;

public class LiveStatsPacketFactoryBuilder {
    public static LiveStatsPacketFactory buildPacketFactory(String host, int port) throws IOException {
        return new LiveStatsPacketFactoryImpl(host, port);
    }
}
