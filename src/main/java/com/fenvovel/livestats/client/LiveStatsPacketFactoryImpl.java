/*
 * Creates packets tagged with this machine's hostname and sends them through one UDP socket to a
 * fixed destination resolved at construction. Sending appends a sequence number, serializes the
 * entries with DatagramWriter, then addresses the datagram before handing it to the socket.
 */
package com.fenvovel.livestats.client;

import com.fenvovel.livestats.net.DatagramWriter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class LiveStatsPacketFactoryImpl implements LiveStatsPacketFactory {

    private DatagramSocket socket;
    private InetAddress dest;
    private int port;
    private long seq = 0;
    private boolean enabled = true;
    /**
     * Looked up per instance as it is built; a lookup failure surfaces as UnknownHostException
     * from the constructor, which is an IOException.
     */
    private String hostname = InetAddress.getLocalHost().getHostName();

    protected LiveStatsPacketFactoryImpl(String host, int port) throws IOException {
        this.port = port;
        this.dest = InetAddress.getByName(host);
        this.socket = new DatagramSocket();
    }

    public LiveStatsPacket createPacket() throws UnknownHostException {
        LiveStatsPacket p = new LiveStatsPacketImpl(this);
        p.add("hostname", hostname);
        return p;
    }

    public void send(LiveStatsPacket p) throws IOException {
        // Post-increment, so the first packet sent gets seq 0, the next 1; the entry is added to
        // the packet itself.
        p.add("seq", String.valueOf(seq++));
        DatagramPacket dp = DatagramWriter.toDatagram(p.getEntries());
        dp.setAddress(dest);
        dp.setPort(port);

        socket.send(dp);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
