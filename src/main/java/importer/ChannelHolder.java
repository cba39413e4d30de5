// The local import screen's state (importbook.ImportBookActivity's view model): the entries listed and the folder they
// are listed from (null until one is opened).
package importer;

import java.util.ArrayList;
import java.util.List;

import app.parse.SafDocument;

public final class ChannelHolder {
    public final List items = new ArrayList();
    public SafDocument rootDocument;
}
