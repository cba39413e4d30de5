// Stand-in for ANTLR's ATN under its renamed name ov.a_2: b the highest token type, c the states by number.
package ov;

import java.util.ArrayList;

public class a_2 {
    public final int b;
    public final ArrayList<i_2> c = new ArrayList<>();

    public a_2(int maxTokenType) {
        this.b = maxTokenType;
    }
}
