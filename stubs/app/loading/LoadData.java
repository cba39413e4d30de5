// Stand-in for Media3's MediaLoadData under its renamed name: the loaded data's type.
package app.loading;

public class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
