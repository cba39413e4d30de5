/*
 * Holds three untyped slots (store, helper, extra) whose contents depend entirely on which
 * constructor built the object, and each method casts those slots to the types its matching
 * constructor put there. Image methods read a shared rewindable stream through a list of header
 * parsers and a byte-array pool. The transform routes bitmap and animated drawables to separate
 * transcoders. The type-writer lookup caches one writer per class. Layout nodes are filed into
 * three node sets. The bit-matrix constructor strips region borders so getModule and readPixelByte
 * can read modules by position. A method only works on an object built by the constructor that
 * filled the slots it casts.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.zxing.FormatException;

import io.legado.app.data.AppDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.delegate.DelegatingWrapper;
import app.mapping.ObjectMapperAdapter;
import bitmaps.BitmapDecoding;
import bitmaps.BitmapResource;
import bitmaps.ImageReader;
import bytecode.SymbolTable;
import checks.Preconditions;
import codec.ByteVector;
import codec.MatrixVersion;
import dispatch.DispatchRunnable;
import drawables.AnimatedDrawable;
import engine.LoadJob;
import engine.LoadListener;
import engine.Resource;
import errors.Failures;
import futures.Resolver;
import futures.SettableFuture;
import json.JsonArray;
import json.JsonAware;
import json.JsonObject;
import json.JsonStreamAware;
import keys.KeyFactory;
import layout.ArrayPool;
import layout.LayoutNode;
import layout.NodeCategory;
import layout.NodeSet;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleOwner;
import lifecycle.LifecycleRegistry;
import load.HeaderParser;
import load.LoadOptions;
import matrix.BitMatrix;
import pools.BitmapPool;
import rewind.StreamRewinder;
import runner.BoundRunnable;
import scheduling.DirectExecutor;
import scheduling.HandlerScheduledFuture;
import shared.SharedUtils;
import shared.TypeErrors;
import streams.DataSource;
import transcode.ResourceTranscoder;
import transcode.Transcoder;
import validation.Checks;
import writers.ArrayWriters;
import writers.CollectionWriter;
import writers.DateWriters;
import writers.ObjectArrayWriter;
import writers.TypeWriter;

public final class ImageDecoder implements Resolver, ImageReader, ResourceTranscoder  {

    /**
     * Depending on the constructor, holds a lock, the class-to-writer cache, a delegating wrapper,
     * a bitmap pool, a stream rewinder, a lifecycle registry, a load listener, a handler, a
     * database, the stripped bit matrix or a table string.
     */
    public final Object store;

    /**
     * Second slot: a map, the JSON adapter, a wrapper, the bitmap transcoder, the byte-array pool,
     * a Handler, a task object, a key factory, a callable or the matrix of modules already read.
     */
    public Object helper;

    /**
     * Third slot: a counter, a second adapter, a wrapper, the drawable transcoder, the
     * header-parser list, the last posted runner, a task object, a load job, a scheduled future or
     * the matched matrix version.
     */
    public Object extra;

    /**
     * Kind 5 fills the slots with a non-fair read-write lock, a map and a counter. Kind 7 builds
     * the class-to-writer cache used by getTypeAdapter and registerAdapter. Any other kind creates
     * the three delegating wrappers that addByCategory and hasEntries read.
     */
    public ImageDecoder(int kind) {
        switch (kind) {
            case 5:
                this.store = new ReentrantReadWriteLock(false);
                this.helper = new HashMap();
                this.extra = new AtomicInteger();
                new ArrayList();
                break;
            case 7:
                // The cache starts with room for 100 classes. Primitive and boxed array types each
                // get a fixed writer up front, so getTypeAdapter returns them without building
                // anything.
                var cache = new ConcurrentHashMap(100);
                store = cache;
                cache.put(Date.class, DateWriters.defaultWriter);
                cache.put(int[].class, ArrayWriters.intArray);
                cache.put(Integer[].class, ArrayWriters.boxedIntArray);
                // short[] and Short[] reuse the int writers rather than having writers of their
                // own.
                cache.put(short[].class, ArrayWriters.intArray);
                cache.put(Short[].class, ArrayWriters.boxedIntArray);
                cache.put(long[].class, ArrayWriters.longArray);
                cache.put(Long[].class, ArrayWriters.boxedLongArray);
                cache.put(byte[].class, ArrayWriters.byteArray);
                cache.put(Byte[].class, ArrayWriters.boxedByteArray);
                cache.put(char[].class, ArrayWriters.charArray);
                cache.put(Character[].class, ArrayWriters.boxedCharArray);
                cache.put(float[].class, ArrayWriters.floatArray);
                cache.put(Float[].class, ArrayWriters.boxedFloatArray);
                cache.put(double[].class, ArrayWriters.doubleArray);
                cache.put(Double[].class, ArrayWriters.boxedDoubleArray);
                cache.put(boolean[].class, ArrayWriters.booleanArray);
                cache.put(Boolean[].class, ArrayWriters.boxedBooleanArray);

                // Both adapters are bound to this object. The one kept in helper is registered for
                // all four JSON types, while the one in extra is stored in the slot but not placed
                // in the cache.
                var cache2 = new ObjectMapperAdapter(this, 9);
                helper = cache2;
                extra = new ObjectMapperAdapter(this, 10);
                cache.put(JsonAware.class, cache2);
                cache.put(JsonStreamAware.class, cache2);
                cache.put(JsonArray.class, cache2);
                cache.put(JsonObject.class,cache2);
                break;
            default:
                this.store = new DelegatingWrapper(10);
                this.helper = new DelegatingWrapper(10);
                this.extra = new DelegatingWrapper(10);
        }
    }

    /**
     * Returns the byte size of the optional attributes and adds their names to the constant pool,
     * using the same conditions as writeAttributes so the size matches the bytes written later.
     * Synthetic costs 6 bytes (2-byte name index plus 4-byte length) and is added only for flag
     * 0x1000 below major version 49, since older class files lack that access flag. Signature
     * costs 8 (6 plus a 2-byte index) when signatureIndex is nonzero. Bit 0x20000 adds Deprecated
     * for 6 more. Example: synthetic on version 48 with a signature gives 6 + 8 = 14.
     */
    public static int computeAttrSize(SymbolTable symbolTable, int access, int signatureIndex) {
        int size;
        if ((access & 0x1000) != 0 && symbolTable.majorVersion < 49) {
            symbolTable.addUtf8("Synthetic");
            size = 6;
        } else {
            size = 0;
        }
        if (signatureIndex != 0) {
            symbolTable.addUtf8("Signature");
            size += 8;
        }
        if ((access & 0x20000) != 0) {
            symbolTable.addUtf8("Deprecated");
            size += 6;
        }
        return size;
    }

    /**
     * Writes each attribute as a 2-byte name index, then a 4-byte body length, then the body. Only
     * Signature has a body, its 2-byte index, hence length 2. The conditions must stay identical
     * to computeAttrSize, or the space reserved will not match what is written.
     */
    public static void writeAttributes(SymbolTable symbolTable, int access, int signatureIndex, ByteVector output) {
        if ((access & 0x1000) != 0 && symbolTable.majorVersion < 49) {
            output.putShort(symbolTable.addUtf8("Synthetic"));
            output.putInt(0);
        }
        if (signatureIndex != 0) {
            output.putShort(symbolTable.addUtf8("Signature"));
            output.putInt(2);
            output.putShort(signatureIndex);
        }
        if ((access & 0x20000) != 0) {
            output.putShort(symbolTable.addUtf8("Deprecated"));
            output.putInt(0);
        }
    }

    /**
     * A bitmap drawable is rewrapped as a bitmap resource from the pool in store and handed to the
     * transcoder in helper. An animated drawable goes unchanged to the transcoder in extra. Any
     * other content returns null.
     */
    @Override
    public Resource transform(Resource resource, LoadOptions options) {
        var data = resource.get();

        if (data instanceof BitmapDrawable) {
            var inner = BitmapResource.obtain(((BitmapDrawable) data).getBitmap(), (BitmapPool) this.store);
            return ((Transcoder) this.helper).transform(inner, options);
        }

        if (data instanceof AnimatedDrawable) {
            return ((Transcoder) this.extra).transform(resource, options);
        }

        return null;
    }

    /**
     * Ordinal 0 adds the node to the store and extra sets, and ordinal 1 adds it to helper and
     * extra. For ordinals 2 and 3, a node with a parent goes only to extra, while a root node goes
     * to store or helper respectively. Other ordinals are reported through Failures.unexpected.
     */
    public void addByCategory(
            LayoutNode node,
            NodeCategory category
    ) {
        DelegatingWrapper storeWrapper = (DelegatingWrapper) this.store;
        DelegatingWrapper helperWrapper = (DelegatingWrapper) this.helper;
        DelegatingWrapper extraWrapper = (DelegatingWrapper) this.extra;

        switch (category.ordinal()) {
            case 0:
                storeWrapper.addNode(node);
                extraWrapper.addNode(node);
                break;
            case 1:
                helperWrapper.addNode(node);
                extraWrapper.addNode(node);
                break;
            case 2:
                if (node.parentNode != null) {
                    extraWrapper.addNode(node);
                } else {
                    storeWrapper.addNode(node);
                }
                break;
            case 3:
                if (node.parentNode != null) {
                    extraWrapper.addNode(node);
                } else {
                    helperWrapper.addNode(node);
                }
                break;
            default:
                Failures.unexpected();
        }

    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws java.io.IOException {
        // Reset runs before every read of the shared stream in this class, so each of these
        // methods starts from the same point regardless of which one ran before.
        var reader = (com.bumptech.glide.load.resource.bitmap.a_2) ((StreamRewinder) this.store).stream;
        reader.reset();
        return BitmapDecoding.decode(reader, options, this);
    }

    /**
     * Asks each parser in list order whether it recognises the stream and returns true at the
     * first match. An empty list returns false.
     */
    @Override
    public boolean hasParserMatch()
        throws java.io.IOException {
        ArrayList parsers = (ArrayList) this.extra;
        var reader = (com.bumptech.glide.load.resource.bitmap.a_2) ((StreamRewinder) this.store).stream;
        reader.reset();
        ArrayPool pool = (ArrayPool) this.helper;
        // 5242880 is 5 × 1024 × 1024, the read limit kept while the parsers look at the header.
        reader.mark(5242880);
        int count = parsers.size();

        for (int i = 0; i < count; ++i) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            boolean matched;
            try {
                matched = parser.matches(reader, pool);
            } finally {
                // Reset in finally so the next parser starts from the same point even when one
                // throws.
                reader.reset();
            }

            if (matched) {
                return true;
            }
        }

        return false;
    }

    /**
     * The cache is checked first. On a miss, Map types and then List types get a new
     * CollectionWriter that is cached and returned. Arrays get an ObjectArrayWriter stored with
     * putIfAbsent, and the new instance is returned. Anything else is reported through
     * TypeErrors.unsupported. Example: int[].class hits the preloaded entry, ArrayList.class
     * builds and caches a collection writer, and String[].class gets an array writer.
     */
    public TypeWriter getTypeAdapter(Class<?> clazz) {
        var cache = (ConcurrentHashMap) this.store;
        var adapter = (TypeWriter) cache.get(clazz);
        if (adapter != null) {
            return adapter;
        }

        if (clazz != null) {
            if (Map.class.isAssignableFrom(clazz)) {
                adapter = new CollectionWriter(this, clazz);
            }
            else if (List.class.isAssignableFrom(clazz)) {
                adapter = new CollectionWriter(this, clazz);
            }

            if (adapter != null) {
                cache.put(clazz, adapter);
                return adapter;
            }
        }

        if (clazz.isArray()) {
            var arrayAdapter = new ObjectArrayWriter(this, clazz);
            cache.putIfAbsent(clazz, arrayAdapter);
            return arrayAdapter;
        }

        if (List.class.isAssignableFrom(clazz)) {
            TypeErrors.unsupported(clazz.isInterface() ? JsonArray.class : clazz);
            throw null;
        }
        if (Map.class.isAssignableFrom(clazz)) {
            TypeErrors.unsupported(clazz.isInterface() ? JsonObject.class : clazz);
            throw null;
        }
        TypeErrors.unsupported(clazz);
        throw null;
    }

    /**
     * True when at least one of the three node sets holds a node, and false only when all three
     * are empty.
     */
    public boolean hasEntries() {
        return !(((NodeSet) ((DelegatingWrapper) this.store).target).isEmpty()
                && ((NodeSet) ((DelegatingWrapper) this.extra).target).isEmpty()
                && ((NodeSet) ((DelegatingWrapper) this.helper).target).isEmpty());
    }

    @Override
    public void resetMark() {
        var reader = (com.bumptech.glide.load.resource.bitmap.a_2) ((StreamRewinder) this.store).stream;
        synchronized (reader) {
            reader.c = reader.a.length;
        }
    }

    /**
     * The previous runner, if any, is run right here before the new one replaces it. The new
     * runner, bound to the registry and this event, is posted to the front of the handler's queue,
     * and extra always keeps the latest one.
     */
    public void postRunnable(LifecycleEvent runnable) {
        var token = (DispatchRunnable) this.extra;
        if (token != null) {
            token.run();
        }
        var runner = new DispatchRunnable((LifecycleRegistry) this.store, runnable);
        this.extra = runner;
        ((Handler) this.helper).postAtFrontOfQueue(runner);
    }

    /**
     * Wraps coordinates that fall off the matrix. A negative x moves right by width and shifts y
     * by 4 − ((width + 4) & 7). A negative y moves down by height and shifts x by the same formula
     * with height. An x past the right edge wraps back once. The module is recorded as read in
     * helper, and its bit is returned from store. Example: width 8 and x = −1 give x = 7, with y
     * shifted by 4 − (12 & 7) = 0.
     */
    public boolean getModule(int x, int y, int width, int height) {
        if (x < 0) {
            x += width;
            y += 4 - (width + 4 & 7);
        }
        if (y < 0) {
            y += height;
            x += 4 - (height + 4 & 7);
        }
        if (x >= width) {
            x -= width;
        }
        BitMatrix helper = (BitMatrix) this.helper;
        helper.set(y, x);
        return ((BitMatrix) this.store).get(y, x);
    }

    @Override
    public int readMatrix() throws java.io.IOException {
        // Same stream setup as getImageType, but the result is SharedUtils.getOrientation over the
        // parser list.
        var parsers = ((ArrayList) this.extra);
        var reader = (com.bumptech.glide.load.resource.bitmap.a_2) ((StreamRewinder) this.store).stream;
        reader.reset();
        return SharedUtils.getOrientation(parsers, reader, (ArrayPool) this.helper);
    }

    /**
     * Packs eight modules around (x, y) into one value, first read in the highest bit: (x−2, y−2),
     * (x−2, y−1), (x−1, y−2), (x−1, y−1), (x−1, y), (x, y−2), (x, y−1), (x, y). Example: only the
     * last module set gives 1, and only the first gives 128. Each read also marks its module
     * through getModule.
     */
    public int readPixelByte(int x, int y, int width, int height) {
        var bits = getModule(x - 2, y - 2, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x - 2, y - 1, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x - 1, y - 2, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x - 1, y - 1, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x - 1, y, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x, y - 2, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x, y - 1, width, height) ? 1 : 0;
        bits <<= 1;
        bits |= getModule(x, y, width, height) ? 1 : 0;
        return bits;
    }

    @Override
    public ImageHeaderParser$ImageType getImageType() throws java.io.IOException {
        var parsers = (ArrayList) this.extra;
        var reader = (com.bumptech.glide.load.resource.bitmap.a_2) ((StreamRewinder) this.store).stream;
        reader.reset();
        return SharedUtils.getType(parsers, reader, (ArrayPool) this.helper);
    }

    /**
     * Overwrites any writer already cached for that class, including the preloaded ones.
     */
    public void registerAdapter(Class<?> clazz, TypeWriter adapter) {
        ((ConcurrentHashMap) this.store).put(clazz, adapter);
    }

    /**
     * When the completer carries a future, a bound runnable is attached to it as a listener. The
     * completer is stored in the scheduled future's reference whether or not a future exists. The
     * returned label includes the callable's string form.
     */
    @Override
    public Object schedule(androidx.concurrent.futures.b_2 completer) {
        BoundRunnable runnable = new BoundRunnable(this, 5);
        DirectExecutor executor = DirectExecutor.instance();
        SettableFuture future = completer.c;
        if (future != null) {
            future.addListener(runnable, executor);
        }
        ((HandlerScheduledFuture) this.extra).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.helper).toString();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be built on a thread that
     * has one. extra stays null, so the first postRunnable has no earlier runner to run.
     */
    public ImageDecoder(LifecycleOwner service) {
        this.store = new LifecycleRegistry(service);
        var handler = new Handler();
        helper = handler;
    }

    /**
     * RssStarTask relies on this layout: helper is the insert task and extra the handle task.
     */
    public ImageDecoder(
        AppDatabase appDatabase
    ) {
        this.store = appDatabase;

        this.helper = new BookCacheTask(19);
        this.extra = new BookSaveTask(22);
    }

    /**
     * Accepts only an even-sized matrix with a height between 8 and 144. It takes the first of the
     * first 48 versions whose rows and columns equal the height and width, then copies each data
     * region into a compact matrix without the one-module ring around it. Region (x, y) starts in
     * the source at ((dataWidth + 2)·x + 1, (dataHeight + 2)·y + 1). Example: with 10-row regions,
     * region row 1 reads source rows 13 to 22. Every failure leaves through rethrowUnchecked, so
     * FormatException escapes undeclared.
     */
    public ImageDecoder(BitMatrix source) {
        try {
            int dimension = source.height;
            if (dimension >= 8 && dimension <= 144) {
                int parity = dimension & 1;
                if (parity == 0) {
                    int width = source.width;
                    MatrixVersion[] versions = MatrixVersion.VERSIONS;
                    if (parity != 0 || (width & 1) != 0) {
                        throw FormatException.getFormatInstance();
                    }
                    MatrixVersion[] candidates = MatrixVersion.VERSIONS;
                    // The loop reads exactly 48 entries, so MatrixVersion.VERSIONS must hold at
                    // least that many.
                    for (int index = 0; index < 48; index++) {
                        MatrixVersion version = candidates[index];
                        int rows = version.rows;
                        if (rows == dimension) {
                            int columns = version.columns;
                            if (columns == width) {
                                extra = version;
                                if (source.height != rows) {
                                    Preconditions.throwIllegalArgument("Dimension of bitMatrix must match the version size");
                                    throw null;
                                }
                                int dataHeight = version.dataRows;
                                int dataWidth = version.dataColumns;
                                int heightBlocks = rows / dataHeight;
                                int widthBlocks = columns / dataWidth;
                                BitMatrix newBitMatrix = new BitMatrix(widthBlocks * dataWidth, heightBlocks * dataHeight);

                                for (int y = 0; y < heightBlocks; ++y) {
                                    int yOffset = y * dataHeight;

                                    for (int x = 0; x < widthBlocks; ++x) {
                                        int xOffset = x * dataWidth;

                                        for (int i = 0; i < dataHeight; ++i) {
                                            int sourceY = (dataHeight + 2) * y + 1 + i;
                                            int destY = yOffset + i;

                                            for (int j = 0; j < dataWidth; ++j) {
                                                int sourceX = (dataWidth + 2) * x + 1 + j;
                                                if (source.get(sourceX, sourceY)) {
                                                    int destX = xOffset + j;
                                                    newBitMatrix.set(destX, destY);
                                                }
                                            }
                                        }
                                    }
                                }

                                store = newBitMatrix;
                                // A blank matrix of the same size that getModule fills as modules
                                // are read.
                                helper = new BitMatrix(((BitMatrix) store).width, ((BitMatrix) store).height);
                                return;
                            }
                        }
                    }
                    throw FormatException.getFormatInstance();
                }
            }
            throw FormatException.getFormatInstance();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Only the pool is null-checked. The pool goes into helper and the parser list into extra, the
     * reverse of the parameter names. The stream rewinder is given the same pool.
     */
    public ImageDecoder(DataSource byteBuffer, ArrayList helper, ArrayPool extra) {
        Checks.requireNonNull(extra, "Argument must not be null");
        this.helper = extra;
        this.extra = helper;
        StreamRewinder rewinder = new StreamRewinder(byteBuffer, extra);
        this.store = rewinder;
    }

    public ImageDecoder(BitmapPool bitmapPool, Transcoder bitmapTransform, Transcoder drawableTransform) {
        this.store = bitmapPool;
        this.helper = bitmapTransform;
        this.extra = drawableTransform;
    }

    /**
     * Job in extra, key factory in helper, listener in store.
     */
    public ImageDecoder(LoadJob job, KeyFactory keyFactory, LoadListener listener) {
        this.extra = job;
        this.helper = keyFactory;
        store = listener;
    }

    public ImageDecoder(HandlerScheduledFuture future, Handler helper, Callable failedResultCallable) {
        this.extra = future;
        this.store = helper;
        this.helper = failedResultCallable;
    }

    /**
     * Only store is set, and helper and extra stay null.
     */
    public ImageDecoder(String table) {
        store = table;
    }

    // Lets a checked exception pass through a constructor that declares none.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
