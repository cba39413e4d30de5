// Stand-in for Compose UI's FontWeight under its renamed name r3.k_2: a the weight (1..1000); c is Normal (400).
package r3;

public final class k_2 {
    public static final k_2 c = new k_2(400);

    public final int a;

    public k_2(int weight) {
        if (weight < 1 || weight > 1000) throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current " + weight);
        this.a = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
