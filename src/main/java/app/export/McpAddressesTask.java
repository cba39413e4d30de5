/*
 * Runs one of two actions for McpService, chosen by kind. Kind 0 only builds a NetworkMonitor for
 * the service. Any other kind rebuilds the service's list of endpoint URLs from the local IP
 * addresses and the stored port, publishes a display address, and refreshes the service
 * notification.
 */
package app.export;

import com.moread.reader.R;

import app.network.NetworkMonitor;
import app.parse.FileUtils;
import app.parse.NetworkUtils;
import io.legado.app.service.McpService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

public final class McpAddressesTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final McpService service;

    public McpAddressesTask(McpService mcpService, int i) {
        this.kind = i;
        this.service = mcpService;
    }

    public final Object invoke() {
        boolean running;
        int i = this.kind;
        McpService mcpService = this.service;
        switch (i) {
            case 0:
                running = McpService.isRunning;
                return new NetworkMonitor(mcpService);
            default:
                running = McpService.isRunning;
                Iterable localAddresses = NetworkUtils.getLocalIpAddresses();
                ArrayList addresses = mcpService.addresses;
                // Cleared first so addresses from an earlier run never mix with the new ones; the
                // list ends holding either URLs or the single unavailable-network message.
                addresses.clear();
                if (kp.s_2.a0(localAddresses)) {
                    ArrayList arrayList = new ArrayList(kp.t_2.U(localAddresses, 10));
                    Iterator it = localAddresses.iterator();
                    while (it.hasNext()) {
                        String hostAddress = ((InetAddress) it.next()).getHostAddress();
                        // The port preference is read again for each address, with 1236 as
                        // default; values from 1024 to 65530 are kept and anything else becomes
                        // 1236, e.g. 80 gives 1236 while 8080 stays.
                        int port = FileUtils.getPrefInt(mcpService, 1236, "mcpPort");
                        // fall back to the default port when the stored one is out of range
                        if (port > 65530 || port < 1024) {
                            port = 1236;
                        }
                        arrayList.add("http://" + hostAddress + ":" + port + "/mcp");
                    }
                    addresses.addAll(arrayList);
                    McpService.displayAddress = (String) kp.s_2.l0(addresses);
                } else {
                    String string = mcpService.getString(R.string.network_connection_unavailable);
                    string.getClass();
                    McpService.displayAddress = string;
                    addresses.add(string);
                }
                // Called only after both the address list and displayAddress have been updated.
                mcpService.updateNotification();
                String str = McpService.displayAddress;
                g0.d_2.n("mcpService").e(str);
                return jp.y_2.a;
        }
    }
}
