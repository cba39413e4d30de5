// Stand-in for json-smart's JSONParserString under its renamed name qu.d_2: B the text, A its length, c parses it with a mapper.
package qu;

import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;

public class d_2 {
    final int mode;
    public String B;
    public int A;

    public d_2(int mode) {
        this.mode = mode;
    }

    public Object c(su.g_2 mapper) throws ParseException {
        return new JSONParser(mode).parse(B.substring(0, A), mapper.real);
    }
}
