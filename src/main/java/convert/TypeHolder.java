/*
 * Gathers many unrelated roles into one holder whose two untyped slots, value and extra, are
 * filled by whichever constructor ran and then cast back by the methods of that role, while kind
 * is fixed at construction and read only by the kind-switching constructors, onFailure, onSuccess
 * and toString. The type-system bridge methods mostly forward to TypeSystemOps, passing this
 * holder back in where the operation needs the bridge, and several build on lowerBoundIfFlexible,
 * upperBoundIfFlexible and originalIfDefinitelyNotNull. Annotation arguments flow from
 * loadAnnotation through resolveValue into matchesExpectedType, all reading a ModuleInfo from
 * value. Other roles serve web assets, lock a file, write pending message fields, read a
 * transport-stream program association table, open camera capture sessions, load text-conversion
 * dictionaries and erase type-parameter bounds.
 */
package convert;

import app.export.ResourceUtils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.Surface;
import android.view.WindowInsetsAnimation;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import annotations.AnnotationInfo;

import app.context.AppContextHolder;
import app.InsetsBoundsHelper;

import base.KeyValue;
import kotlin.Lazy;

import bits.ParsableBits;

import builtins.BuiltInNames;
import builtins.BuiltIns;

import cameracompat.CameraDeviceParams;
import cameracompat.CameraManagerAccess;
import cameracompat.StateCallbackExecutor;

import camerainfo.CameraHolder;

import captured.OldCapturedType;

import checks.Checks;

import coll.CollectionUtils;
import coll.EmptyMap;
import coll.ListUtils;
import coll.MapUtils;

import collect.EntrySetView;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.Option;

import configpath.ValueNode;
import configpath.ResolveResult;
import configpath.ResolveSource;
import confres.ValueModifier;

import constants.AnnotationConstant;
import constants.ArrayConstant;
import constants.ByteConstant;
import constants.CharConstant;
import constants.ClassLiteralConstant;
import constants.ConstantValue;
import constants.EnumConstant;
import constants.ErrorConstant;
import constants.IntConstant;
import constants.LongConstant;
import constants.ShortConstant;
import constants.SimpleConstant;
import constants.StringConstant;
import constants.TypedArrayConstant;
import constants.UnsignedConstant;

import convtype.ConversionType;

import app.core.RssSourceDao;

import descriptors.ClassKind;
import descriptors.Classifier;
import descriptors.Descriptors;
import descriptors.ModuleInfo;
import descriptors.SourceElement;
import descriptors.SourceElements;
import descriptors.TypeParameter;

import descs.ClassConstructor;
import descs.ClassNode;
import descs.FunctionNode;
import descs.ValueParameter;
import descs.VariableNode;

import deserialization.ArgumentWhenMappings;

import erasure.ErasureAttributes;
import erasure.ErasureOptions;

import errors.ErrorKind;
import errors.ErrorTypeNode;
import errors.ErrorTypes;

import errorstate.StateErrors;

import executors.ActionRegistry;

import extract.ExtractorOutput;

import failures.Failure;

import futures.ResultCallback;

import guards.Preconditions;

import http.HttpResponse;
import http.HttpStatus;

import ids.ClassKey;
import ids.Identifier;

import immutable.ImmutableLists;
import immutable.ValueCollection;

import insets.InsetsValue;

import intrinsics.ClassRegistry;
import intrinsics.ObjectsUtils;

import io.legado.app.data.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import lambdas.HolderFunction;

import logging.Logs;

import media.ParsableBytes;
import media.TimestampAdjuster;

import meta.Flags;
import meta.StringTable;

import names.NameLookup;

import output.CodedWriter;

import app.bridge.DispatchHolder;
import pathfilter.EvaluationContext;
import pathfilter.PathToken;
import pathfilter.ValueFilter;

import paths.PathUtils;

import plugins.Plugin;
import plugins.Plugins;

import pmt.PmtReaderState;

import pool.SlotPool;

import proto.AnnotationArgValue;
import proto.AnnotationArgument;
import proto.AnnotationProto;
import proto.ArgValueType;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import raw.RawType;

import vectors.NodeList2;

import reporting.ErrorReporter;

import res.StringResources;

import resolve.DescriptorChecks;

import session.InputConfig;
import session.OutputConfig;
import session.SessionConfig;
import session.SessionConfigImpl;

import kotlin.collections.builders.SetBuilder;

import state.StateArray;
import state.StateFlag;

import storage.LockedStorage;
import storage.MemoizedFunction;

import suppliers.HolderSupplier;

import surface.SurfaceOutput;
import surface.SurfaceResult;

import text.StringSearch;

import texture.ReleaseCallback;
import texture.TextureRenderer;

import timing.TimePoint;

import ts.PmtReader;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsParser;

import typemarkers.ArgumentListMark;
import typemarkers.ArgumentMark;
import typemarkers.ArgumentMarkList;
import typemarkers.CaptureState;
import typemarkers.CapturedConstructorMark;
import typemarkers.CapturedTypeMark;
import typemarkers.ConstructorMark;
import typemarkers.FlexibleTypeMark;
import typemarkers.ParameterMark;
import typemarkers.PlainTypeMark;
import typemarkers.SimpleTypeMark;
import typemarkers.TypeMark;
import typemarkers.VarianceMark;

import types.CheckerState;
import types.ConstructorNode;
import types.DefinitelyNotNullNode;
import types.ErasureKey;
import types.FlexibleTypeNode;
import types.ProjectionNode;
import types.SimpleTypeNode;
import types.StarProjectionNode;
import types.Substitutor;
import types.TypeFactory;
import types.TypeNode;
import types.UnwrappedNode;
import types.VarianceKind;

import typesystem.ConstructorEquality;
import typesystem.DefaultRefiner;
import typesystem.DefaultTypePreparator;
import typesystem.IntersectionBuilder;
import typesystem.TypeSystemBridge;
import typesystem.TypeSystemOps;

import typeutil.StarProjections;

import wire.FieldKey;
import wire.FieldSet;
import wire.FieldType;
import wire.GroupMessage;
import wire.MessageFields;

/**
 * Shared holder: what {@code value} and {@code extra} contain depends on {@code kind}.
 */
public class TypeHolder implements ValueModifier, ValueFilter, SectionReader, ResultCallback, TypeSystemBridge {

    /**
     * Shared kind-0 holder created lazily by getInstance; it is volatile so that a thread reading
     * a non-null reference also sees the maps the constructor stored in it, which the
     * double-checked locking in getInstance relies on.
     */
    public static volatile TypeHolder sInstance;

    /**
     * Chosen at construction and never changed; it decides how the kind-switching constructors
     * fill value and extra and which branch onFailure, onSuccess and toString take, so two holders
     * of this class can react differently to the same call.
     */
    public final int kind;

    /**
     * Primary slot whose type depends on the constructor used, for example a ModuleInfo for
     * annotation loading, an AssetManager for serving assets or the dictionary map for kind 0.
     */
    public Object value;

    /**
     * Secondary slot, for example the asset root for kind 13, the FileChannel once lock has opened
     * it, the next pending field entry for writeUntil or the TsParser for consume.
     */
    public Object extra;

