/*
 * Builds one value on demand per factoryIndex, as a Kotlin no-argument function, so the same class
 * serves many lazy providers. Indexes 0–9, 12 and 13 report a missing composition local by name
 * and throw; 10 and 11 return null; 14–16 return Rhino filters; 17–19 return Unit. The rest build
 * file paths, reflective handles, column arrays, Gson and JsonPath setups or a date format. Each
 * call builds afresh, nothing is cached here, and any throwable escapes unwrapped.
 */
package app.compose.view;

import android.content.Context;
import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;
import com.google.gson.ToNumberPolicy;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.raldabex.rhino.RhinoClassShutter;

import io.legado.app.data.entities.rule.BookInfoRule;
import io.legado.app.data.entities.rule.ContentRule;
import io.legado.app.data.entities.rule.ExploreRule;
import io.legado.app.data.entities.rule.ReviewRule;
import io.legado.app.data.entities.rule.SearchRule;
import io.legado.app.data.entities.rule.TocRule;

import app.context.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.parse.DefaultFactories;
import app.parse.FileUtils;
import app.parse.GsonProvider;
import app.parse.IntDeserializer;
import app.parse.LocalDateAdapter;
import app.parse.ObjectTypeAdapter;
import app.parse.StringTypeAdapter;
import app.parse.TypeCapture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction and chooses the switch branch; values outside 0–28 all reach the
     * default date-format branch.
     */
    public final int factoryIndex;

    public ProviderFactory(int factoryIndex) {
        this.factoryIndex = factoryIndex;
    }

    @Override
    public final Object invoke() {
        try {
            switch (factoryIndex) {
                case 0:
                    // Whatever fail does, the throw null after it stops the branch from returning;
                    // throwing null raises a NullPointerException.
                    CompositionLocals.fail("LocalClipboard");
                    throw null;
                case 1:
                    CompositionLocals.fail("LocalFontFamilyResolver");
                    throw null;
                case 2:
                    CompositionLocals.fail("LocalGraphicsContext");
                    throw null;
                case 3:
                    CompositionLocals.fail("LocalDensity");
                    throw null;
                case 4:
                    CompositionLocals.fail("LocalFocusManager");
                    throw null;
                case 5:
                    CompositionLocals.fail("LocalFontLoader");
                    throw null;
                case 6:
                    CompositionLocals.fail("LocalHapticFeedback");
                    throw null;
                case 7:
                    CompositionLocals.fail("LocalInputManager");
                    throw null;
                case 8:
                    CompositionLocals.fail("LocalLayoutDirection");
                    throw null;
                case 9:
                    CompositionLocals.fail("LocalProvidableLocaleList");
                    throw null;
                case 10:
                case 11:
                    // Both 10 and 11 share this branch and yield null.
                    return null;
                case 12:
                    CompositionLocals.fail("LocalTextToolbar");
                    throw null;
                case 13:
                    CompositionLocals.fail("LocalUriHandler");
                    throw null;
                case 14:
                    return RhinoClassShutter.createClassFilter();
                case 15:
                    return RhinoClassShutter.createPackageFilter();
                case 16:
                    return RhinoClassShutter.createMemberFilter();
                case 17:
                case 18:
                case 19:
                    return Unit.INSTANCE;
                case 20: {
                    // The path is returned only after delete is called on it, and this branch does
                    // not recreate the directory.
                    File cacheDir = FileUtils.getCacheDir(AppContextHolder.getContext());
                    File tempDir = FileUtils.resolve(cacheDir, "ArchiveTemp");
                    FileUtils.delete(tempDir);
                    return tempDir.getAbsolutePath();
                }
                case 21:
                    return DefaultFactories.create();
                case 22: {
                    // A missing class or constructor raises a checked reflection exception, which
                    // the catch rethrows as is.
                    var clazz = Class.forName("androidx.documentfile.provider.TreeDocumentFile");
                    var constructor = clazz.getDeclaredConstructor(
                            androidx.documentfile.provider.DocumentFile.class,
                            Context.class,
                            Uri.class
                    );
                    // Lets the constructor be invoked reflectively regardless of its access level;
                    // the lookup and this step repeat on every invoke.
                    constructor.setAccessible(true);
                    return constructor;
                }
                case 23:
                    // A new array each call, so a caller changing it cannot affect later results.
                    return new String[] { "document_id", "_display_name", "last_modified", "_size", "mime_type" };
                case 24: {
                    var builder = new GsonBuilder();
                    var objectToken = new TypeCapture();
                    // The type captured by TypeCapture is the key under which ObjectTypeAdapter is
                    // used.
                    builder.registerTypeAdapter(objectToken.getType(), new ObjectTypeAdapter());
                    var intAdapter = new IntDeserializer();
                    // Integer.TYPE is primitive int, so this adapter does not cover boxed Integer
                    // values.
                    builder.registerTypeAdapter(Integer.TYPE, intAdapter);
                    var stringAdapter = new StringTypeAdapter();
                    builder.registerTypeAdapter(String.class, stringAdapter);
                    var localDateAdapter = new LocalDateAdapter();
                    builder.registerTypeAdapter(LocalDate.class, localDateAdapter);
                    // Numbers read into Object slots become Long when they parse as one, else
                    // Double: 3 gives 3L, 3.5 gives 3.5.
                    builder.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE);
                    // Characters such as <, > and & are written as-is rather than as unicode
                    // escapes.
                    builder.disableHtmlEscaping();
                    builder.setPrettyPrinting();
                    return builder.create();
                }
                case 25:
                    // newBuilder starts from the shared Gson's settings, so the added rule
                    // deserializers do not change that shared instance.
                    return GsonProvider.getGson().newBuilder()
                            .registerTypeAdapter(
                                    ExploreRule.class,
                                    ExploreRule.Companion.getJsonDeserializer()
                            )
                            .registerTypeAdapter(
                                    SearchRule.class,
                                    SearchRule.Companion.getJsonDeserializer()
                            )
                            .registerTypeAdapter(
                                    BookInfoRule.class,
                                    BookInfoRule.Companion.getJsonDeserializer()
                            )
                            .registerTypeAdapter(
                                    TocRule.class,
                                    TocRule.Companion.getJsonDeserializer()
                            )
                            .registerTypeAdapter(
                                    ContentRule.class,
                                    ContentRule.Companion.getJsonDeserializer()
                            )
                            .registerTypeAdapter(
                                    ReviewRule.class,
                                    ReviewRule.Companion.getJsonDeserializer()
                            )
                            .create();
                case 26:
                    // Copies the strict shared Gson and forces STRICT parsing on the copy only.
                    return GsonProvider.getStrictGson().newBuilder()
                            .setStrictness(Strictness.STRICT)
                            .create();
                case 27:
                    return DefaultFactories.create();
                case 28:
                    // With SUPPRESS_EXCEPTIONS, path reads that fail give null or an empty result
                    // instead of throwing.
                    return JsonPath.using(
                            Configuration.builder()
                                    .options(Option.SUPPRESS_EXCEPTIONS)
                                    .build()
                    );
                default:
                    // A new formatter each call, printing two-digit year, month and day, then
                    // hours, minutes, seconds and milliseconds.
                    return new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS");
            }
        } catch (Throwable error) {
            // Rethrows the original throwable, checked ones included, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no runtime effect and the original object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
