// Stand-in for Compose animation-core's AnimationVector1D under its renamed name c1.i_2: a one-float vector (c).
package c1;

public final class i_2 extends n_2 {
    public float c;

    public i_2(float value) {
        this.c = value;
    }

    @Override
    public float f(int index) {
        return index == 0 ? c : 0f;
    }

    @Override
    public int h() {
        return 1;
    }

    @Override
    public n_2 i() {
        return new i_2(0f);
    }

    @Override
    public void k(float value, int index) {
        if (index == 0) c = value;
    }
}
