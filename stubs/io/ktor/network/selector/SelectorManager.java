// Stand-in for ktor-network's SelectorManager (the NIO selector loop a CIO server's sockets use); the project stubs
// its ktor server pieces, so only close is here.
package io.ktor.network.selector;

import java.io.Closeable;

public interface SelectorManager extends Closeable {
    @Override
    void close();
}
