// Stand-in for androidx.activity's ActivityResult under its renamed name: the result code and intent.
package result;

import android.content.Intent;

public class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
