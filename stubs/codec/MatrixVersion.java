// Stand-in for ZXing's Data Matrix Version under the renamed name codec.MatrixVersion, read through fields: the
// symbol size (rows, columns) and data-region size (dataRows, dataColumns). VERSIONS holds the 48 versions, taken
// from com.google.zxing.datamatrix.decoder.Version in version-number order.
package codec;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MatrixVersion {
    public static final MatrixVersion[] VERSIONS = load();

    public final int number;
    public final int rows;
    public final int columns;
    public final int dataRows;
    public final int dataColumns;

    private MatrixVersion(Version version) {
        number = version.getVersionNumber();
        rows = version.getSymbolSizeRows();
        columns = version.getSymbolSizeColumns();
        dataRows = version.getDataRegionSizeRows();
        dataColumns = version.getDataRegionSizeColumns();
    }

    private static MatrixVersion[] load() {
        List<MatrixVersion> found = new ArrayList<>();
        // Data Matrix symbols have even sizes from 8 to 144 modules.
        for (int rows = 8; rows <= 144; rows += 2) {
            for (int columns = 8; columns <= 144; columns += 2) {
                try {
                    found.add(new MatrixVersion(Version.getVersionForDimensions(rows, columns)));
                } catch (FormatException notAVersion) {
                    // no symbol of this size
                }
            }
        }
        found.sort(Comparator.comparingInt(v -> v.number));
        return found.toArray(new MatrixVersion[0]);
    }
}
