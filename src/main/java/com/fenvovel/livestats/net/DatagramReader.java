/*
 * Parses a datagram in DatagramWriter's layout back into entries: a 4-byte big-endian version,
 * then repeated length-prefixed key and value byte runs. Parsing stops silently at the first
 * truncated or out-of-range field and returns whatever entries were complete.
 */
package com.fenvovel.livestats.net;

import com.fenvovel.livestats.common.LiveStatsEntry;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.List;

public class DatagramReader {
    public static List fromDatagram(DatagramPacket dp) {
        byte[] b = dp.getData();
        int len = dp.getLength();
        List entries = new ArrayList();
        if (len < 4) {
            return entries;
        }
        // version header, read but not used
        readInt(b, 0);
        int p = 4;
        while(p < len) {
            if (len - p < 4) {
                break;
            }
            int keyLen = readInt(b, p);
            p += 4;
            // Leaves room for the key plus the 4-byte value length; e.g. len 20, p 8 allows keyLen
            // up to 8.
            if (keyLen < 0 || keyLen > len - p - 4) {
                break;
            }
            // Decoded with the platform default charset, as the writer's getBytes() encodes.
            String key = new String(b, p, keyLen);
            p += keyLen;
            int valLen = readInt(b, p);
            p += 4;
            if (valLen < 0 || valLen > len - p) {
                break;
            }
            String val = new String(b, p, valLen);
            p += valLen;
            entries.add(new LiveStatsEntry(key, val));
        }
        return entries;
    }

    private static int readInt(byte[] b, int start) {
        // Masking with 0xff stops negative bytes from sign-extending before the shift.
        return ((b[start] & 0xff) << 24) | ((b[start + 1] & 0xff) << 16) | ((b[start + 2] & 0xff) << 8) | (b[start + 3] & 0xff);
    }
}
