/*
 * Contract for creating packets tied to a sender, sending them, and toggling an enabled flag.
 */
package com.fenvovel.livestats.client;

import java.io.IOException;
import java.net.UnknownHostException;

public interface LiveStatsPacketFactory {
    LiveStatsPacket createPacket() throws UnknownHostException;

    void send(LiveStatsPacket p) throws IOException;

    void setEnabled(boolean e);

    boolean isEnabled();
}
