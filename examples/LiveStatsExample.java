/*
 * Opens a UDP socket on localhost to act as the collector and builds a packet factory aimed at
 * that socket's port. It fills one packet with a login log type and the command-line pairs, then
 * sends it. It reads the datagram back on the same socket and decodes it with DatagramReader, so
 * the printout also shows any entries the client adds itself.
 */
import com.fenvovel.livestats.client.LiveStatsPacket;
import com.fenvovel.livestats.client.LiveStatsPacketFactory;
import com.fenvovel.livestats.client.LiveStatsPacketFactoryBuilder;
import com.fenvovel.livestats.common.LiveStatsEntry;
import com.fenvovel.livestats.common.PacketLogTypeValues;
import com.fenvovel.livestats.net.DatagramReader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

/**
 * Plays the collector on localhost: sends one packet with a log type code and each key=value
 * argument, receives it and prints the decoded entries, one a line.
 */
public class LiveStatsExample {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system choose a free port, which the factory then reads back through
        // getLocalPort.
        DatagramSocket collector = new DatagramSocket(0, InetAddress.getByName("localhost"));
        // Without this timeout, receive would block forever if the datagram never arrives; with
        // it, receive throws SocketTimeoutException after 5 seconds.
        collector.setSoTimeout(5000);
        LiveStatsPacketFactory factory = LiveStatsPacketFactoryBuilder.buildPacketFactory("localhost", collector.getLocalPort());
        LiveStatsPacket packet = factory.createPacket();
        packet.add("logtype", PacketLogTypeValues.LOGTYPE_LOGIN);
        for (int i = 0; i < args.length; i++) {
            // The split is at the first '=', so the argument "a=b=c" gives the key "a" and the
            // value "b=c".
            int eq = args[i].indexOf('=');
            packet.add(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        packet.send();

        // A 65535-byte buffer holds any UDP payload, so the received datagram is not truncated.
        DatagramPacket dp = new DatagramPacket(new byte[65535], 65535);
        collector.receive(dp);
        List entries = DatagramReader.fromDatagram(dp);
        for (int i = 0; i < entries.size(); i++) {
            LiveStatsEntry e = (LiveStatsEntry) entries.get(i);
            System.out.println(e.getKey() + "=" + e.getValue());
        }
        collector.close();
    }
}
