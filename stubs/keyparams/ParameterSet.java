// Stand-in for a BouncyCastle post-quantum parameter set under the renamed name keyparams.ParameterSet: its name and
// the object identifier its keys are encoded under.
package keyparams;

public class ParameterSet {
    public final String name;
    public final String oid;

    public ParameterSet(String name, String oid) {
        this.name = name;
        this.oid = oid;
    }
}
