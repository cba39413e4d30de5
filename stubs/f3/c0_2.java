// Stand-in for Compose UI's resources-with-configuration helper under its renamed name f3.c0_2: p(configuration, resources)
// gives resources for that configuration (here the resources themselves).
package f3;

public final class c0_2 {
    private c0_2() {
    }

    public static android.content.res.Resources p(l3.m configuration, android.content.res.Resources resources) {
        return resources;
    }
}
