// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder under its renamed name pq.r_2: each setter returns the builder, build the copy.
package pq;

import java.util.List;

public interface r_2 {
    r_2 A();
    r_2 D(sq.u_2 value);
    r_2 E(dr.n_2 value);
    r_2 G(is.x_2 type);
    r_2 K();
    r_2 b(List<?> list);
    s_2 build();
    r_2 c(j_2 owner);
    r_2 d(int flags);
    r_2 g(sr.e_2 name);
    r_2 i();
    r_2 j(w_2 value);
    r_2 k();
    r_2 n();
    r_2 q();
    r_2 w();
    r_2 z(qq.h_2 annotations);
}
