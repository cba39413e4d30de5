// Stand-in for the Gson TypeToken of a header map (Map<String, String>) under the renamed name json.HeaderTypes.
package json;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HeaderTypes {
    public static final Lazy<Type> MAP_TYPE = LazyKt.lazy(() -> new TypeToken<Map<String, String>>() {
    }.getType());

    private HeaderTypes() {
    }
}
