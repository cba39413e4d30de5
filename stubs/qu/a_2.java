// Stand-in for json-smart's JSONParser under its renamed name qu.a_2: a parses a reader with a mapper; c its string parser, made when first needed.
package qu;

import java.io.Reader;

import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;

public class a_2 {
    final int mode;
    public d_2 c;

    public a_2(int mode) {
        this.mode = mode;
    }

    public Object a(Reader reader, su.g_2 mapper) throws ParseException {
        return new JSONParser(mode).parse(reader, mapper.real);
    }
}
