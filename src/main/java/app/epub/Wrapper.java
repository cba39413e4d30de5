/*
 * Packs many unrelated adapters into one class: the int kind set at construction selects the role
 * an instance plays, and target holds the object that role works on. Each method casts target to
 * the type it expects, so an instance must only be used through the methods that match the object
 * it was built with, or the cast throws ClassCastException. Roles include config include
 * resolution, bottom-sheet inset handling, future completer attachment, job factories, a pending
 * request queue, Reed-Solomon error correction, hashed lookup, declaration visitors that build
 * reflective objects, EPUB zip writing and entry reading, lock forwarding and object pooling. Only
 * attachCompleter, create and the int constructor branch on kind.
 */
package app.epub;

import app.account.AccountManager;

import app.context.AppContextHolder;
import views.InsetsListener;
import views.InsetsSnapshot;

import app.arrays.ReaderOwner;

import app.async.AsyncMapper;

import app.audio.AudioApi29;

import app.book.AwaitDeferredCoroutine;
import app.book.EpubBook;
import app.book.ResourceMap;
import app.book.SheetState;

import app.cache.CacheProvider;

import app.callback.Action;

import app.checks.Checks;

import app.collection.LongArrayList;
import app.collection.ObjectStore;

import app.compat.ProxyHolder;

import app.concurrent.ComposeViewNode;

import app.config.ConfigRuntime;
import app.config.ConfigSource;
import app.config.FileSources;
import app.config.Includer;
import app.config.LoadSettings;
import app.config.LookupKey;
import app.config.LookupTable;
import app.config.LookupValue;
import app.config.MissingSource;
import app.config.NameResolver;
import app.config.ParsedSource;

import app.core.SignerCronetBridge;
import app.core.TypedHolder;

import app.declarations.FunctionDecl;
import app.declarations.ScriptEvalCoroutine;

import app.descriptors.ClassDecl;
import app.descriptors.ConstructorDecl;
import app.descriptors.GetterDecl;
import app.descriptors.ModuleDecl;
import app.descriptors.PackageFragmentDecl;
import app.descriptors.PackageViewDecl;
import app.descriptors.PropertyDecl;
import app.descriptors.ReceiverParameterDecl;
import app.descriptors.SetterDecl;
import app.descriptors.TypeAliasDecl;
import app.descriptors.TypeParameterDecl;
import app.descriptors.ValueParameterDecl;

import app.engine.JobListener;
import app.engine.JobSpec;
import app.engine.LoadJob;

import app.errors.Errors;

import app.executor.TaskExecutor;

import app.export.DecodeJobSpec;
import app.export.ResourceUtils;

import app.factory.InstanceFactory;

import app.func.Mapper;

import app.future.ChainedFuture;
import app.future.CombinedListFuture;
import app.future.CompleterAttacher;
import app.future.ToolArgs;

import app.include.IncludeTarget;
import app.include.IncludedObject;

import app.io.ChannelIO;

import app.list.LinkedNodeList;

import app.lock.LockHandle;

import app.log.Logger;

import app.media.AudioApi32;
import app.media.AudioSettings;
import app.media.Unsupported;

import app.misc.BucketChain;
import app.misc.ListNode;

import app.ncx.NcxWriter;

import app.opf.NavDocumentWriter;
import app.opf.OpfWriter;
import app.opf.XmlSerializerFactory;

import app.options.ParseOptions;

import app.parse.ZipArchive;

import app.pool.ObjectPool;

import app.progress.ProgressTracker;

import app.reedsolomon.FieldPolynomial;
import app.reedsolomon.GaloisField;

import app.reflect.ContextProperty;
import app.reflect.MutableContextProperty;
import app.reflect.MutableNoReceiverProperty;
import app.reflect.MutableOneReceiverProperty;
import app.reflect.MutableTwoReceiverProperty;
import app.reflect.NoReceiverProperty;
import app.reflect.OneReceiverProperty;
import app.reflect.ReflectContainer;
import app.reflect.ReflectFunction;
import app.reflect.TwoReceiverProperty;

import app.request.PendingRequest;
import app.request.RequestQueue;

import app.resource.ZipResourceHandle;

import app.search.SearchCallback;

import app.sheet.EdgeToEdgeCallback;
import app.sheet.SheetDialog;

import app.source.SourceKind;

import app.state.StateErrors;

import app.store.CapacityStore;

import app.stream.StreamCopier;

import app.text.TextJoin;

import app.token.StaticToken;

import app.util.CollectionUtils;

