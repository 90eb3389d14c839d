/*
 * Serializes entries into one datagram: a version header, then each entry as a length-prefixed key
 * and value, all lengths as 4-byte big-endian ints. It walks the list twice, first to size the
 * buffer exactly and then to fill it, so both passes must encode strings identically.
 */
package com.fenvovel.livestats.net;

import com.fenvovel.livestats.common.LiveStatsEntry;

import java.net.DatagramPacket;
import java.util.List;

public class DatagramWriter {
    public static final int VERSION = 2;

    public static DatagramPacket toDatagram(List list) {
        int size = list.size();
        int bufLen = 4;
        for (int i = 0; i < size; i++) {
            // Every element must be a LiveStatsEntry or this cast throws ClassCastException.
            LiveStatsEntry e = (LiveStatsEntry) list.get(i);
            String k = e.getKey();
            String v = e.getValue();
            // Null values are written as zero-length, so they read back as empty strings.
            if (v == null) {
                v = "";
            }
            bufLen += 4 + k.getBytes().length + 4 + v.getBytes().length; //length prefixes plus key and value bytes
        }
        // Example: one entry with key "seq" and value "7" needs 4 + 4 + 3 + 4 + 1 = 16 bytes.
        byte[] b = new byte[bufLen];
        int p = 0;
        writeInt(VERSION, b, p);
        p += 4;
        for (int i = 0; i < size; i++) {
            LiveStatsEntry e = (LiveStatsEntry) list.get(i);
            String k = e.getKey();
            String v = e.getValue();
            if (v == null) {
                v = "";
            }
            byte[] kb = k.getBytes();
            byte[] vb = v.getBytes();
            writeInt(kb.length, b, p);
            p += 4;
            System.arraycopy(kb, 0, b, p, kb.length);
            p += kb.length;
            writeInt(vb.length, b, p);
            p += 4;
            System.arraycopy(vb, 0, b, p, vb.length);
            p += vb.length;
        }
        // Address and port are left unset; the caller sets them before sending.
        return new DatagramPacket(b, b.length);
    }

    private static void writeInt(int val, byte[] b, int start) {
        // The byte cast keeps only the low 8 bits, so the top byte needs no mask.
        b[start] = (byte) (val >>> 24);
        b[start + 1] = (byte) ((val >> 16) & 0xff);
        b[start + 2] = (byte) ((val >> 8) & 0xff);
        b[start + 3] = (byte) (val & 0xff);
    }
}
