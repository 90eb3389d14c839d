/*
 * Tests the datagram format with exact bytes. A datagram is a 4-byte big-endian version followed
 * by each entry as a 4-byte big-endian key length, the key bytes, a 4-byte value length and the
 * value bytes. Decoding stops at the first entry that does not fit and keeps the entries before
 * it.
 */
package com.fenvovel.livestats.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenvovel.livestats.common.LiveStatsEntry;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DatagramTest {

    @Test
    public void writesVersionThenLengthPrefixedEntries() {
        DatagramPacket dp = DatagramWriter.toDatagram(Arrays.asList(new LiveStatsEntry("a", "bc")));
        // For "a"="bc", the bytes are the version, length 1, 'a', length 2, 'b', 'c': 15 bytes in
        // all.
        byte[] expected = {0, 0, 0, DatagramWriter.VERSION, 0, 0, 0, 1, 'a', 0, 0, 0, 2, 'b', 'c'};
        assertArrayEquals(expected, Arrays.copyOf(dp.getData(), dp.getLength()));
    }

    @Test
    public void writesNullValueAsEmpty() {
        // A null value is written as length 0 with no bytes, so it reads back as an empty string.
        DatagramPacket dp = DatagramWriter.toDatagram(Arrays.asList(new LiveStatsEntry("k", null)));
        byte[] expected = {0, 0, 0, DatagramWriter.VERSION, 0, 0, 0, 1, 'k', 0, 0, 0, 0};
        assertArrayEquals(expected, Arrays.copyOf(dp.getData(), dp.getLength()));
    }

    @Test(expected = NullPointerException.class)
    public void nullKeyThrows() {
        DatagramWriter.toDatagram(Arrays.asList(new LiveStatsEntry(null, "v")));
    }

    @Test
    public void shortOrMalformedDatagramKeepsEntriesAlreadyRead() {
        // Three bytes cannot hold the 4-byte version, so nothing is decoded.
        assertEquals(0, DatagramReader.fromDatagram(new DatagramPacket(new byte[] {0, 0, 2}, 3)).size());

        List list = new ArrayList();
        list.add(new LiveStatsEntry("a", "bc"));
        list.add(new LiveStatsEntry("d", "ef"));
        DatagramPacket dp = DatagramWriter.toDatagram(list);
        // The second value loses its last byte.
        dp.setLength(dp.getLength() - 1);
        List read = DatagramReader.fromDatagram(dp);
        // Only "a"="bc" is complete; the key "d" is read, but its value needs 2 bytes and 1 is
        // left, so the entry is dropped.
        assertEquals(1, read.size());
        assertEquals("bc", ((LiveStatsEntry) read.get(0)).getValue());

        // A key length past the end of the datagram.
        byte[] huge = {0, 0, 0, DatagramWriter.VERSION, 0x7f, -1, -1, -1, 'a', 0, 0, 0, 0};
        // A key length of 0x7fffffff exceeds the bytes left, so decoding stops before it builds
        // any entry.
        assertEquals(0, DatagramReader.fromDatagram(new DatagramPacket(huge, huge.length)).size());
    }
}