import app.zip.ChannelSliceStream;
import app.zip.ZipEntryHeader;

import android.media.AudioAttributes;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import io.legado.app.ui.book.source.debug.BookSourceDebugActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.ag2s.epublib.util.zip.ZipException;

import org.xmlpull.v1.XmlSerializer;

public class Wrapper implements Includer, NameResolver, AccountManager, SearchCallback, InstanceFactory, CompleterAttacher, InsetsListener, AsyncMapper, LockHandle, ScriptEvalCoroutine {
    /**
     * Role code, fixed at construction. attachCompleter and create branch on it, and the int
     * constructor uses it to choose which target to build.
     */
    public final int kind;

    /**
     * Object the current role operates on. It stays null after the two-argument int constructor
     * until a caller assigns it.
     */
    public Object target;

    /**
     * Stores the role code and target as given, so the caller must pair a kind with a matching
     * target type; setCallback uses this with kind 22.
     */
    public Wrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds kind 2 holding a LongArrayList that contains a copy of values, or an empty list when
     * values is null.
     */
    public Wrapper(long[] values) {
        this.kind = 2;

        LongArrayList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongArrayList(copy.length);
            int size = list.size;
            // A negative size means the list is inconsistent, so construction stops through
            // Checks.fail.
            if (size < 0) {
                Checks.fail("");
                throw null;
            }
            // Nothing is inserted for an empty input array. Otherwise the backing array grows to
            // the larger of the required length and one and a half times its current length; for
            // example, 10 slots that need 12 become 15.
            if (copy.length != 0) {
                int required = copy.length + size;
                long[] content = list.values;
                if (content.length < required) {
                    content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                    list.values = content;
                }
                int currentSize = list.size;
                // The existing tail is moved with copyInto only when the insertion index differs
                // from the current size.
                if (size != currentSize) {
                    ReaderOwner.copyInto(content, content, copy.length + size, size, currentSize);
                }
                // The new values are copied in at the insertion index, and only then does the size
                // grow by their count.
                ReaderOwner.copyInto(copy, content, size, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new LongArrayList();
        }
        this.target = list;
    }

    /**
     * Replaces the dialog's edge-to-edge sheet callback with one built from the new insets. The
     * old callback is removed first so repeated inset passes don't pile up callbacks on the
     * behavior, and the new one is added only if it isn't already registered. The insets are
     * returned unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        SheetDialog dialog = (SheetDialog) this.target;
        EdgeToEdgeCallback oldCallback = dialog.edgeCallback;
        if (oldCallback != null) {
            dialog.behavior.callbacks.remove(oldCallback);
        }
        EdgeToEdgeCallback newCallback = new EdgeToEdgeCallback(dialog.container, insets);
        dialog.edgeCallback = newCallback;
        newCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
        EdgeToEdgeCallback current = dialog.edgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        if (!arrayList.contains(current)) {
            arrayList.add(current);
        }
        return insets;
    }

    /**
     * Stores the completer on the target future once. A second call fails checkState because the
     * completer field is no longer null. Kind 11 treats target as a ChainedFuture, and any other
     * kind as a CombinedListFuture. The return value is a label string.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        switch (this.kind) {
            case 11:
                {
                    ChainedFuture chain = (ChainedFuture) this.target;
                    CollectionUtils.checkState("The result can only set once!", chain.completer == null);
                    chain.completer = completer;
                    return "FutureChain[" + chain + "]";
                }
            default:
                {
                    CombinedListFuture listFuture = (CombinedListFuture) this.target;
                    CollectionUtils.checkState("The result can only set once!", listFuture.completer == null);
                    listFuture.completer = completer;
                    return "ListFuture[" + this + "]";
                }
        }
    }

    /**
     * Factory that makes a new object on each call. Kind 18 builds one from the decode spec's
     * cache provider and pool. Any other kind builds a LoadJob from the job spec's four executors,
     * its two listeners and its pool.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 18:
                DecodeJobSpec decodeSpec = (DecodeJobSpec) this.target;
                return new com.bumptech.glide.load.engine.a_2((CacheProvider) decodeSpec.cacheProvider, (SignerCronetBridge) decodeSpec.pool);
            default:
                JobSpec jobSpec = (JobSpec) this.target;
                return new LoadJob((TaskExecutor) jobSpec.diskCacheExecutor, (TaskExecutor) jobSpec.sourceExecutor,
                        (TaskExecutor) jobSpec.sourceUnlimitedExecutor, (TaskExecutor) jobSpec.animationExecutor,
                        (JobListener) jobSpec.jobListener, (JobListener) jobSpec.resourceListener, (SignerCronetBridge) jobSpec.pool);
        }
    }

    /**
     * Maps the input through the target mapper on the calling thread and passes the result to
     * ToolArgs.completed.
     */
    @Override
    public ComposeViewNode apply(Object obj) {
        return ToolArgs.completed(((Mapper) this.target).map(obj));
    }

    /**
     * When a delegate includer is set, the call goes to it. Otherwise the file is parsed from its
     * path with the context's parse options, and the parsed document's root is returned.
     */
    @Override
    public IncludedObject includeFile(TypedHolder context, File file) {
        Includer delegate = (Includer) this.target;
        if (delegate != null) {
            return delegate.includeFile(context, file);
        }
        ParseOptions sourcePos = (ParseOptions) context.options;
        LoadSettings settings = ConfigRuntime.settings;
        ParsedSource childCss = (ParsedSource) FileSources.open(new SourceKind(2), file.getPath(), sourcePos);
        return childCss.document.root;
    }

    /**
     * Handles a submitted query by clearing focus from the search view, hiding help, and starting
     * a debug run with the query. A null query is replaced by a fixed default key. The method
     * returns true.
     */
    @Override
    public boolean onQuerySubmit(String str) {
        BookSourceDebugActivity activity = (BookSourceDebugActivity) this.target;
        int counter = BookSourceDebugActivity.counter;
        activity.getSearchView().clearFocus();
        activity.setHelpVisible(false);
        if (str == null) {
            str = "我的";
        }
        activity.startDebug(str);
        return true;
    }

    /**
     * Wraps the action in a new kind 22 Wrapper before storing it as the pending request's
     * callback.
     */
    public void setCallback(Action callback) {
        ((PendingRequest) this.target).callback = new Wrapper(callback, 22);
    }

    /**
     * Resolves the title from a string resource id through the application context at the time of
     * the call.
     */
    public void setTitleFromRes(int i) {
        ((PendingRequest) this.target).title = AppContextHolder.getContext().getString(i);
    }

    /**
     * Moves the target request to the top of the shared pending stack, or pushes it if it is
     * absent. The top entry is then popped and posted for display when no request is current, or
     * when the current one was shown more than 5000 ms ago. The stack is created on first use.
     * Example: with pending [a, b, c] and task a, the swap gives [c, b, a], so a is popped next.
     */
    public void postNextPending() {
        PendingRequest task = (PendingRequest) this.target;
        Stack pending = RequestQueue.pending;
        if (pending == null) {
            pending = new Stack<>();
            RequestQueue.pending = pending;
        }
        // indexOf uses equals, so a request that is already queued is moved rather than
        // duplicated.
        int indexOf = pending.indexOf(task);
        if (indexOf >= 0) {
            int last = pending.size() - 1;
            if (indexOf != last) {
                Collections.swap(RequestQueue.pending, indexOf, last);
            }
        } else {
            pending.push(task);
        }
        if (!pending.empty()) {
            PendingRequest current = RequestQueue.current;
            // show the next request once nothing is shown or the current one is older than 5 s
            if (current == null || System.currentTimeMillis() - current.shownAt > 5000L) {
                RequestQueue.current = (PendingRequest) pending.pop();
                RequestQueue.handler.post(RequestQueue.showNext);
            }
        }
    }

    /**
     * Appends the given names to the request's items in argument order; the argument array is
     * copied before the list is built.
     */
    public void addSources(String... packageNames) {
        PendingRequest request = (PendingRequest) this.target;
        String[] strArr = Arrays.copyOf(packageNames, packageNames.length);
        request.items.addAll(CollectionUtils.listOf(Arrays.copyOf(strArr, strArr.length)));
    }

    // Reed-Solomon decoding: syndromes, Euclidean algorithm, error locations and magnitudes
    public int correctErrors(int twoS, int[] received) throws ReedSolomonException {
        // Corrects received in place and returns the number of corrected symbols, or 0 when every
        // syndrome is zero; twoS is the number of check symbols. An empty received array goes to
        // Errors.fail.
        GaloisField field = (GaloisField) this.target;
        if (received.length != 0) {
            int length = received.length;
            int[] coefficients;
            // Leading zero coefficients are stripped so that the first entry is the highest
            // nonzero term, and an all-zero input becomes the single coefficient 0. For example,
            // [0, 0, 5, 3] becomes [5, 3].
            if (length > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int count = length - firstNonZero;
                    coefficients = new int[count];
                    System.arraycopy(received, firstNonZero, coefficients, 0, count);
                }
            } else {
                coefficients = received;
            }
            // Syndrome i is the polynomial evaluated at expTable[generatorBase + i]. The syndromes
            // are stored in reverse order, so the last slot holds i = 0.
            int[] syndromes = new int[twoS];
            boolean noError = true;
            for (int i = 0; i < twoS; i++) {
                int evaluationPoint = field.expTable[field.generatorBase + i];
                int localSum;
                // At point 0 the value is the constant term. At point 1 it is the XOR of all
                // coefficients, since field addition is XOR. At any other point Horner's rule is
                // used.
                if (evaluationPoint == 0) {
                    localSum = coefficients[coefficients.length - 1];
                } else if (evaluationPoint == 1) {
                    localSum = 0;
                    for (int coefficient : coefficients) {
                        GaloisField standardField = GaloisField.STANDARD;
                        localSum ^= coefficient;
                    }
                } else {
                    localSum = coefficients[0];
                    for (int j = 1; j < coefficients.length; j++) {
                        localSum = field.multiply(evaluationPoint, localSum) ^ coefficients[j];
                    }
                }
                syndromes[twoS - 1 - i] = localSum;
                if (localSum != 0) {
                    noError = false;
                }
            }
            if (noError) {
                return 0;
            }
            // Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial, keeping
            // the one of larger degree as the dividend.
            FieldPolynomial remainder = new FieldPolynomial(field, syndromes);
            FieldPolynomial divisor = field.buildMonomial(twoS, 1);
            FieldPolynomial zero = field.zero;
            if (divisor.degree() >= remainder.degree()) {
                FieldPolynomial swap = divisor;
                divisor = remainder;
                remainder = swap;
            }
            FieldPolynomial t = field.one;
            FieldPolynomial tLast = zero;
            // The loop stops once the remainder degree falls below twoS / 2; for twoS = 4, it
            // stops at degree 1 or less.
            while (divisor.degree() * 2 >= twoS) {
                if (divisor.isZero()) {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
                // Inverse of the divisor's leading coefficient, reused by every long-division step
                // in this round.
                int dltInverse = field.inverse(divisor.coefficient(divisor.degree()));
                FieldPolynomial quotient = zero;
                int degreeDiff;
                int scale;
                // Long division. Each pass cancels the remainder's leading term by adding a
                // shifted, scaled copy of the divisor, and adds the same monomial to the quotient.
                for (; remainder.degree() >= divisor.degree() && !remainder.isZero();
                        remainder = remainder.plus(divisor.timesMonomial(degreeDiff, scale))) {
                    degreeDiff = remainder.degree() - divisor.degree();
                    scale = field.multiply(remainder.coefficient(remainder.degree()), dltInverse);
                    quotient = quotient.plus(field.buildMonomial(degreeDiff, scale));
                }
                // The Bezout coefficient is updated as t_new = quotient * t + t_last, where plus
                // also serves as subtraction in characteristic 2.
                FieldPolynomial nextT = quotient.times(t).plus(tLast);
                if (remainder.degree() >= divisor.degree()) {
                    StateErrors.raise("Division algorithm failed to reduce polynomial? r: ", remainder, ", rLast: ", divisor);
                    return 0;
                }
                // Shifts the pair for the next round: the old divisor becomes the dividend and the
                // reduced remainder becomes the divisor.
                FieldPolynomial swap = remainder;
                remainder = divisor;
                divisor = swap;
                tLast = t;
                t = nextT;
            }
            // Dividing by sigmaTilde(0) makes sigma's constant term 1. A zero there has no
            // inverse, so decoding stops with an exception.
            int sigmaTildeAtZero = t.coefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
            FieldPolynomial[] sigmaOmega = new FieldPolynomial[2];
            int inverse = field.inverse(sigmaTildeAtZero);
            sigmaOmega[0] = t.scale(inverse);
            // The error evaluator omega is the last remainder, scaled by the same inverse as
            // sigma.
            sigmaOmega[1] = divisor.scale(inverse);
            FieldPolynomial sigma = sigmaOmega[0];
            FieldPolynomial omega = sigmaOmega[1];
            int numErrors = sigma.degree();
            int[] errorLocations;
            // With one error, sigma is 1 + c·x, whose root is 1/c. The error location is therefore
            // the inverse of that root, c itself, read straight from the x coefficient without a
            // search.
            if (numErrors == 1) {
                errorLocations = new int[]{sigma.coefficient(1)};
            } else {
                // Tries each nonzero field element i and records inverse(i) for every root,
                // stopping after numErrors roots. Finding fewer roots than the degree of sigma
                // means the errors can't be located.
                errorLocations = new int[numErrors];
                int found = 0;
                for (int i = 1; i < field.size && found < numErrors; i++) {
                    if (sigma.evaluateAt(i) == 0) {
                        errorLocations[found] = field.inverse(i);
                        found++;
                    }
                }
                if (found != numErrors) {
                    throw new ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            int count = errorLocations.length;
            int[] errorMagnitudes = new int[count];
            // Forney's formula: the magnitude is omega(Xi^-1) divided by the product, over j != i,
            // of (1 + Xj·Xi^-1). It gets an extra factor of Xi^-1 when generatorBase is nonzero.
            for (int i = 0; i < count; i++) {
                int xiInverse = field.inverse(errorLocations[i]);
                int denominator = 1;
                for (int j = 0; j < count; j++) {
                    if (i != j) {
                        int term = field.multiply(errorLocations[j], xiInverse);
                        // 1 + term in a field of characteristic 2
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                if (field.generatorBase != 0) {
                    errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
                }
            }
            // Each magnitude is XORed in at index last - log(location), counted from the end of
            // received. For example, with 10 symbols, a location whose log is 3 corrects index 6.
            // A location of 0 has no logarithm and goes to Errors.fail, and a negative index
            // throws.
            int index = 0;
            while (index < errorLocations.length) {
                int last = received.length - 1;
                int location = errorLocations[index];
                if (location != 0) {
                    int position = last - field.logTable[location];
                    if (position < 0) {
                        throw new ReedSolomonException("Bad error location");
                    }
                    received[position] ^= errorMagnitudes[index];
                    index++;
                    continue;
                }
                Errors.fail();
                return 0;
            }
            return errorLocations.length;
        }
        Errors.fail();
        return 0;
    }

    /**
     * Hashed lookup in the table's bucket array. The index is |hash % length|, which stays in
     * 0..length-1 even for negative hashes; for example, hash -7 with 4 buckets gives 3. Returns
     * null for a table with no buckets or an empty bucket.
     */
    public LookupValue lookup(LookupKey key) {
        LookupTable targetTable = (LookupTable) this.target;
        BucketChain[] chain = targetTable.buckets;
        Object obj = null;
        if (chain.length == 0) {
            return null;
        }
        int index = Math.abs(key.hashCode() % targetTable.buckets.length);
        BucketChain head = chain[index];
        if (head != null) {
            obj = head.find(key);
        }
        return (LookupValue) obj;
    }

    /**
     * Text changes are ignored; only onQuerySubmit reacts to the search view.
     */
    @Override
    public void onText(String str) {
    }

    /**
     * Links node after the current tail and makes it the new tail. The tail must be non-null, so
     * the list needs at least one node before this is called.
     */
    public void insertNode(ListNode node) {
        LinkedNodeList list = (LinkedNodeList) this.target;
        ListNode last = list.tail;
        last.next = node;
        node.previous = last;
        list.tail = node;
    }

    /**
     * Constructors, setters and getters are all turned into reflective functions through
     * visitFunction, with the same target container.
     */
    @Override
    public Object visitConstructor(ConstructorDecl visitor, Object obj) {
        return visitFunction(visitor, obj);
    }

    @Override
    public Object visitSetter(SetterDecl visitor, Object obj) {
        return visitFunction(visitor, obj);
    }

    /**
     * Classes, type parameters, package views, modules, receiver and value parameters, type
     * aliases and package fragments all yield null. Only functions and properties become
     * reflective objects.
     */
    @Override
    public Object visitClass(ClassDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeParameter(TypeParameterDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitModule(ModuleDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitReceiverParameter(Object visitor, ReceiverParameterDecl obj) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDecl visitor, Object obj) {
        return null;
    }

    /**
     * Chooses the reflective property class from isVar and the receiver count. Any context
     * receiver selects the context variant; otherwise the count is 0, 1 or 2, from the dispatch
     * and extension receivers. For example, a val with both receivers becomes a
     * TwoReceiverProperty, and a var with neither becomes a MutableNoReceiverProperty.
     */
    @Override
    public Object visitProperty(PropertyDecl descriptor, Object obj) {
        ReflectContainer container = (ReflectContainer) this.target;
        Collection collection = descriptor.contextReceivers();
        // -1 when context receivers are present, otherwise the number of receivers
        int receiverCount;
        if (!collection.isEmpty()) {
            receiverCount = -1;
        } else {
            receiverCount = (descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver != null ? 1 : 0);
        }
        if (descriptor.isVar) {
            if (receiverCount == -1) {
                return new MutableContextProperty(container, descriptor);
            }
            if (receiverCount == 0) {
                return new MutableNoReceiverProperty(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutableOneReceiverProperty(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutableTwoReceiverProperty(container, descriptor);
            }
        } else {
            if (receiverCount == -1) {
                return new ContextProperty(container, descriptor);
            }
            if (receiverCount == 0) {
                return new NoReceiverProperty(container, descriptor);
            }
            if (receiverCount == 1) {
                return new OneReceiverProperty(container, descriptor);
            }
            if (receiverCount == 2) {
                return new TwoReceiverProperty(container, descriptor);
            }
        }
        Unsupported.reject(descriptor, "Unsupported property: ");
        return null;
    }

    /**
     * Wraps any function-like declaration together with the target container into a new
     * ReflectFunction.
     */
    @Override
    public Object visitFunction(FunctionDecl r2, Object obj) {
        return new ReflectFunction((ReflectContainer) this.target, r2);
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDecl visitor, Object obj) {
        return null;
    }

    @Override
    public Object visitGetter(GetterDecl visitor, Object obj) {
        return visitFunction(visitor, obj);
    }

    /**
     * Writes the book as an EPUB zip in a fixed order. It writes the stored mimetype entry first,
     * then META-INF/container.xml pointing at OEBPS/content.opf, then a regenerated table of
     * contents and every resource under OEBPS/, and finally the OPF package document. Progress is
     * reported through the target tracker as it goes.
     */
    public void writeEpub(EpubBook book, BufferedOutputStream outStream) throws IOException {
        ProgressTracker parentContext = (ProgressTracker) this.target;
        ProxyHolder outErr = (ProxyHolder) parentContext.listener;
        if (outErr != null) {
        }

        // Adds the resource count to the tracker total before the table of contents is
        // regenerated; for example, a default total of 3 plus 10 resources gives 13.
        int counter = parentContext.total;

        counter += book.resources.byHref.size();
        parentContext.total = counter;
        ZipOutputStream zos = new ZipOutputStream(outStream);
        // The mimetype entry is stored rather than deflated. ZipOutputStream requires the size and
        // CRC to be set before putNextEntry for stored entries, which is why they are computed
        // from the bytes first.
        ZipEntry zipEntry = new ZipEntry("mimetype");
        zipEntry.setMethod(0);
        byte[] magic = SheetState.epubType.value.getBytes();
        zipEntry.setSize((long) magic.length);
        CRC32 newCrc = new CRC32();
        newCrc.update(magic);
        zipEntry.setCrc(newCrc.getValue());
        zos.putNextEntry(zipEntry);
        zos.write(magic);
        zos.putNextEntry(new ZipEntry("META-INF/container.xml"));
        // The writer is flushed but not closed, because closing it would also close the zip stream
        // that later entries still need.
        OutputStreamWriter out = new OutputStreamWriter(zos);
        out.write("<?xml version=\"1.0\"?>\n");
        out.write("<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">\n");
        out.write("\t<rootfiles>\n");
        out.write("\t\t<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>\n");
        out.write("\t</rootfiles>\n");
        out.write("</container>");
        out.flush();

        try {
            // Builds a nav document for version 3.x books and an NCX for others. It then drops the
            // previous table of contents resource by its href and registers the new one. Any
            // failure is logged, and writing continues with whatever resources are present.
            AwaitDeferredCoroutine tocItem = book.version.startsWith("3.") ? NavDocumentWriter.createNav(book) : NcxWriter.createNcx(book);

            AwaitDeferredCoroutine oldTocItem = (AwaitDeferredCoroutine) book.spine.tocResource;
            if (oldTocItem != null) {
                ResourceMap allResources = book.resources;
                String tocHref = oldTocItem.href;

                AwaitDeferredCoroutine removed = (AwaitDeferredCoroutine) allResources.byHref.remove(tocHref);
            }

            book.spine.tocResource = tocItem;
            book.resources.add(tocItem);
        } catch (Exception e2) {
            Logger.error("gr.d", "Error writing table of contents: " + e2.getClass().getName() + ": " + e2.getMessage(), e2);
        }

        // Progress restarts at 1 and advances once per map entry, including null entries, which
        // are skipped without writing anything.
        parentContext.setCurrent(1);
        for (AwaitDeferredCoroutine item : (Collection<AwaitDeferredCoroutine>) book.resources.byHref.values()) {
            if (item != null) {
                // A resource that fails to open or copy is logged, and the loop moves on to the
                // next one.
                try {
                    zos.putNextEntry(new ZipEntry("OEBPS/" + item.href));
                    try (InputStream inputStream = item.openStream()) {
                        StreamCopier.copy(inputStream, zos);
                    }
                } catch (Exception e3) {
                    Logger.error("gr.d", e3.getMessage(), e3);
                }
            }
            parentContext.setCurrent(parentContext.current + 1);
        }
        // The package document is written after the resources and after the new table of contents
        // item was added to book.resources. writeManifest also receives this Wrapper.
        zos.putNextEntry(new ZipEntry("OEBPS/content.opf"));
        XmlSerializer xmlSerializer = XmlSerializerFactory.create(zos);
        try {
            xmlSerializer.startDocument("UTF-8", Boolean.FALSE);
            xmlSerializer.setPrefix("", "http://www.idpf.org/2007/opf");
            xmlSerializer.setPrefix("dc", "http://purl.org/dc/elements/1.1/");
            xmlSerializer.startTag("http://www.idpf.org/2007/opf", "package");
            xmlSerializer.attribute("", "version", book.version);
            xmlSerializer.attribute("", "unique-identifier", "duokan-book-id");
            OpfWriter.writeMetadata(book, xmlSerializer);
            OpfWriter.writeManifest(book, this, xmlSerializer);
            OpfWriter.writeSpine(book, xmlSerializer);
            OpfWriter.writeGuide(book, xmlSerializer);
            xmlSerializer.endTag("http://www.idpf.org/2007/opf", "package");
            xmlSerializer.endDocument();
            xmlSerializer.flush();
        } catch (IOException e4) {
            e4.printStackTrace();
            throw e4;
        }
        // This flush makes sure buffered bytes reach the zip before close.
        xmlSerializer.flush();
        parentContext.setCurrent(parentContext.current + 1);
        // Closing the zip writes its central directory, so the final progress step is reported
        // only after the archive is complete.
        zos.close();
        parentContext.setCurrent(parentContext.current + 1);
        ProxyHolder outErr2 = (ProxyHolder) parentContext.listener;
        if (outErr2 != null) {
        }
    }

    /**
     * Opens a stream over one entry's data. The entry is looked up by name in the archive's entry
     * map, and its local header is read from the shared channel and checked against that record.
     * The data starts at offset + 30 + name length + extra length; for example, an entry at offset
     * 100 with a 9-byte name and no extra field starts at 139. An unknown name goes to
     * Errors.failMissing.
     */
    public InputStream openStream(ZipResourceHandle handle) throws IOException {
        ZipArchive zFile = (ZipArchive) this.target;
        ZipEntryHeader fileHeader = (ZipEntryHeader) handle.header;
        HashMap mfiles = zFile.entries();
        String localFileName = fileHeader.name;
        ZipEntryHeader header = (ZipEntryHeader) mfiles.get(localFileName);
        if (header == null) {
            Errors.failMissing(localFileName);
            return null;
        }
        long fileOffset;
        // The channel position is shared, so positioning and the header read are synchronized on
        // the channel so that concurrent opens can't move it in between.
        synchronized ((FileChannel) zFile.channel) {
            ((FileChannel) zFile.channel).position(header.offset);
            FileChannel channel = (FileChannel) zFile.channel;
            byte[] buffer = (byte[]) zFile.buffer;
            ChannelIO.readFully(channel, buffer, buffer.length);
            // local file header signature
            if (ZipArchive.readInt(0, (byte[]) zFile.buffer) != 67324752) {
                throw new ZipException("Wrong Local header signature: " + (String) zFile.name);
            }
            // The compression method at byte 8 and the name length at byte 26 must match the
            // record, or the entry is refused.
            if (header.method != ZipArchive.readShort(8, (byte[]) zFile.buffer)) {
                throw new ZipException("Compression method mismatch: " + (String) zFile.name);
            }
            if (header.nameLength != ZipArchive.readShort(26, (byte[]) zFile.buffer)) {
                throw new ZipException("file name length mismatch: " + (String) zFile.name);
            }
            int headerTail = header.nameLength + ZipArchive.readShort(28, (byte[]) zFile.buffer);
            fileOffset = header.offset + 30 + headerTail;
        }
        short compressionMethod = header.method;
        // The slice is given the stored size, masked to unsigned 32 bits, only when bit 1 of the
        // flags is set; otherwise its length is passed as -1.
        InputStream inputStream = new BufferedInputStream(new ChannelSliceStream((FileChannel) zFile.channel, fileOffset,
                (header.flags & 2) != 0 ? header.size & 0xffffffffL : -1L));
        // Method 0 returns the raw bytes. Method 8 is inflated with nowrap set, because zip data
        // carries no zlib header. Any other method throws.
        if (compressionMethod != 0) {
            if (compressionMethod != 8) {
                throw new ZipException(TextJoin.join("Unknown compression method ", compressionMethod));
            }
            return new InflaterInputStream(inputStream, new Inflater(true));
        }
        return inputStream;
    }

    /**
     * Delegates to the target includer with no fallback, unlike the include methods that check for
     * a null delegate.
     */
    @Override
    public IncludedObject include(TypedHolder context, String key) {
        return ((Includer) this.target).include(context, key);
    }

    /**
     * Resolves href relative to the context's source, with a trace message when tracing is
     * enabled. If nothing is found, a MissingSource carrying the not-found message is returned
     * instead of null.
     */
    @Override
    public IncludeTarget resolveName(String href, ParseOptions sourcePos) {
        ConfigSource reso = (ConfigSource) ((TypedHolder) this.target).source;
        if (ConfigRuntime.traceEnabled()) {
            ConfigRuntime.trace("Looking for '" + href + "' relative to " + reso);
        }
        IncludeTarget include = reso.relativeTo(href);
        if (include != null) {
            return include;
        }
        String absoluteLog = ResourceUtils.concatThree("include was not found: '", href, "'");
        StaticToken token = ConfigSource.token;
        return new MissingSource(href, absoluteLog, sourcePos);
    }

    /**
     * When no delegate is set, the named resources are loaded with the context's parse options
     * instead.
     */
    @Override
    public IncludedObject includeResources(TypedHolder context, String str) {
        Includer delegate = (Includer) this.target;
        if (delegate != null) {
            return delegate.includeResources(context, str);
        }
        return com.typesafe.config.a_2.a(str, (ParseOptions) context.options).a;
    }

    /**
     * When no delegate is set, the URL is parsed directly with the context's options, and the
     * document root is returned.
     */
    @Override
    public IncludedObject includeUrl(TypedHolder context, URL url) {
        Includer delegate = (Includer) this.target;
        if (delegate != null) {
            return delegate.includeUrl(context, url);
        }
        return ConfigSource.fromUrl(url, (ParseOptions) context.options).parse().document.root;
    }

    @Override
    public Includer asIncluder() {
        return this;
    }

    /**
     * Forwards to the target ReentrantLock. Calling unlock from a thread that doesn't hold the
     * lock throws IllegalMonitorStateException.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }

    /**
     * Builds kind 15 holding AudioAttributes with a fixed content type, flags and usage. The API
     * 29 capture policy and the API 32 spatialization settings are applied only when the device
     * SDK is at least that level.
     */
    public Wrapper(AudioSettings settings) {
        this.kind = 15;

        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            AudioApi29.applyCapturePolicy(builder);
        }
        if (sdk >= 32) {
            AudioApi32.applySpatialBehavior(builder);
            AudioApi32.applyContentSpatialized(builder);
        }
        this.target = builder.build();
    }

    /**
     * Creates the default target for the given kind. Kinds 9, 17 and 23 get a fresh CapacityStore,
     * ObjectStore or PendingRequest, and any other kind gets a progress tracker set to 0 of 3.
     */
    public Wrapper(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.target = new CapacityStore(2);
                return;
            case 17:
                this.target = new ObjectStore();
                return;
            case 23:
                this.target = new PendingRequest();
                return;
            default:
                ProgressTracker tracker = new ProgressTracker(6);
                tracker.current = 0;
                this.target = tracker;
                tracker.total = 3;
                return;
        }
    }

    /**
     * Sets only the kind. Target stays null, so every method that dereferences it fails until a
     * target is assigned.
     */
    public Wrapper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * obtain and recycle are both synchronized on this Wrapper, so calls made through it never run
     * concurrently on one instance.
     */
    public synchronized Object acquire() {
        return ((ObjectPool) this.target).obtain();
    }

    @Override
    public synchronized void recycle(Object obj) {
        ((ObjectPool) this.target).recycle(obj);
    }
}
