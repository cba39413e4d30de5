// Stand-in for Glide's Encoder under its renamed name ga.c_2: h writes data to a file, true when it succeeded.
package ga;

import java.io.File;

public interface c_2 {
    boolean h(Object data, File file, i_2 options);
}