    /**
     * Fills value and extra from kind alone; kind 1 leaves both null, and every kind without its
     * own case, including the 0 used by getInstance, gets two HashMaps, the first caching
     * conversion dictionaries and the second holding the exclusion word lists that getDictionary
     * reads.
     */
    public TypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            case 5:
                // Kind 5 pairs a 16-slot array of references with a ReferenceQueue.
                value = new NodeList2(new Reference[16]);
                extra = new ReferenceQueue<>();
                return;
            case 13: {
                // Kind 13 reads assets through the application context and sets the asset root to
                // web, which serveAsset joins in front of every requested path.
                AssetManager assets = AppContextHolder.get().getAssets();
                assets.getClass();
                value = assets;
                extra = "web";
                if (!TextUtils.isEmpty("web")) {
                    extra = "web";
                }
                return;
            }
            case 14:
                // Kind 14 captures the Choreographer and Looper of the calling thread;
                // Choreographer.getInstance throws IllegalStateException on a thread without a
                // Looper, so this kind has to be built on a looper thread.
                value = Choreographer.getInstance();
                extra = Looper.myLooper();
                return;
            case 15:
                value = new SlotPool(26);
                extra = new StateArray(16);
                return;
            case 24:
                value = null;
                extra = null;
                return;
            case 26:
                value = new AtomicReference<>();
                extra = new StateFlag(0);
                return;
            default:
                value = new HashMap<>(8, 1.0F);
                extra = new HashMap<>(16);
                return;
        }
    }

    /**
     * Returns the shared kind-0 holder, creating it on first use; the lock on the class means two
     * threads racing on the first call still end up with one instance.
     */
    public static TypeHolder getInstance() {
        if (sInstance == null) { //第一次判空，选择性的同步
            synchronized (TypeHolder.class) { // 双重校验锁
                if (sInstance == null) { // 第二次判断
                    sInstance = new TypeHolder(0);
                }
            }
        }
        return sInstance;
    }

    @Override
    public int parametersCount(ConstructorMark constructor) {
        return TypeSystemOps.parametersCount(constructor);
    }

    /**
     * Opens an asset under the root in extra and returns it as an OK response with a MIME type
     * taken from the file extension; the stream is handed to the response rather than closed here,
     * and AssetManager.open throws IOException when no asset has that path.
     */
    public HttpResponse serveAsset(String uri) throws IOException {
        String joined = PathUtils.join((String) extra, uri);
        Pattern pattern = Pattern.compile("/+");
        pattern.getClass();
        String separator = File.separator;
        separator.getClass();
        // Runs of one or more slashes collapse into a single File.separator, so a joined path such
        // as web//css///a.css becomes web/css/a.css where the separator is a slash.
        String path = pattern.matcher(joined).replaceAll(separator);
        path.getClass();
        InputStream stream = ((AssetManager) value).open(path);
        stream.getClass();
        String extension = path.substring(StringSearch.lastIndexOf(path, ".", 0, 6));
        boolean isHtml = extension.equalsIgnoreCase(".html");
        // Both .htm and .html map to text/html, and so does any extension not listed below,
        // because text/html is the starting value; comparisons ignore case, so .JS still gives
        // text/javascript.
        String mimeType = "text/html";
        if (!isHtml && !extension.equalsIgnoreCase(".htm")) {
            if (extension.equalsIgnoreCase(".js")) {
                mimeType = "text/javascript";
            } else if (extension.equalsIgnoreCase(".css")) {
                mimeType = "text/css";
            } else if (extension.equalsIgnoreCase(".ico")) {
                mimeType = "image/x-icon";
            } else if (extension.equalsIgnoreCase(".jpg")) {
                mimeType = "image/jpg";
            }
        }
        return new HttpResponse(HttpStatus.OK, mimeType, stream, -1L);
    }

    /**
     * Intersects a list of types: an empty list fails the state check, a single type is returned
     * unchanged, and otherwise every element must be a simple or flexible type, any other kind
     * ending in Failure.unexpected.
     */
    @Override
    public TypeMark intersectTypes(ArrayList types) {
        int size = types.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList lowerBounds = new ArrayList<>(ListUtils.sizeOrDefault(types, 10));
                Iterator iterator = types.iterator();
                boolean hasError = false;
                boolean hasFlexible = false;
                while (iterator.hasNext()) {
                    UnwrappedNode type = (UnwrappedNode) iterator.next();
                    // Once any element is an error type the flag stays set, and the result is an
                    // error type whose description is the whole input list.
                    hasError = hasError || TypeFactory.isError(type);
                    SimpleTypeNode lower;
                    if (type instanceof SimpleTypeNode) {
                        lower = (SimpleTypeNode) type;
                    } else {
                        if (!(type instanceof FlexibleTypeNode)) {
                            Failure.unexpected();
                            return null;
                        }
                        // A flexible element contributes only its lower bound here; upper bounds
                        // are collected in a second pass, and only when at least one flexible
                        // element was seen.
                        lower = ((FlexibleTypeNode) type).lowerBound;
                        hasFlexible = true;
                    }
                    lowerBounds.add(lower);
                }
                if (hasError) {
                    String[] descriptions = {types.toString()};
                    return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, descriptions);
                }
                IntersectionBuilder builder = IntersectionBuilder.INSTANCE;
                if (!hasFlexible) {
                    return builder.intersect(lowerBounds);
                }
                ArrayList upperBounds = new ArrayList<>(ListUtils.sizeOrDefault(types, 10));
                Iterator upperIterator = types.iterator();
                while (upperIterator.hasNext()) {
                    upperBounds.add(TypeFactory.upperIfFlexible((UnwrappedNode) upperIterator.next()));
                }
                // Example: for A and the flexible B..B? the lower intersection is of A and B and
                // the upper of A and B?, and the result is the flexible type between the two;
                // simple elements appear unchanged in both lists.
                return TypeFactory.flexibleType(builder.intersect(lowerBounds), builder.intersect(upperBounds));
            }
            return (UnwrappedNode) CollectionUtils.single(types);
        }
        Checks.failState("Expected some types");
        return null;
    }

    /**
     * Opens the file at {@code value} and holds an exclusive lock on it.
     */
    public void lock() throws IOException {
        String path = (String) value;
        // A non-null channel means this holder already holds the lock, so a second call does
        // nothing.
        if ((FileChannel) extra == null) {
            try {
                File file = new File(path);
                // Parent directories are created first; for a bare file name getParentFile returns
                // null and no directory is made.
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // FileOutputStream truncates an existing file, and FileChannel.lock blocks until
                // the exclusive lock is granted, which then lasts until the channel is closed.
                FileChannel channel = new FileOutputStream(file).getChannel();
                extra = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                AbstractInterruptibleChannel channel = (FileChannel) extra;
                if (channel != null) {
                    channel.close();
                }
                extra = null;
                Failure.raise(ResourceUtils.concat("Unable to lock file: '", path, "'."), e);
                return;
            }
        }
    }

    @Override
    public Collection possibleIntegerTypes(SimpleTypeMark type) {
        return TypeSystemOps.possibleIntegerTypes(this, type);
    }

    /**
     * Builds a checker state with both boolean options set and this holder as its type-system
     * context, together with the default preparator and refiner singletons.
     */
    public CheckerState newCheckerState() {
        return new CheckerState(true, true, this, DefaultTypePreparator.INSTANCE, DefaultRefiner.INSTANCE);
    }

    @Override
    public ConstructorMark typeConstructor(SimpleTypeMark type) {
        return TypeSystemOps.typeConstructor(type);
    }

    /**
     * Unwraps a definitely-not-null type to the type it was made from; any other type, or one
     * whose original is null, is returned unchanged. isCaptured and capturedTypeOf call it so a
     * definitely-not-null wrapper around a captured type still counts as captured.
     */
    public PlainTypeMark originalIfDefinitelyNotNull(SimpleTypeMark type) {
        DefinitelyNotNullNode definitelyNotNull = TypeSystemOps.asDefinitelyNotNull(type);
        if (definitelyNotNull != null) {
            SimpleTypeNode original = definitelyNotNull.original;
            if (original != null) {
                return original;
            }
        }
        return (PlainTypeMark) type;
    }

    @Override
    public void rememberConstructor(SimpleTypeMark type, ConstructorMark constructor) {
    }

    /**
     * Turns a serialized annotation argument into a constant by its value type; the case numbers
     * come from ArgumentWhenMappings, and a null type maps to -1 and lands in the default branch,
     * which throws IllegalStateException naming the type and expectedType. The IS_UNSIGNED flag
     * turns byte, short, int and long values into an UnsignedConstant.
     */
    public ConstantValue resolveValue(TypeNode expectedType, AnnotationArgValue argument, StringTable strings) {
        argument.getClass();
        strings.getClass();
        boolean isUnsigned = Flags.IS_UNSIGNED.get(argument.flags);
        ArgValueType type = argument.type;
        switch (type == null ? -1 : ArgumentWhenMappings.$SwitchMap$proto$ArgValueType[type.ordinal()]) {
            case 1: {
                // The long intValue is narrowed through int, keeping only the low bits: 300
                // becomes the byte 44. Char and short narrow the same way, so 65 gives 'A' and
                // 70000 gives the short 4464.
                byte byteValue = (byte) (int) argument.intValue;
                if (isUnsigned) {
                    return new UnsignedConstant(byteValue);
                }
                return new ByteConstant(byteValue);
            }
            case 2: {
                Character character = (char) (int) argument.intValue;
                return new CharConstant(character);
            }
            case 3: {
                short shortValue = (short) (int) argument.intValue;
                if (isUnsigned) {
                    return new UnsignedConstant(shortValue);
                }
                return new ShortConstant(shortValue);
            }
            case 4: {
                int intValue = (int) argument.intValue;
                if (isUnsigned) {
                    return new UnsignedConstant(intValue);
                }
                return new IntConstant(intValue);
            }
            case 5: {
                long longValue = argument.intValue;
                if (isUnsigned) {
                    return new UnsignedConstant(longValue);
                }
                return new LongConstant(longValue);
            }
            case 6: {
                float floatValue = argument.floatValue;
                return new SimpleConstant(floatValue);
            }
            case 7: {
                double doubleValue = argument.doubleValue;
                return new SimpleConstant(doubleValue);
            }
            case 8: {
                // Booleans travel as integers; any non-zero value reads as true.
                Boolean booleanValue = argument.intValue != 0L;
                return new SimpleConstant(booleanValue);
            }
            case 9: {
                // Strings, class names and enum entry names arrive as indices into the string
                // table and are resolved here.
                String string = strings.getString(argument.stringValue);
                return new StringConstant(string);
            }
            case 10: {
                ClassKey classKey = NameLookup.classKey(strings, argument.classId);
                int dimensions = argument.arrayDimensionCount;
                return new ClassLiteralConstant(classKey, dimensions);
            }
            case 11: {
                ClassKey classKey = NameLookup.classKey(strings, argument.classId);
                Identifier entryName = Identifier.of(strings.getString(argument.enumValueId));
                return new EnumConstant(classKey, entryName);
            }
            case 12: {
                // A nested annotation goes through loadAnnotation, which calls back into
                // resolveValue for its own arguments.
                AnnotationProto annotation = argument.annotation;
                annotation.getClass();
                AnnotationInfo info = loadAnnotation(annotation, strings);
                return new AnnotationConstant((Object) info);
            }
            // Elements are resolved recursively with the built-in Any type, taken from the
            // ModuleInfo in value, as their expected type, while the array constant itself keeps
            // expectedType; matchesExpectedType later checks the elements against the real element
            // type.
            case 13: {
                Iterable elements = argument.arrayElements;
                elements.getClass();
                int capacity = ListUtils.sizeOrDefault(elements, 10);
                ArrayList list = new ArrayList<>(capacity);
                for (AnnotationArgValue element : (Iterable<AnnotationArgValue>) elements) {
                    SimpleTypeNode anyType = ((ModuleInfo) value).getBuiltIns().anyType();
                    element.getClass();
                    list.add(resolveValue(anyType, element, strings));
                }
                return new TypedArrayConstant(list, expectedType);
            }
            default: {
                String message = ("Unsupported annotation argument type: " + argument.type + " (expected " + expectedType + ")").toString();
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Returns the lower bound of a flexible type, or the type itself in simple form otherwise, and
     * a type that has neither fails the null check; upperBoundIfFlexible mirrors it, and several
     * checks below compare the results of the two.
     */
    @Override
    public SimpleTypeMark lowerBoundIfFlexible(TypeMark type) {
        type.getClass();
        FlexibleTypeNode flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            SimpleTypeNode lower = TypeSystemOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        SimpleTypeNode simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    /**
     * Builds a set of erased types from upperBounds. A bound whose classifier is a class keeps its
     * type arguments only where they survive substitution and gets star projections elsewhere; a
     * bound that is a type parameter becomes the default erased type when already visited and is
     * otherwise erased through its own upper bounds by a recursive call; other classifiers add
     * nothing.
     */
    public Set eraseUpperBounds(kotlin.reflect.jvm.internal.impl.types.a_2 eraser, List upperBounds, ErasureAttributes attributes) {
        Substitutor substitutor = eraser.a_4;
        SetBuilder erased = new SetBuilder();
        Iterator iterator = upperBounds.iterator();
        if (iterator.hasNext()) {
            TypeNode bound = (TypeNode) iterator.next();
            Classifier classifier = bound.getConstructor().getClassifier();
            if (classifier instanceof ClassNode) {
                Set visited = attributes.visitedParameters;
                UnwrappedNode unwrapped = bound.unwrap();
                UnwrappedNode replaced;
                if (unwrapped instanceof FlexibleTypeNode) {
                    FlexibleTypeNode flexible = (FlexibleTypeNode) unwrapped;
                    SimpleTypeNode lower = flexible.lowerBound;
                    if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getClassifier() != null) {
                        Iterable parameters = lower.getConstructor().getParameters();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(ListUtils.sizeOrDefault(parameters, 10));
                        for (TypeParameter parameter : (Iterable<TypeParameter>) parameters) {
                            List boundArguments = bound.getArguments();
                            // getOrNull yields null when the bound has fewer arguments than the
                            // constructor has parameters, and that null leads to a star projection
                            // below.
                            ProjectionNode projection = (ProjectionNode) CollectionUtils.getOrNull(parameter.getIndex(), boundArguments);
                            // An argument survives only when it exists at the parameter's index,
                            // the parameter is not in visitedParameters and the substitutor maps
                            // its type to non-null. Example: for Map<K, String> with K visited and
                            // String substituting to non-null, the rebuilt type is Map<*, String>.
                            boolean skipped = visited != null && visited.contains(parameter);
                            keep: {
                                if (projection != null && !skipped) {
                                    TypeNode argumentType = projection.getType();
                                    argumentType.getClass();
                                    if (substitutor.substitute(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                projection = new StarProjectionNode(parameter);
                            }
                            arguments.add(projection);
                        }
                        lower = TypeFactory.replaceArguments(lower, arguments, null, 2);
                    }
                    // The upper bound of a flexible type is rebuilt the same way, still reading
                    // arguments from the original bound, and the two results are joined back into
                    // one flexible type.
                    SimpleTypeNode upper = flexible.upperBound;
                    if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getClassifier() != null) {
                        Iterable parameters = upper.getConstructor().getParameters();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(ListUtils.sizeOrDefault(parameters, 10));
                        for (TypeParameter parameter : (Iterable<TypeParameter>) parameters) {
                            List boundArguments = bound.getArguments();
                            ProjectionNode projection = (ProjectionNode) CollectionUtils.getOrNull(parameter.getIndex(), boundArguments);
                            boolean skipped = visited != null && visited.contains(parameter);
                            keep: {
                                if (projection != null && !skipped) {
                                    TypeNode argumentType = projection.getType();
                                    argumentType.getClass();
                                    if (substitutor.substitute(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                projection = new StarProjectionNode(parameter);
                            }
                            arguments.add(projection);
                        }
                        upper = TypeFactory.replaceArguments(upper, arguments, null, 2);
                    }
                    replaced = TypeFactory.flexibleType(lower, upper);
                } else {
                    // Anything other than a flexible or simple type ends in Failure.unexpected; a
                    // simple type with no parameters, or whose constructor has no classifier, is
                    // kept as it is.
                    if (!(unwrapped instanceof SimpleTypeNode)) {
                        Failure.unexpected();
                        return null;
                    }
                    SimpleTypeNode simple = (SimpleTypeNode) unwrapped;
                    if (!simple.getConstructor().getParameters().isEmpty() && simple.getConstructor().getClassifier() != null) {
                        Iterable parameters = simple.getConstructor().getParameters();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(ListUtils.sizeOrDefault(parameters, 10));
                        for (TypeParameter parameter : (Iterable<TypeParameter>) parameters) {
                            List boundArguments = bound.getArguments();
                            ProjectionNode projection = (ProjectionNode) CollectionUtils.getOrNull(parameter.getIndex(), boundArguments);
                            boolean skipped = visited != null && visited.contains(parameter);
                            keep: {
                                if (projection != null && !skipped) {
                                    TypeNode argumentType = projection.getType();
                                    argumentType.getClass();
                                    if (substitutor.substitute(argumentType) != null) {
                                        break keep;
                                    }
                                }
                                projection = new StarProjectionNode(parameter);
                            }
                            arguments.add(projection);
                        }
                        replaced = TypeFactory.replaceArguments(simple, arguments, null, 2);
                    } else {
                        replaced = simple;
                    }
                }
                erased.add(eraser.f(TypeFactory.copyEnhancement(replaced, unwrapped), VarianceKind.OUT_VARIANCE));
            } else if (classifier instanceof TypeParameter) {
                Set visited = attributes.visitedParameters;
                // A type parameter found in visitedParameters takes the default erased type; any
                // other is expanded through its own upper bounds with the same attributes, and all
                // the resulting types join this set.
                if (visited != null && visited.contains(classifier)) {
                    erased.add(defaultErasedType(attributes));
                } else {
                    List bounds = ((TypeParameter) classifier).getUpperBounds();
                    bounds.getClass();
                    erased.addAll(eraseUpperBounds(eraser, bounds, attributes));
                }
            }
        }
        return StringResources.build(erased);
    }

    /**
     * True when the lower and upper bounds of a flexible type have different constructors; a
     * non-flexible type yields the same simple type on both sides, so the result is false.
     */
    @Override
    public boolean hasDistinctBoundConstructors(TypeMark type) {
        type.getClass();
        return !ObjectsUtils.equal(TypeSystemOps.typeConstructor(lowerBoundIfFlexible(type)),
                TypeSystemOps.typeConstructor(upperBoundIfFlexible(type)));
    }

    /**
     * Writes the pending fields whose tag is below {@code tag}.
     */
    public void writeUntil(int tag, CodedWriter writer) {
        // extra is the entry to write next, primed by the MessageFields constructor, and value is
        // the iterator supplying the ones after it; the loop stops at the first entry whose tag is
        // at least tag and leaves it in extra for the next call. Example: pending tags 1, 3 and 7
        // with writeUntil(5) write 1 and 3 and stop with 7 in extra.
        Iterator iterator = (Iterator) value;
        while (true) {
            Map.Entry entry = (Map.Entry) extra;
            if (entry == null || ((FieldKey) entry.getKey()).tag >= tag) {
                return;
            }
            FieldKey key = (FieldKey) ((Map.Entry) extra).getKey();
            Object fieldValue = ((Map.Entry) extra).getValue();
            FieldSet defaults = FieldSet.DEFAULT;
            FieldType type = key.type;
            int number = key.tag;
            // A repeated field writes one tag per list element rather than a single packed value.
            if (key.repeated) {
                for (Object element : (List) fieldValue) {
                    if (type == FieldType.GROUP) {
                        GroupMessage group = (GroupMessage) element;
                        // A group is framed by its field number with wire type 3, start group,
                        // before its body and wire type 4, end group, after it.
                        writer.writeTag(number, 3);
                        group.writeTo(writer);
                        writer.writeTag(number, 4);
                        continue;
                    }
                    writer.writeTag(number, type.wireType);
                    FieldSet.writeElement(writer, type, element);
                }
            } else if (type == FieldType.GROUP) {
                GroupMessage group = (GroupMessage) fieldValue;
                writer.writeTag(number, 3);
                group.writeTo(writer);
                writer.writeTag(number, 4);
            } else {
                writer.writeTag(number, type.wireType);
                FieldSet.writeElement(writer, type, fieldValue);
            }
            // When the iterator runs out extra becomes null, which ends this and every later call
            // at the null check.
            if (iterator.hasNext()) {
                extra = (Map.Entry) iterator.next();
                continue;
            }
            extra = null;
        }
    }

    @Override
    public boolean isMarkedNullable(TypeMark type) {
        return TypeSystemOps.isMarkedNullable(type);
    }

    @Override
    public CapturedConstructorMark capturedConstructor(CapturedTypeMark type) {
        return TypeSystemOps.capturedConstructor(type);
    }

    @Override
    public SimpleTypeNode simpleTypeOf(TypeNode type) {
        return TypeSystemOps.asSimpleType(type);
    }

    /**
     * Accepts either a type, whose arguments are read through TypeSystemOps, or an explicit
     * argument list; anything else is reported through ErrorReporter with its class name.
     */
    @Override
    public ArgumentMark argumentAt(ArgumentListMark arguments, int index) {
        arguments.getClass();
        if (arguments instanceof PlainTypeMark) {
            return TypeSystemOps.getArgument((TypeMark) arguments, index);
        }
        if (arguments instanceof ArgumentMarkList) {
            Object argument = ((ArgumentMarkList) arguments).get(index);
            argument.getClass();
            return (ArgumentMark) argument;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        ErrorReporter.appendSeparatedAndThrow(builder, ClassRegistry.INSTANCE.nameOf(argumentsClass));
        return null;
    }

    @Override
    public CapturedTypeMark asCapturedType(PlainTypeMark type) {
        return TypeSystemOps.asCapturedType(this, type);
    }

    @Override
    public SimpleTypeMark upperBoundIfFlexible(TypeMark type) {
        type.getClass();
        FlexibleTypeNode flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            SimpleTypeNode upper = TypeSystemOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        SimpleTypeNode simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public boolean isClassConstructor(ConstructorMark constructor) {
        return TypeSystemOps.isClassConstructor(constructor);
    }

    @Override
    public void inspectStub(SimpleTypeMark type) {
        TypeSystemOps.inspectStub(type);
    }

    /**
     * True when the two bounds differ in marked nullability, as for the flexible type
     * String..String?; a non-flexible type is compared with itself and gives false.
     */
    @Override
    public boolean nullabilityDiffers(UnwrappedNode type) {
        type.getClass();
        return TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type));
    }

    @Override
    public TypeMark notNullVersion(TypeMark type) {
        return TypeSystemOps.notNullVersion(type);
    }

    @Override
    public ArgumentListMark asArgumentList(SimpleTypeMark type) {
        return TypeSystemOps.asArgumentList(type);
    }

    @Override
    public boolean hasRecursiveBounds(ParameterMark parameter, ConstructorMark constructor) {
        return TypeSystemOps.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public boolean isIntersection(ConstructorMark constructor) {
        return TypeSystemOps.isIntersection(constructor);
    }

    /**
     * Passes the node and the resolve source in extra to the object in value, then stores the
     * returned context back into value so the next call starts from the updated context, and
     * returns the resolved value.
     */
    @Override
    public ValueNode modifyChild(ValueNode node, String key) {
        ResolveResult outcome = ((com.typesafe.config.impl.b_2) value).c(node, (ResolveSource) extra);
        value = outcome.context;
        return outcome.value;
    }

    @Override
    public ArgumentMark getArgument(TypeMark type, int index) {
        return TypeSystemOps.getArgument(type, index);
    }

    @Override
    public boolean isClassType(SimpleTypeMark type) {
        type.getClass();
        return TypeSystemOps.isClassConstructor(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public void inspectStubForBuilder(SimpleTypeMark type) {
        TypeSystemOps.inspectStubForBuilder(type);
    }

    /**
     * Only RawType instances count as raw, whatever their arguments.
     */
    @Override
    public boolean isRawType(TypeMark type) {
        type.getClass();
        return type instanceof RawType;
    }

    @Override
    public ArgumentMark projectionOf(CapturedConstructorMark constructor) {
        return TypeSystemOps.projectionOf(constructor);
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
    }

    /**
     * Both constructors must be ConstructorNode, otherwise failRequirement is called. They are
     * equal when TypeSystemOps finds them the same, when the ConstructorEquality in extra accepts
     * them, or when the map in value, from the kind-22 constructor, pairs them in either
     * direction.
     */
    @Override
    public boolean areEqualConstructors(ConstructorMark first, ConstructorMark second) {
        first.getClass();
        second.getClass();
        if (first instanceof ConstructorNode) {
            if (second instanceof ConstructorNode) {
                if (!TypeSystemOps.sameConstructors(first, second)) {
                    ConstructorNode left = (ConstructorNode) first;
                    ConstructorNode right = (ConstructorNode) second;
                    Map matched = (Map) value;
                    if (!((ConstructorEquality) extra).areEqual(left, right)) {
                        if (matched != null) {
                            ConstructorNode leftMatch = (ConstructorNode) matched.get(left);
                            ConstructorNode rightMatch = (ConstructorNode) matched.get(right);
                            // Example: with the map holding A to B, comparing A with B or B with A
                            // returns true through the first or the second lookup; a null map
                            // skips this step and the answer is false.
                            if (leftMatch != null && leftMatch.equals(right) || rightMatch != null && rightMatch.equals(left)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
            Checks.failRequirement("Failed requirement.");
            return false;
        }
        Checks.failRequirement("Failed requirement.");
        return false;
    }

    /**
     * This bridge offers no built-ins; callers that need them get UnsupportedOperationException.
     */
    @Override
    public BuiltIns getBuiltIns() {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Only Map models can match. When the token needs no keys, or it is a leaf and the
     * configuration has DEFAULT_PATH_LEAF_TO_NULL, any map matches; otherwise the property keys
     * reported by the JSON provider must contain every property the token names. Example:
     * properties a and b match a map with keys a, b and c but not one with only a.
     */
    @Override
    public boolean matches(Object model) {
        PathToken token = (PathToken) extra;
        Configuration configuration = ((EvaluationContext) value).configuration;
        ((DispatchHolder) configuration.jsonProvider()).getClass();
        if (!(model instanceof Map)) {
            return false;
        }
        if (!token.requiresKeys() || token.isLeaf() && configuration.getOptions().contains(Option.DEFAULT_PATH_LEAF_TO_NULL)) {
            return true;
        }
        return ((DispatchHolder) configuration.jsonProvider()).getPropertyKeys(model).containsAll(token.properties);
    }

    @Override
    public SimpleTypeNode lowerBound(FlexibleTypeMark type) {
        return TypeSystemOps.lowerBound(type);
    }

    /**
     * Looks for a definitely-not-null wrapper on the simple form of the type; a type with no
     * simple form gives false.
     */
    @Override
    public boolean isDefinitelyNotNullType(TypeMark type) {
        type.getClass();
        SimpleTypeNode simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.asDefinitelyNotNull(simple) : null) != null;
    }

    @Override
    public SimpleTypeNode upperBound(FlexibleTypeMark type) {
        return TypeSystemOps.upperBound(type);
    }

    @Override
    public boolean isDefinitelyNotNullSimple(SimpleTypeMark type) {
        type.getClass();
        return TypeSystemOps.asDefinitelyNotNull(type) != null;
    }

    /**
     * Reads a program association table and registers a program map reader for every new PID.
     */
    @Override
    public void consume(ParsableBytes data) {
        // Entries are read through the four-byte buffer in value, and new readers go into the
        // TsParser in extra.
        TsParser parser = (TsParser) extra;
        SparseArray readers = parser.readersByPid;
        ParsableBits bits = (ParsableBits) value;
        // The first byte must be table id 0 and the second must have its top bit, the section
        // syntax indicator, set, otherwise the section is dropped; that second byte also holds the
        // high bits of the section length.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // The six skipped bytes finish the eight-byte section header: the rest of the section
        // length, the transport stream id, the version byte and the section and last section
        // numbers.
        data.skipBytes(6);
        // Each program entry is four bytes, so twelve bytes left give three entries; an entry is
        // copied into the buffer and read from bit 0, a 16-bit program number, three reserved bits
        // and a 13-bit PID.
        int programCount = data.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            data.readInto(0, bits.data, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries the network PID instead of a program map PID, and it is
            // skipped.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A PID that already has a reader keeps it; a new one gets a program map reader
                // with its own state, and the parser's count of program maps still to read goes up
                // by one.
                if (readers.get(pid) == null) {
                    PmtReaderState state = new PmtReaderState();
                    state.parser = parser;
                    byte[] buffer = new byte[5];
                    state.bits = new ParsableBits(buffer, 5);
                    state.readers = new SparseArray<>();
                    state.trackIds = new SparseIntArray();
                    state.pid = pid;
                    readers.put(pid, new PmtReader(state));
                    parser.remainingPmtCount++;
                }
            }
        }
        // PID 0 carries the program association table, so removing it leaves the parser with no
        // reader for further sections on that PID.
        readers.remove(0);
    }

    @Override
    public FlexibleTypeMark asFlexibleType(TypeMark type) {
        return TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public SimpleTypeNode markNullable(SimpleTypeMark type) {
        return TypeSystemOps.withNullability(type, true);
    }

    @Override
    public boolean isStarProjection(ArgumentMark argument) {
        return TypeSystemOps.isStarProjection(argument);
    }

    @Override
    public int argumentListSize(ArgumentListMark arguments) {
        arguments.getClass();
        if (arguments instanceof SimpleTypeMark) {
            return TypeSystemOps.argumentsCount((TypeMark) arguments);
        }
        if (arguments instanceof ArgumentMarkList) {
            return ((ArgumentMarkList) arguments).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        ErrorReporter.appendSeparatedAndThrow(builder, ClassRegistry.INSTANCE.nameOf(argumentsClass));
        return 0;
    }

    @Override
    public TypeMark typeOfArgument(ArgumentMark argument) {
        return TypeSystemOps.typeOfArgument(this, argument);
    }

    @Override
    public UnwrappedNode createFlexibleType(PlainTypeMark lower, PlainTypeMark upper) {
        return TypeSystemOps.createFlexibleType(this, lower, upper);
    }

    @Override
    public TypeMark makeNullable(TypeMark type) {
        return TypeSystemOps.makeNullable(this, type);
    }

    @Override
    public ArgumentMark asTypeArgument(TypeMark type) {
        return TypeSystemOps.asTypeArgument(type);
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeMark type) {
        return TypeSystemOps.isProjectionNotNull(type);
    }

    @Override
    public boolean isError(TypeMark type) {
        return TypeSystemOps.isError(type);
    }

    @Override
    public boolean isIntegerLiteralType(SimpleTypeMark type) {
        return TypeSystemOps.isIntegerLiteralConstructor(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public boolean isDenotable(ConstructorMark constructor) {
        return TypeSystemOps.isDenotable(constructor);
    }

    @Override
    public VarianceMark parameterVariance(ParameterMark parameter) {
        return TypeSystemOps.parameterVariance(parameter);
    }

    /**
     * Strips a definitely-not-null wrapper before asking for the captured form, as isCaptured
     * does.
     */
    @Override
    public CapturedTypeMark capturedTypeOf(SimpleTypeMark type) {
        return TypeSystemOps.asCapturedType(this, originalIfDefinitelyNotNull(type));
    }

    @Override
    public ParameterMark getParameter(ConstructorMark constructor, int index) {
        return TypeSystemOps.getParameter(constructor, index);
    }

    @Override
    public TypeFactory captureFromArguments(SimpleTypeMark type) {
        return TypeSystemOps.captureFromArguments(this, type);
    }

    @Override
    public void probeFlexible(TypeMark type) {
        type.getClass();
        TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public SimpleTypeMark asSimpleType(TypeMark type) {
        return TypeSystemOps.asSimpleType(type);
    }

    /**
     * Kind 16 passes the error on to the object in value; every other kind treats failure as
     * unexpected and throws IllegalStateException with the error as cause.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 16: {
                ((androidx.concurrent.futures.b_2) value).b(error);
                return;
            }
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
        }
    }

    @Override
    public boolean isNothingConstructor(ConstructorMark constructor) {
        return TypeSystemOps.isNothingConstructor(constructor);
    }

    @Override
    public int argumentsCount(TypeMark type) {
        return TypeSystemOps.argumentsCount(type);
    }

    /**
     * Kind 16 ignores the Void result and passes the SurfaceOutput in extra to the object in
     * value. Other kinds expect a SurfaceResult: code 3 fails the state check, otherwise the
     * SurfaceTexture in value is released and the renderer's pending release reference is cleared.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 16: {
                Void unused = (Void) result;
                ((androidx.concurrent.futures.b_2) value).a((SurfaceOutput) extra);
                return;
            }
            default: {
                Preconditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                        ((SurfaceResult) result).resultCode != 3);
                Logs.isEnabled(3, "TextureViewImpl");
                ((SurfaceTexture) value).release();
                TextureRenderer renderer = ((ReleaseCallback) extra).renderer;
                if (renderer.pendingRelease != null) {
                    renderer.pendingRelease = null;
                }
                return;
            }
        }
    }

    /**
     * A type with no simple form falls back to its lower bound, so a flexible type reports the
     * constructor of its lower bound.
     */
    @Override
    public ConstructorMark typeConstructorOf(TypeMark type) {
        type.getClass();
        SimpleTypeMark simple = TypeSystemOps.asSimpleType(type);
        return TypeSystemOps.typeConstructor(simple == null ? lowerBoundIfFlexible(type) : simple);
    }

    @Override
    public boolean isIntegerLiteralConstructor(ConstructorMark constructor) {
        return TypeSystemOps.isIntegerLiteralConstructor(constructor);
    }

    @Override
    public CaptureState captureStatus(CapturedTypeMark type) {
        return TypeSystemOps.captureStatus(type);
    }

    @Override
    public VarianceMark argumentVariance(ArgumentMark argument) {
        return TypeSystemOps.argumentVariance(argument);
    }

    @Override
    public boolean isAnyConstructor(ConstructorMark constructor) {
        return TypeSystemOps.isAnyConstructor(constructor);
    }

    @Override
    public boolean isTypeParameterConstructor(ConstructorMark constructor) {
        return TypeSystemOps.isTypeParameterConstructor(constructor);
    }

    /**
     * A type with no simple form gives false; otherwise a definitely-not-null wrapper is removed
     * first, so a captured type counts whether or not it is wrapped.
     */
    @Override
    public boolean isCaptured(SimpleTypeMark type) {
        SimpleTypeNode simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.asCapturedType(this, originalIfDefinitelyNotNull(simple)) : null) != null;
    }

    /**
     * Opens a capture session on the CameraDevice in value, using the handler from the params in
     * extra. Output configurations and an executor are required and failRequirement is called when
     * either is missing. The kind is picked in order: an input configuration gives a reprocessable
     * session, session type 1 a constrained high-speed session, anything else a regular session
     * from output configurations.
     */
    public void createCaptureSession(SessionConfig config) throws CameraAccessExceptionCompat {
        CameraDevice device = (CameraDevice) value;
        device.getClass();
        SessionConfigImpl impl = config.impl;
        impl.getStateCallback().getClass();
        List outputs = impl.getOutputConfigurations();
        if (outputs != null) {
            if (impl.getExecutor() != null) {
                device.getId();
                for (OutputConfig output : (List<OutputConfig>) outputs) {
                    String physicalCameraId = output.impl.getPhysicalCameraId();
                    if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                        Logs.isEnabled(5, "CameraDeviceCompat");
                    }
                }
                // The executor and state callback from the config are combined into the one
                // callback object passed to whichever create call runs below.
                StateCallbackExecutor callback = new StateCallbackExecutor(impl.getExecutor(), impl.getStateCallback());
                List outputList = impl.getOutputConfigurations();
                CameraDeviceParams params = (CameraDeviceParams) extra;
                params.getClass();
                Handler handler = params.handler;
                InputConfig inputConfig = impl.getInputConfiguration();
                try {
                    if (inputConfig != null) {
                        InputConfiguration inputConfiguration = inputConfig.impl.configuration;
                        inputConfiguration.getClass();
                        device.createReprocessableCaptureSessionByConfigurations(inputConfiguration,
                                SessionConfig.toOutputConfigurations(outputList), callback, handler);
                        return;
                    }
                    if (impl.getSessionType() == 1) {
                        ArrayList<Surface> surfaces = new ArrayList<>(outputList.size());
                        for (OutputConfig output : (List<OutputConfig>) outputList) {
                            surfaces.add(((OutputConfiguration) output.impl.getOutputConfiguration()).getSurface());
                        }
                        // The high-speed call takes bare surfaces, so each output configuration
                        // was reduced to its Surface above.
                        device.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler);
                        return;
                    }
                    device.createCaptureSessionByOutputConfigurations(SessionConfig.toOutputConfigurations(outputList), callback, handler);
                    return;
                } catch (CameraAccessException e) {
                    throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
                }
            }
            Checks.failRequirement("Invalid executor");
            return;
        }
        Checks.failRequirement("Invalid output configurations");
    }

    @Override
    public TypeMark lowerType(CapturedTypeMark type) {
        return TypeSystemOps.lowerType(type);
    }

    /**
     * Resolves the annotation class through the ModuleInfo in value and the lookup in extra, then
     * matches arguments to constructor parameters by name. Arguments are read only when the proto
     * has some, the class is no error type, it is an annotation class and it has exactly one
     * constructor; in every other case the argument map is empty, and the result always carries
     * the class's default type and no source element.
     */
    public AnnotationInfo loadAnnotation(AnnotationProto proto, StringTable strings) {
        proto.getClass();
        strings.getClass();
        ClassKey classKey = NameLookup.classKey(strings, proto.id);
        ClassNode annotationClass = Descriptors.findOrCreateClass((ModuleInfo) value, classKey, (RssSourceDao) extra);
        Map arguments;
        if (proto.arguments.size() != 0 && !ErrorTypes.isError(annotationClass)) {
            int flags = DescriptorChecks.DEFAULT_FLAGS;
            if (DescriptorChecks.isKind(annotationClass, ClassKind.ANNOTATION_CLASS)) {
                Collection constructors = annotationClass.getConstructors();
                constructors.getClass();
                FunctionNode constructor = (ClassConstructor) CollectionUtils.singleOrNull((Iterable) constructors);
                if (constructor != null) {
                    Iterable parameters = constructor.getValueParameters();
                    parameters.getClass();
                    int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(parameters, 10));
                    // The name map starts with a capacity of at least 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
                    for (Object parameter : parameters) {
                        parametersByName.put(((ValueParameter) parameter).getName(), parameter);
                    }
                    Iterable protoArguments = proto.arguments;
                    protoArguments.getClass();
                    ArrayList entries = new ArrayList<>();
                    for (AnnotationArgument argument : (Iterable<AnnotationArgument>) protoArguments) {
                        argument.getClass();
                        // An argument whose name matches no constructor parameter yields no entry
                        // and is dropped.
                        VariableNode parameter = (ValueParameter) parametersByName.get(Identifier.of(strings.getString(argument.nameId)));
                        Object entry = null;
                        if (parameter != null) {
                            Identifier name = Identifier.of(strings.getString(argument.nameId));
                            TypeNode type = parameter.getType();
                            type.getClass();
                            AnnotationArgValue argumentValue = argument.value;
                            argumentValue.getClass();
                            ConstantValue constant = resolveValue(type, argumentValue, strings);
                            // A value whose constant type does not fit the parameter type becomes
                            // an ErrorConstant naming both types, so the argument is kept but
                            // marked wrong. Example: an int passed for a String parameter is
                            // stored as that ErrorConstant under its name.
                            if (matchesExpectedType(constant, type, argumentValue)) {
                                entry = constant;
                            }
                            if (entry == null) {
                                String message = "Unexpected argument value: actual type " + argumentValue.type + " != expected type "
                                        + type;
                                entry = new ErrorConstant(message);
                            }
                            entry = new KeyValue(name, entry);
                        }
                        if (entry != null) {
                            entries.add(entry);
                        }
                    }
                    // The collected name and value pairs become the argument map.
                    arguments = MapUtils.toMap(entries);
                } else {
                    arguments = EmptyMap.INSTANCE;
                }
            } else {
                arguments = EmptyMap.INSTANCE;
            }
        } else {
            arguments = EmptyMap.INSTANCE;
        }
        SimpleTypeNode type = annotationClass.getDefaultType();
        SourceElement source = SourceElements.NO_SOURCE;
        return new AnnotationInfo(type, arguments, source);
    }

    /**
     * Kind 2 prints the insets bounds stored by the Bounds constructor and kind 27 the name given
     * to the String constructor; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "Bounds{lower=" + (InsetsValue) value + " upper=" + (InsetsValue) extra + "}";
            case 27:
                return (String) value;
            default:
                return super.toString();
        }
    }

    @Override
    public Collection supertypes(ConstructorMark constructor) {
        return TypeSystemOps.supertypes(constructor);
    }

    /**
     * Keeps the given words unconverted in the dictionary for {@code type}.
     */
    public synchronized void applyExclusions(ConversionType type, Collection words) {
        // A dictionary not yet loaded is left alone, since getDictionary applies the stored
        // exclusions when it loads. A one-character word is removed from the char map so it is no
        // longer converted, and a longer word is mapped to itself in the phrase map: a is removed
        // and ab maps to ab.
        if (words != null && !words.isEmpty()) {
            ConversionDictionary dictionary = (ConversionDictionary) ((HashMap) value).get(type.key);
            if (dictionary != null) {
                for (String word : (Collection<String>) words) {
                    if (word.length() == 1) {
                        dictionary.chars.remove(Character.valueOf(word.charAt(0)));
                        continue;
                    }
                    dictionary.phrases.put(word, word);
                }
            }
        }
    }

    /**
     * True only for the Nothing constructor on a type that is not nullable, so the nullable form
     * does not count.
     */
    @Override
    public boolean isNothing(SimpleTypeMark type) {
        type.getClass();
        return TypeSystemOps.isNothingConstructor(typeConstructorOf(type)) && !TypeSystemOps.isNullable(type);
    }

    /**
     * Checks a resolved constant against the expected type with the same case numbers as
     * resolveValue: 10 is a class literal, 13 an array, and every other case compares the
     * constant's type, computed from the ModuleInfo in value, with expectedType by equality.
     */
    public boolean matchesExpectedType(ConstantValue constant, TypeNode expectedType, AnnotationArgValue argument) {
        ModuleInfo module = (ModuleInfo) value;
        ArgValueType type = argument.type;
        int mappedType;
        if (type == null) {
            mappedType = -1;
        } else {
            mappedType = ArgumentWhenMappings.$SwitchMap$proto$ArgValueType[type.ordinal()];
        }
        if (mappedType != 10) {
            if (mappedType != 13) {
                return ObjectsUtils.equal(constant.getType(module), expectedType);
            }
            if (constant instanceof ArrayConstant) {
                Object values = ((ArrayConstant) constant).values;
                // An array must be an ArrayConstant with as many values as serialized elements,
                // otherwise StateErrors.fail is called with the constant; when expectedType has no
                // array element type the answer is false.
                if (((List) values).size() == argument.arrayElements.size()) {
                    TypeNode elementType = module.getBuiltIns().arrayElementType(expectedType);
                    if (elementType == null) {
                        return false;
                    }
                    Collection collection = (Collection) values;
                    collection.getClass();
                    // An empty array gives the range 0..-1, whose iterator is empty, so the result
                    // is true; otherwise each element is checked recursively against the element
                    // type and the first mismatch returns false.
                    IntProgression indices = new IntRange(0, collection.size() - 1);
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return true;
                    }
                    Iterator iterator = indices.iterator();
                    ConstantValue element;
                    AnnotationArgValue elementArgument;
                    do {
                        IntProgressionIterator progression = (IntProgressionIterator) iterator;
                        if (!progression.hasNext()) {
                            return true;
                        }
                        int index = progression.nextInt();
                        element = (ConstantValue) ((List) values).get(index);
                        elementArgument = (AnnotationArgValue) argument.arrayElements.get(index);
                        elementArgument.getClass();
                    } while (matchesExpectedType(element, elementType, elementArgument));
                    return false;
                }
            }
            StateErrors.fail(constant,
                    "Deserialized ArrayValue should have the same number of elements as the original array value: ");
            return false;
        }
        // A class literal fits when the expected type has no class classifier or that class is the
        // built-in class-reference class; any other class rejects it.
        Classifier classifier = expectedType.getConstructor().getClassifier();
        ClassNode classNode;
        if (classifier instanceof ClassNode) {
            classNode = (ClassNode) classifier;
        } else {
            classNode = null;
        }
        if (classNode == null) {
            return true;
        }
        Identifier builtInsName = BuiltIns.NAME;
        if (BuiltIns.isClassOf(classNode, BuiltInNames.CLASS_REFERENCE)) {
            return true;
        }
        return false;
    }

    @Override
    public SimpleTypeMark originalType(SimpleTypeMark type) {
        return TypeSystemOps.originalType(type);
    }

    /**
     * Uses attributes.defaultType with its arguments replaced by stars when available; otherwise
     * it falls back to the error type held lazily in value by the ErasureOptions constructor,
     * computed on first access.
     */
    public UnwrappedNode defaultErasedType(ErasureAttributes attributes) {
        SimpleTypeNode defaultType = attributes.defaultType;
        if (defaultType != null) {
            UnwrappedNode starred = StarProjections.replaceWithStars(defaultType);
            if (starred != null) {
                return starred;
            }
        }
        return (ErrorTypeNode) ((Lazy) value).getValue();
    }

    @Override
    public ArgumentMark getArgumentOrNull(SimpleTypeMark type, int index) {
        // Bounds are checked here, so an index of -1 or one equal to the argument count returns
        // null instead of reaching getArgument.
        if (index >= 0 && index < TypeSystemOps.argumentsCount(type)) {
            return TypeSystemOps.getArgument(type, index);
        }
        return null;
    }

    /**
     * Returns the cached dictionary for type.key or loads it while holding this holder's lock.
     * Ordinals 0 and 3 load a base table; 1 and 2 chain a regional table onto the
     * SIMPLE_TO_TRADITIONAL dictionary, and 4 and 5 onto the TRADITIONAL_TO_SIMPLE one with the
     * last flag set. Java monitors are reentrant, so the nested getDictionary call for the base
     * dictionary does not block.
     */
    public synchronized ConversionDictionary getDictionary(ConversionType type) {
        // A cache hit returns at once, so words added to the exclusion lists after a dictionary
        // was loaded reach it only through applyExclusions.
        ConversionDictionary cached = (ConversionDictionary) ((HashMap) value).get(type.key);
        if (cached != null) {
            return cached;
        }
        ConversionDictionary dictionary;
        synchronized (this) {
            ConversionDictionary existing = (ConversionDictionary) ((HashMap) value).get(type.key);
            if (existing != null) {
                return existing;
            }
            int ordinal = type.ordinal();
            if (ordinal == 0) {
                dictionary = DictionaryLoader.load("tc/s2t.txt", false);
            } else if (ordinal == 1) {
                // Example: the first request for ordinal 1 loads and caches SIMPLE_TO_TRADITIONAL,
                // then chains t2hk.txt onto it, leaving both dictionaries in the cache.
                dictionary = DictionaryLoader.loadChained(getDictionary(ConversionType.SIMPLE_TO_TRADITIONAL), "tc/t2hk.txt", false);
            } else if (ordinal == 2) {
                dictionary = DictionaryLoader.loadChained(getDictionary(ConversionType.SIMPLE_TO_TRADITIONAL), "tc/t2tw.txt", false);
            } else if (ordinal == 3) {
                dictionary = DictionaryLoader.load("tc/t2s.txt", false);
            } else if (ordinal == 4) {
                dictionary = DictionaryLoader.loadChained(getDictionary(ConversionType.TRADITIONAL_TO_SIMPLE), "tc/t2hk.txt", true);
            } else if (ordinal == 5) {
                dictionary = DictionaryLoader.loadChained(getDictionary(ConversionType.TRADITIONAL_TO_SIMPLE), "tc/t2tw.txt", true);
            } else {
                // An ordinal above 5 throws IllegalArgumentException with the type appended to the
                // message.
                throw new IllegalArgumentException("\u6682\u4e0d\u652f\u6301\u8f6c\u5316\u65b9\u5f0f" + type);
            }
            ((HashMap) value).put(type.key, dictionary);
        }
        // Words listed under "g" are kept unconverted in every dictionary.
        Collection globalWords = (Collection) ((HashMap) extra).get("g");
        // The global words go into every dictionary in the cache, not only the new one; removing a
        // char twice or mapping a phrase to itself twice leaves the same result, so dictionaries
        // loaded earlier do not change.
        if (globalWords != null && !globalWords.isEmpty()) {
            for (String word : (Collection<String>) globalWords) {
                for (ConversionDictionary each : (Collection<ConversionDictionary>) ((HashMap) value).values()) {
                    each.getClass();
                    if (word.length() == 1) {
                        each.chars.remove(Character.valueOf(word.charAt(0)));
                        continue;
                    }
                    each.phrases.put(word, word);
                }
            }
        }
        // Words stored under the dictionary's own key are applied last, through the same rules as
        // the global ones.
        applyExclusions(type, (Collection) ((HashMap) extra).get(type.key));
        return dictionary;
    }

    @Override
    public boolean identicalArguments(SimpleTypeMark first, SimpleTypeMark second) {
        return TypeSystemOps.identicalArguments(first, second);
    }

    /**
     * The function in extra, built by the ErasureOptions constructor, stores its results, so a
     * repeated request with an equal ErasureKey returns the stored bound instead of erasing again.
     */
    public TypeNode erasedUpperBound(TypeParameter parameter, ErasureAttributes attributes) {
        parameter.getClass();
        attributes.getClass();
        return (TypeNode) ((MemoizedFunction) extra).invoke(new ErasureKey(parameter, attributes));
    }

    @Override
    public boolean isOldCaptured(CapturedTypeMark type) {
        return type instanceof OldCapturedType;
    }

    @Override
    public SimpleTypeMark lowerBoundMark(FlexibleTypeMark type) {
        return TypeSystemOps.lowerBound(type);
    }

    @Override
    public SimpleTypeMark upperBoundMark(FlexibleTypeMark type) {
        return TypeSystemOps.upperBound(type);
    }

    @Override
    public SimpleTypeMark markNotNull(SimpleTypeMark type) {
        return TypeSystemOps.withNullability(type, false);
    }

    /**
     * Takes {@code extra} before {@code value}; the flag only selects this overload.
     */
    public TypeHolder(int kind, Object extra, Object value, boolean reversed) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Kind 22 stores the constructor map and equality read by areEqualConstructors; the map may be
     * null, which that method checks for.
     */
    public TypeHolder(HashMap matchedConstructors, ConstructorEquality equality) {
        kind = 22;
        equality.getClass();
        value = matchedConstructors;
        extra = equality;
    }

    /**
     * Kind 8: value is the lazy default error type read by defaultErasedType, and extra a function
     * memoized in locked storage read by erasedUpperBound; both receive this holder when created.
     */
    public TypeHolder(ErasureOptions options) {
        kind = 8;
        LockedStorage storage = new LockedStorage("Type parameter upper bound erasure results");
        HolderSupplier supplier = new HolderSupplier(this, 21);
        value = kotlin.LazyKt.lazy(supplier);
        extra = storage.memoize(new HolderFunction(this, 14));
    }

    public TypeHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Kind 20 keeps the database with a set that compares elements by identity, so two equal but
     * distinct objects both stay in it.
     */
    public TypeHolder(AppDatabase database) {
        kind = 20;
        value = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.getClass();
        extra = set;
    }

    /**
     * Kind 27 keeps the name, which toString returns, with an empty list in extra; any other kind
     * stores the name with .lck appended for lock, so data becomes data.lck.
     */
    public TypeHolder(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 27: {
                name.getClass();
                value = name;
                extra = new ArrayList<>(0);
                Plugin.DEFAULT.getClass();
                Iterable plugins = Plugins.all();
                new ArrayList<>();
                for (Plugin plugin : (Iterable<Plugin>) plugins) {
                    plugin.getClass();
                }
                return;
            }
            default:
                value = name.concat(".lck");
                return;
        }
    }

    /**
     * Kind 4 supplies loadAnnotation, resolveValue and matchesExpectedType with the module in
     * value and the class lookup in extra.
     */
    public TypeHolder(ModuleInfo module, RssSourceDao notFoundClasses) {
        kind = 4;
        module.getClass();
        notFoundClasses.getClass();
        value = module;
        extra = notFoundClasses;
    }

    /**
     * Kind 25 holds the device and the params read by createCaptureSession; params is not checked
     * here, but that method fails if it is null.
     */
    public TypeHolder(CameraDevice cameraDevice, CameraDeviceParams params) {
        kind = 25;
        cameraDevice.getClass();
        value = cameraDevice;
        extra = params;
    }

    /**
     * Kind 23 maps each camera id to a CameraHolder, all sharing one ModeTracker; a cameraManager
     * that is not a CameraManagerAccess is replaced by a new access object created on the
     * main-thread executor.
     */
    public TypeHolder(Context context, Object cameraManager, LinkedHashSet cameraIds) throws CameraUnavailableException {
        kind = 23;
        ModeTracker tracker = new ModeTracker((byte) 0, 3);
        value = new HashMap<>();
        extra = tracker;
        CameraManagerAccess manager = cameraManager instanceof CameraManagerAccess
                ? (CameraManagerAccess) cameraManager
                : CameraManagerAccess.create(ActionRegistry.mainThreadExecutor(), context);
        for (String cameraId : (LinkedHashSet<String>) cameraIds) {
            ((HashMap) value).put(cameraId, new CameraHolder(context, cameraId, manager, (ModeTracker) extra));
        }
    }

    /**
     * Kind 2 stores the lower and upper insets of the animation bounds, which toString prints.
     */
    public TypeHolder(WindowInsetsAnimation.Bounds bounds) {
        kind = 2;
        value = InsetsBoundsHelper.lowerOf(bounds);
        extra = InsetsBoundsHelper.upperOf(bounds);
    }

    /**
     * Kind 11 copies the values into an immutable list and keeps the index array alongside.
     */
    public TypeHolder(ValueCollection values, int[] indices) {
        kind = 11;
        value = ImmutableLists.copyOf(values);
        extra = indices;
    }

    /**
     * Kind 19 prepares writeUntil: value is the iterator over the message's field entries and
     * extra its first entry, left null when there are no fields so writeUntil writes nothing.
     */
    public TypeHolder(MessageFields message) {
        kind = 19;
        FieldSet fieldSet = message.fieldSet;
        fieldSet.getClass();
        Iterator iterator = ((EntrySetView) fieldSet.fields.entrySet()).iterator();
        value = iterator;
        if (iterator.hasNext()) {
            extra = (Map.Entry) iterator.next();
        }
    }

    /**
     * Kind 12: the four-byte buffer holds one program association entry at a time while consume
     * reads it.
     */
    public TypeHolder(TsParser parser) {
        kind = 12;
        extra = parser;
        value = new ParsableBits(new byte[4], 4);
    }

    /**
     * Kind 10 requires start not to come after end by position, so start 5 with end 3 fails the
     * argument check.
     */
    public TypeHolder(TimePoint start, TimePoint end) {
        kind = 10;
        Preconditions.checkArgument(start.position <= end.position);
        value = start;
        extra = end;
    }
}
