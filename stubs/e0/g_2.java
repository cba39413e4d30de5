// Stand-in for Glide's FactoryPools.Resetter lambdas, merged under the renamed name e0.g_2: a is the kind (9 resets nothing; the list resetter clears the list, which its caller does).
package e0;

public final class g_2 {
    public final int a;

    public g_2(int a) {
        this.a = a;
    }
}
