// Stand-in for Media3's TsExtractor under the renamed name ts.TsParser: the payload readers by PID and the program map tables still to read.
package ts;

import android.util.SparseArray;

public class TsParser {
    public final SparseArray readersByPid = new SparseArray();
    public int remainingPmtCount;
}
