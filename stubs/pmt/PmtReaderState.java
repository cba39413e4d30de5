// Stand-in for Media3's PmtReader fields under the renamed name pmt.PmtReaderState: the extractor, the section bit reader, the readers and track ids by stream, the table's PID.
package pmt;

import android.util.SparseArray;
import android.util.SparseIntArray;

import bits.ParsableBits;
import ts.TsParser;

public class PmtReaderState {
    public TsParser parser;
    public ParsableBits bits;
    public SparseArray readers;
    public SparseIntArray trackIds;
    public int pid;
}
