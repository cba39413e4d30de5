// Stand-in for ConstraintLayout's PriorityGoalRow under its renamed name f4.d_2: the goal's variables.
package f4;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList<e_2> variables = new ArrayList<>();
}
