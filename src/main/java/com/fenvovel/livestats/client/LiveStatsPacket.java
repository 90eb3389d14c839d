/*
 * Contract for a packet of key-value entries that can send itself.
 */
package com.fenvovel.livestats.client;

import java.io.IOException;
import java.util.List;

public interface LiveStatsPacket {
    LiveStatsPacket add(String key, String value);

    void send() throws IOException;

    List getEntries();
}
