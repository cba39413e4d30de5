// Stand-in for Chromium's task-runner owner under its renamed name qy.n_2: j whether it still runs tasks.
package qy;

public class n_2 {
    public boolean j;
}
