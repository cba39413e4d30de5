// Stand-in for an unidentified logger under the renamed name rt.a_2: b a warning with its error, c a message; both go
// to java.util.logging.
package rt;

import java.util.logging.Level;
import java.util.logging.Logger;

public class a_2 {
    private final Logger logger;

    public a_2(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void b(String status, Exception e) {
        logger.log(Level.WARNING, status, e);
    }

    public void c(String message) {
        logger.log(Level.INFO, message);
    }
}
