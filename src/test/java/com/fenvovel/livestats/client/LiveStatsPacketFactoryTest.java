/*
 * Tests the packet factory against a real UDP socket on localhost. It checks that building a
 * factory needs a resolvable host. It also checks what one datagram carries: the caller's entries
 * in order, wrapped in entries the client adds itself, with a per-factory sequence number that
 * starts at 0.
 */
package com.fenvovel.livestats.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.fenvovel.livestats.common.LiveStatsEntry;
import com.fenvovel.livestats.common.PacketLogTypeValues;
import com.fenvovel.livestats.net.DatagramReader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.junit.Test;

public class LiveStatsPacketFactoryTest {

    @Test
    public void buildsForResolvableHostAndThrowsForUnresolvable() throws Exception {
        // Port 9 needs no listener, because this only builds the factory and sends nothing.
        assertNotNull(LiveStatsPacketFactoryBuilder.buildPacketFactory("localhost", 9));
        try {
            // The .invalid top-level domain is reserved and never resolves, so the builder must
            // fail while resolving the host.
            LiveStatsPacketFactoryBuilder.buildPacketFactory("no-such-collector.invalid", 9);
            fail("expected UnknownHostException");
        } catch (UnknownHostException expected) {
        }
    }

    @Test
    public void sendsEntriesInOrderAsOneDatagram() throws Exception {
        DatagramSocket collector = new DatagramSocket(0, InetAddress.getByName("localhost"));
        collector.setSoTimeout(5000);
        try {
            LiveStatsPacketFactory factory = LiveStatsPacketFactoryBuilder.buildPacketFactory("localhost", collector.getLocalPort());
            // Each add returns the packet, so the calls chain and the entries keep the order they
            // were added in.
            factory.createPacket().add("logtype", PacketLogTypeValues.LOGTYPE_GetPOI).add("user", "alice").send();
            // An empty packet still sends a datagram, carrying only the entries the client adds,
            // which include the next sequence number.
            factory.createPacket().send();

            String host = InetAddress.getLocalHost().getHostName();
            List first = receive(collector);
            // The six entries are hostname, the two added entries, timestamp, hostname again, and
            // seq.
            assertEquals(6, first.size());
            assertEntry(first, 0, "hostname", host);
            // The log type constant arrives as the decimal string "201".
            assertEntry(first, 1, "logtype", "201");
            assertEntry(first, 2, "user", "alice");
            assertEquals("timestamp", ((LiveStatsEntry) first.get(3)).getKey());
            // parseLong throws NumberFormatException, failing the test, unless the timestamp is a
            // decimal long.
            Long.parseLong(((LiveStatsEntry) first.get(3)).getValue());
            assertEntry(first, 4, "hostname", host);
            assertEntry(first, 5, "seq", "0");

            // This assumes the datagrams arrive in send order, as they do here on loopback.
            List second = receive(collector);
            // The second packet from the same factory carries seq 1, one more than the first.
            assertEntry(second, second.size() - 1, "seq", "1");
        } finally {
            collector.close();
        }
    }

    private static List receive(DatagramSocket s) throws Exception {
        DatagramPacket dp = new DatagramPacket(new byte[65535], 65535);
        s.receive(dp);
        return DatagramReader.fromDatagram(dp);
    }

    private static void assertEntry(List entries, int i, String key, String value) {
        LiveStatsEntry e = (LiveStatsEntry) entries.get(i);
        assertEquals(key, e.getKey());
        assertEquals(value, e.getValue());
    }
}
