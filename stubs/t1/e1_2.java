// Stand-in for Compose runtime's Recomposer under its renamed name t1.e1_2: c the state lock, d the running worker job, e the close cause, r the pending work continuation, u the state flow.
package t1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class e1_2 {
    public final Object c = new Object();
    public Job d;
    public Throwable e;
    public Object r;
    public final MutableStateFlow<b1_2> u = StateFlowKt.MutableStateFlow(b1_2.Inactive);
}
