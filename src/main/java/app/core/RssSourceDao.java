/*
 * Serves several roles chosen by constructor, sharing four untyped slots (target, helper, extra,
 * store) that each method casts to what its constructor stored. One role maps class ids to class
 * protos for getSource. Another collects annotation argument values into a list that finish hands
 * to an argument collector. A third resolves class types through memoized functions. The last
 * reads and writes RSS sources in the app database: writes go through numbered task objects, while
 * delete runs a prepared statement on a blocking connection.
 */
package app.core;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.RssSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import annotations.AnnotationDescriptor;
import app.elrovik.DispatchComparator;
import app.parse.AppUtils;
import app.sidesheet.a_2;
import builder.StructureBuilder;
import classdata.ClassData;
import classdata.ClassDataFinder;
import classdata.SourceProvider;
import collections.CollectionUtils;
import collections.ListUtils;
import collections.MapUtils;
import database.DatabaseHandle;
import descriptors.ClassDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.ValueParameter;
import engine.ArgumentCollector;
import filter.SourceFilter;
import intrinsics.ObjectsUtils;
import lists.ListHelpers;
import loader.AnnotationLoader;
import names.ClassId;
import names.Name;
import naming.NameResolver;
import proto.ClassProto;
import proto.PackageProto;
import resolve.ClassRequest;
import resolve.ModuleContext;
import resolve.ResolverFunction;
import resolve.SourceElement;
import shared.SharedUtils;
import storage.MemoizedFunction;
import storage.StorageManager;
import values.AnnotationValue;
import values.ClassLiteral;
import values.ClassLiteralValue;
import values.ConstantValue;
import values.ConstantValueFactory;
import values.EnumValue;
import values.ErrorValue;
import values.LiteralHolder;
import values.TypedArrayValue;
import versioning.BinaryVersion;
import visitors.AnnotationVisitor;
import visitors.ArgumentVisitor;

public final class RssSourceDao implements ClassDataFinder, ArgumentVisitor {

    public final Object target;

    public final Object helper;

    public final Object extra;

    public final Object store;

