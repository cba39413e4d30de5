package app.parse;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The device's own network addresses. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The IPv4 addresses of the interfaces that are up, loopback left out. */
    public static List<InetAddress> getLocalIpAddresses() {
        List<InetAddress> addresses = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) addresses.add(address);
                }
            }
        } catch (SocketException | NullPointerException ignored) {
            // no interfaces to read: no addresses
        }
        return addresses;
    }
}
