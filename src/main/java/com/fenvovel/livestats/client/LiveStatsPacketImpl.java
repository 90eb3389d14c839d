/*
 * Accumulates key-value entries in insertion order and, on send, appends a timestamp and this
 * machine's hostname before handing itself to the factory that created it.
 */
package com.fenvovel.livestats.client;

import com.fenvovel.livestats.common.LiveStatsEntry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class LiveStatsPacketImpl implements LiveStatsPacket {

    private List entries;
    private LiveStatsPacketFactory factory;
    private static String hostname = "localhost";

    static {
        // Runs once per class load; on failure it falls back to a fixed placeholder so class
        // initialization does not fail.
        try {
            hostname = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            hostname = "unknown.example";
        }
    }

    protected LiveStatsPacketImpl(LiveStatsPacketFactory factory) {
        entries = new ArrayList();
        this.factory = factory;
    }

    public void send() throws IOException {
        // Milliseconds since the epoch, taken when send is called rather than when the packet was
        // created.
        entries.add(new LiveStatsEntry("timestamp", String.valueOf(System.currentTimeMillis())));
        entries.add(new LiveStatsEntry("hostname", hostname));

        factory.send(this);
    }

    public List getEntries() {
        return entries;
    }

    public LiveStatsPacket add(String key, String value) {
        entries.add(new LiveStatsEntry(key, value));
        // Returning this allows chaining, e.g. p.add("a", "1").add("b", "2").send().
        return this;
    }
}
