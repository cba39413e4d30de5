// Stand-in for Media3's DataReader under the renamed name datasource.DataReader: read up to length bytes (-1 at the end).
package datasource;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