    /**
     * Indexes every class proto of the package by its class id in insertion order, so getSource is
     * a single map lookup. The capacity comes from the list size but is never below 16, and a
     * repeated id keeps the later proto.
     */
    public RssSourceDao(PackageProto proto, NameResolver nameResolver, BinaryVersion version, SourceProvider sourceProvider) {
        this.target = nameResolver;
        this.helper = version;
        this.extra = sourceProvider;
        Iterable list = proto.classList;
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(list, 10));
        LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object c : list) {
            result.put(SharedUtils.classIdOf((NameResolver) this.target, ((ClassProto) c).fqNameIndex), c);
        }
        this.store = result;
    }

    // Splits every entry, drops duplicate parts and returns them sorted.
    public static List splitAndSort(List value) {
        // The LinkedHashSet drops repeated parts before sorting. The sort order is set by the
        // selector wrapped in the comparator.
        LinkedHashSet result = new LinkedHashSet();
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            for (String part : AppUtils.split(entry, SourceFilter.separator)) {
                result.add(part);
            }
        }
        SortKeySelector selector = new SortKeySelector(2);
        return CollectionUtils.sortedWith(result, new DispatchComparator(selector, 5));
    }

    @Override
    public final AnnotationVisitor createVisitor(ClassId name) {
        ArrayList result = new ArrayList();
        ArgumentCollector state = ((AnnotationLoader) this.helper).loadAnnotation(name, SourceElement.NONE, result);
        return new NestedArgumentVisitor(state, this, result);
    }

    /**
     * When the annotation class has a parameter with the name in extra, the collected values are
     * compacted into one typed array stored under that name. Otherwise, for a repeatable
     * container's "value" argument, only the annotation values are unwrapped and appended to the
     * collector's result. Any other unmatched argument is dropped.
     */
    @Override
    public final void finish() {
        ArgumentCollector delete = (ArgumentCollector) this.store;

        ValueParameter parameter;
        Name element = (Name) this.extra;
        ArrayList table = (ArrayList) this.target;

        parameter = StructureBuilder.findParameter(element, (ClassDescriptor) delete.annotationClass);
        if (parameter != null) {
            ((HashMap) delete.arguments).put(element, new TypedArrayValue(ListHelpers.compact(table), parameter.getType()));
        } else {
            if (((AnnotationLoader) delete.loader).isRepeatableContainer((ClassId) delete.classId) && ObjectsUtils.areEqual(element.asString(), "value")) {
                Collection entries = new ArrayList();
                Iterator iterator = table.iterator();

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof AnnotationValue) {
                        entries.add(next);
                    }
                }

                Collection parameters = (List) delete.result;
                Iterator<AnnotationValue> it = ((ArrayList<AnnotationValue>) entries).iterator();
                while (it.hasNext()) {
                    AnnotationDescriptor descriptor = (AnnotationDescriptor) it.next().value;
                    parameters.add(descriptor);
                }
            }
        }
    }

    @Override
    public final void visitEnum(ClassId name, Name value) {
        ((ArrayList) this.target).add(new EnumValue(name, value));
    }

    /**
     * Values the factory cannot convert become an ErrorValue naming the argument, so every visit
     * adds exactly one entry.
     */
    @Override
    public final void visitConstant(Object value) {
        ArrayList globalImportObject = (ArrayList) this.target;
        AnnotationLoader bundleBuilder = (AnnotationLoader) this.helper;
        Name bundle = (Name) this.extra;

        ModuleDescriptor context = (ModuleDescriptor) bundleBuilder.module;
        ConstantValue spec = ConstantValueFactory.create(value, context);
        if (spec == null) {
            spec = new ErrorValue("Unsupported annotation argument: " + bundle);
        }
        globalImportObject.add(spec);
    }

    @Override
    public final void visitArray(ClassLiteral value) {
        ((ArrayList) this.target).add(new ClassLiteralValue(new LiteralHolder(value)));
    }

    // -- Data Access --

    public final List getAll() {
        // Reads pass the flags true, false, and insert and update pass false, true.
        return (List) a_2.s(
                (DatabaseHandle) this.target, true, false, new QueryTask(23)
        );
    }

    public final RssSource getByUrl(String value) {
        return (RssSource) a_2.s((DatabaseHandle) this.target, true, false, new StringQueryTask(value, 11));
    }

    /**
     * Ids not in the package return null. Otherwise the class data is built with the source
     * element the provider supplies for that id.
     */
    @Override
    public final ClassData getSource(ClassId classId) {
        ClassProto classProto = (ClassProto) ((LinkedHashMap) this.store).get(classId);
        if (classProto == null) {
            return null;
        }
        return new ClassData(
                (NameResolver) this.target, classProto, (BinaryVersion) this.helper, (SourceElement) ((SourceProvider) this.extra).invoke(classId)
        );
    }

    public final ClassDescriptor resolveType(ClassId classId, List value) {
        // Here store must be the second memoized function from the StorageManager constructor.
        return (ClassDescriptor) ((MemoizedFunction) this.store).invoke(new ClassRequest(classId, value));
    }
    
    public final void insert(RssSource... articles) {
        // Insert and update differ only in the task index, 1 or 2.
        a_2.s((DatabaseHandle) this.target, false, true, new RssSourceTask(this, articles, 1));
    }

    public final void update(RssSource... articles) {
        a_2.s((DatabaseHandle) this.target, false, true, new RssSourceTask(this, articles, 2));
    }

    /** Deletes the sources by their URL. */
    public final void delete(RssSource... sources) {
        // db is set only by the AppDatabase constructor. One prepared statement serves every
        // source and is reset after each step so the next binding starts clean. Try-with-resources
        // closes it even if a step throws. An empty argument list deletes nothing.
        androidx.room.util.DBUtil.performBlocking(db, false, true, connection -> {
            try (androidx.sqlite.SQLiteStatement statement = connection.prepare("delete from rssSources where sourceUrl = ?")) {
                for (RssSource source : sources) {
                    statement.bindText(1, source.getSourceUrl());
                    statement.step();
                    statement.reset();
                }
            }
            return null;
        });
    }

    /**
     * Both memoized functions wrap this object, with indices 0 and 1 choosing what each resolves.
     */
    public RssSourceDao(StorageManager storageManager, ModuleContext context) {
        this.target = storageManager;
        this.helper = context;
        this.extra = storageManager.createMemoizedFunction(new ResolverFunction(this, 0));
        this.store = storageManager.createMemoizedFunction(new ResolverFunction(this, 1));
    }

    /** The database, for the writes that run on it directly. */
    public AppDatabase db;

    public RssSourceDao(
        AppDatabase appDatabase
    ) {
        // db repeats target so delete can reach the database without a cast.
        this.target = appDatabase;
        this.db = appDatabase;

        this.helper = new BookCacheTask(18);
        this.extra = new BookSaveTask(20);
        this.store = new BookSaveTask(21);
    }

    /**
     * target starts as an empty list that the visit methods append to and finish consumes.
     */
    public RssSourceDao(AnnotationLoader loader, Name name, ArgumentCollector collector) {
        this.helper = loader;
        this.extra = name;
        this.store = collector;
        this.target = new ArrayList();
    }
}
