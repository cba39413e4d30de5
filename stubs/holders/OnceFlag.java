// Stand-in for an unidentified library run-once flag under the renamed name holders.OnceFlag: done once its action ran.
package holders;

public class OnceFlag {
    public boolean done;
}
