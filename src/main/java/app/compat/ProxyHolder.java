/*
 * Bundles many unrelated jobs behind one object: a constructor picks an integer kind and stores a
 * matching delegate, and the methods cast that delegate to the one type they work on. A method
 * called on a holder built for another kind fails at its cast, unless the delegate is null. The
 * jobs fall into groups: UTF-8 JSON text output into a SegmentBuffer, and barcode geometry on a
 * BitGrid, where estimateModuleSize relies on measureRunBothWays, which relies on measureRun.
 * Others are animation specs built by the ValueVector constructor and read back through get,
 * velocity and image-plane accessors, media metadata puts, class-descriptor lookup and
 * bottom-navigation handling.
 */
package app.compat;

import strings.StringUtils;

import android.media.Image;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.fragment.app.Fragment;

import animation.AnimationDefaults;
import animation.DefaultSpecs;
import animation.FloatSpec;
import animation.SpecProvider;
import animation.SpringFloatSpec;
import animation.ValueVector;
import animation.VectorSpec;

import app.subtitle.CueTimeline;
import app.subtitle.SubtitleHandle;

import binding.MainBinding;

import bits.BitGrid;

import bookshelf.BookshelfFragment;

import buffer.BufferSegment;
import buffer.BufferUtf8;
import buffer.Digits;
import buffer.SegmentBuffer;

import camera.CameraOptions;
import camera.OptionsHolder;

import checks.Requirements;

import classifier.ClassifierDesc;

import collection.CompactMap;

import collections.ArrayUtils;
import collections.CollectionUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.zxing.NotFoundException;
import com.moread.reader.R;

import config.AppSettings;

import app.context.AppContextHolder;

import descriptor.ClassDesc;

import detector.AlignmentMark;
import detector.AlignmentScanner;
import detector.FinderCenter;

import discovery.DiscoveryListFragment;
import discovery.DiscoveryPageFragment;

import errors.ErrorReporter;

import fling.FlingFriction;
import fling.FlingInflexion;
import fling.FlingState;

import geometry.GeometryMath;

import io.legado.app.ui.main.MainActivity;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javaclass.JavaClassRef;

import javascope.JavaClassFinder;
import javascope.JavaPackageFragment;

import json.JsonCharSource;
import json.JsonEscapes;
import json.JsonTextWriter;
import json.StreamCharReader;

import lookup.LookupSource;

import menu.MenuCallback;

import names.QualifiedName;

import navigation.ItemSelectedListener;

import pack.VelocityPacker;

import packages.PackageProvider;

import prefs.PrefUtils;

import kotlin.reflect.KProperty;

import quirks.DeviceQuirkRegistry;

import scope.ClassifierScope;

import search.QueryTextListener;

import sequences.SequenceUtils;

import spec.FloatVectorSpec;

import text.TextEncodings;

import unit.PackedVelocity;
import unit.ScreenDensity;

import util.SizedRegistry;

import velocity.AxisVelocityTracker;
import velocity.PointerVelocityTracker;

// Holds one delegate object whose type depends on kind; each member casts it to the type it works on.
public class ProxyHolder implements SubtitleHandle, MenuCallback, JsonCharSource, QueryTextListener, OptionsHolder, SpecProvider, VectorSpec, JsonTextWriter {
    /**
     * Chooses the delegate type in the constructors. get also branches on it, treating 22 as an
     * array of specs and 23 as one shared spec.
     */
    public final int kind;
    /**
     * Public and mutable. Every constructor sets it except kind 19 of the int-only constructor,
     * where it stays null.
     */
    public Object delegate;

    /**
     * Creates a new or registry-provided delegate per kind. Any kind not listed here, including
     * kinds other constructors use, falls to the default and receives the small-display quirk from
     * DeviceQuirkRegistry.
     */
    public ProxyHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 5:
                this.delegate = new PointerVelocityTracker();
                return;
            case 6:
                this.delegate = new SizedRegistry(22);
                return;
            case 14:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 18:
                this.delegate = new Bundle();
                return;
            case 19:
                return;
            case 23:
                this.delegate = new SpringFloatSpec();
                return;
            case 26:
                this.delegate = new CopyOnWriteArrayList<>();
                return;
            default:
                this.delegate = (SmallDisplaySizeQuirk) DeviceQuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    /**
     * endVelocity, valueAtNanos, durationNanos and velocityAtNanos all forward unchanged to a
     * FloatVectorSpec delegate, such as the one the ValueVector constructor builds for kind 25.
     */
    @Override
    public ValueVector endVelocity(ValueVector timestamp0, ValueVector value0, ValueVector timestamp1) {
        return ((FloatVectorSpec) this.delegate).endVelocity(timestamp0, value0, timestamp1);
    }

    @Override
    public void writeQuoted(String text) {
        // Calling getClass on a null text throws NullPointerException before any byte reaches the
        // buffer; write does the same.
        text.getClass();
        // Writes code point 34 before and after the text and copies the text in bulk spans. A span
        // breaks only at a character that has a non-null entry in JsonEscapes.replacements, and
        // characters at or above the table length are never replaced. For a three-character text
        // whose middle character has a replacement, the loop writes character 0, then the
        // replacement, and sets start to 2; the final flush then writes character 2.
        SegmentBuffer sink = (SegmentBuffer) this.delegate;
        BufferUtf8.writeCodePoint(sink, 34);
        int length = text.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char ch = text.charAt(index);
            String[] replacements = JsonEscapes.replacements;
            if (ch < replacements.length && replacements[ch] != null) {
                // Flushes the pending unreplaced span [start, index) before the replacement so
                // output order matches input order.
                BufferUtf8.writeUtf8(sink, text, start, index);
                String replacement = replacements[ch];
                replacement.getClass();
                BufferUtf8.writeUtf8(sink, replacement, 0, replacement.length());
                start = index + 1;
            }
        }
        // Writes whatever follows the last replaced character, or the whole text if nothing was
        // replaced.
        BufferUtf8.writeUtf8(sink, text, start, text.length());
        BufferUtf8.writeCodePoint(sink, 34);
    }

    @Override
    public void write(String text) {
        text.getClass();
        BufferUtf8.writeUtf8((SegmentBuffer) this.delegate, text, 0, text.length());
    }

    /**
     * Each measureRunBothWays length is divided by 7, so two valid lengths are averaged by
     * dividing their sum by 14. If one is NaN, only the other counts. Forward 21 and backward 28
     * give 49 / 14 = 3.5, forward NaN and backward 21 give 3, and both NaN give NaN.
     */
    public float estimateModuleSize(FinderCenter aCenter, FinderCenter bCenter) {
        int aX = (int) aCenter.x;
        int aY = (int) aCenter.y;
        int bX = (int) bCenter.x;
        int bY = (int) bCenter.y;
        float forward = measureRunBothWays(aX, aY, bX, bY);
        // The backward measurement starts at the second center and runs toward the first, so each
        // center serves once as the origin.
        float backward = measureRunBothWays((int) bCenter.x, bY, (int) aCenter.x, aY);
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    /**
     * Both packed components of maximumVelocity must be above zero, otherwise Requirements.fail is
     * called with the formatted value. The x and y trackers each calculate a velocity using their
     * own component as the limit, and VelocityPacker packs the two results back into one long.
     */
    public long computeVelocity(long maximumVelocity) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.delegate;
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0F) || !(PackedVelocity.getY(maximumVelocity) > 0.0F)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=".concat(PackedVelocity.format(maximumVelocity)));
        }
        return VelocityPacker.of(((AxisVelocityTracker) tracker.xTracker).calculateVelocity(PackedVelocity.getX(maximumVelocity)), ((AxisVelocityTracker) tracker.yTracker).calculateVelocity(PackedVelocity.getY(maximumVelocity)));
    }

    /**
     * Searches a window of allowanceFactor times moduleSize pixels on each side of the estimate,
     * clipped to the grid. It gives up at once if a clipped side is smaller than 3 modules. With
     * moduleSize 4, allowanceFactor 4 and estimatedX 10 on a 100-wide grid: allowance is 16, left
     * is 0, and searchWidth is min(99, 26) - 0 = 26, which passes the minimum of 12.
     */
    public AlignmentMark findAlignmentMark(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitGrid grid = (BitGrid) this.delegate;
        int searchWidth = Math.min(grid.width - 1, estimatedX + allowance) - left;
        float minimumSize = 3.0F * moduleSize;
        if (searchWidth < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(grid.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitGrid image = (BitGrid) this.delegate;
        AlignmentScanner scanner = new AlignmentScanner(image, left, top, searchWidth, searchHeight, moduleSize);
        int startX = scanner.startX;
        int maxX = scanner.width + startX;
        int height = scanner.height;
        int middleY = height / 2 + scanner.startY;
        // The three counters hold the lengths of an unset, set, unset run of pixels in the current
        // row and are zeroed at the start of every row.
        int[] stateCount = new int[3];
        // Rows are scanned outward from the middle, alternating below and above.
        for (int rowIndex = 0; rowIndex < height; rowIndex++) {
            // rowIndex 0, 1, 2, 3, 4 gives offsets 0, -1, +1, -2, +2 from middleY, so rows closest
            // to the estimate are tried first.
            int y = ((rowIndex & 1) == 0 ? (rowIndex + 1) / 2 : -((rowIndex + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x;
            // Unset pixels at the left edge are skipped so the first counted run begins at a set
            // pixel.
            for (x = startX; x < maxX && !image.get(x, y); x++) {
            }
            int currentState = 0;
            // A set pixel extends the middle run in state 1 and opens it in state 0. In state 2 it
            // closes the unset-set-unset triple, which is tested before the counters shift left by
            // one run, so the last unset run becomes the first.
            for (; x < maxX; x++) {
                if (image.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (scanner.foundPattern(stateCount)) {
                            AlignmentMark confirmed = scanner.handlePossibleCenter(y, x, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    // An unset pixel moves state 1 on to state 2 and is then counted in the
                    // current state.
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A triple still open at the row end is tested with maxX as its end column.
            if (scanner.foundPattern(stateCount)) {
                AlignmentMark confirmed = scanner.handlePossibleCenter(y, maxX, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // If no row produced a confirmed mark, the first stored candidate is returned; an empty
        // candidate list means not found.
        ArrayList candidates = scanner.candidates;
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (AlignmentMark) candidates.get(0);
    }

    /**
     * Image.Plane accessors; they need a plane delegate.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    public int getPixelStride() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    public int getRowStride() {
        return ((Image.Plane) this.delegate).getRowStride();
    }

    /**
     * Keys listed in MediaMetadataCompat.METADATA_KEYS_TYPE must map to type 1 to accept text. A
     * listed key with any other type is reported through ErrorReporter and the put is skipped.
     * Unlisted keys are always stored in the Bundle delegate.
     */
    public void putText(String key, String value) {
        CompactMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.get(key)).intValue() != 1) {
            ErrorReporter.illegalArgument(StringUtils.concat("The ", key, " key cannot be used to put a CharSequence"));
            return;
        }
        ((Bundle) this.delegate).putCharSequence(key, value);
    }

    /**
     * Resolves nested classes recursively: it finds the outer class's descriptor first, then
     * searches that scope for this class's name with FROM_JAVA_LOADER, so recursion depth equals
     * nesting depth. Only top-level classes use the PackageProvider delegate, and only the first
     * fragment returned for the package is searched. A missing outer descriptor or scope, or a
     * classifier that is not a ClassDesc, gives null. So does a top-level class with no package
     * name or no fragment.
     */
    public ClassDesc findClassDescriptor(JavaClassRef classId) {
        QualifiedName packageName = classId.getPackageName();
        Class declaringClass = classId.javaClass.getDeclaringClass();
        JavaClassRef outerClass;
        if (declaringClass != null) {
            outerClass = new JavaClassRef(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            ClassDesc outerDescriptor = findClassDescriptor(outerClass);
            ClassifierScope classifierScope;
            if (outerDescriptor != null) {
                classifierScope = outerDescriptor.getScope();
            } else {
                classifierScope = null;
            }
            ClassifierDesc classifierDesc;
            if (classifierScope != null) {
                classifierDesc = classifierScope.findClassifier(classId.getName(), LookupSource.FROM_JAVA_LOADER);
            } else {
                classifierDesc = null;
            }
            if (classifierDesc instanceof ClassDesc) {
                return (ClassDesc) classifierDesc;
            }
        } else if (packageName != null) {
            JavaPackageFragment packageFragment = (JavaPackageFragment) CollectionUtils.firstOrNull(SequenceUtils.toList(((PackageProvider) this.delegate).getPackages(packageName.value())));
            if (packageFragment != null) {
                JavaClassFinder classFinder = packageFragment.memberScope.classFinder;
                classFinder.getClass();
                return classFinder.findClass(classId.getName(), classId);
            }
        }
        return null;
    }

    // Walks the line and returns the length of a black-white-black run, or NaN if none is found.
    public float measureRun(int fromX, int fromY, int toX, int toY) {
        // Walks along the axis with the larger span so that each step moves the major coordinate
        // by exactly one. For steep lines x and y are swapped here and swapped back when the grid
        // is read.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startMajor;
        int startMinor;
        int endMajor;
        int endMinor;
        if (steep) {
            startMajor = fromY;
            startMinor = fromX;
            endMajor = toY;
            endMinor = toX;
        } else {
            startMajor = fromX;
            startMinor = fromY;
            endMajor = toX;
            endMinor = toY;
        }
        int majorDistance = Math.abs(endMajor - startMajor);
        int minorDistance = Math.abs(endMinor - startMinor);
        // error starts at minus half the major span and gains minorDistance each step; when it
        // turns positive, minor moves one step. From (0,0) to (4,2), error goes -2, 0, 2 (minor to
        // 1, back to -2), 0, 2 (minor to 2), and the pixels visited are (0,0), (1,0), (2,1),
        // (3,1), (4,2).
        int error = -majorDistance / 2;
        int minorStep = -1;
        int majorStep;
        if (startMajor < endMajor) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (startMinor < endMinor) {
            minorStep = 1;
        }
        int majorLimit = endMajor + majorStep;
        int minor = startMinor;
        int state = 0;
        for (int major = startMajor; major != majorLimit; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            boolean lookingForWhite;
            // State 0 walks set pixels until the first unset one, and state 1 walks unset pixels
            // until a set one. State 2 walks set pixels, and the next unset pixel ends the run,
            // returning its distance from the start.
            if (state == 1) {
                lookingForWhite = true;
            } else {
                lookingForWhite = false;
            }
            if (lookingForWhite == ((BitGrid) this.delegate).get(x, y)) {
                if (state == 2) {
                    return GeometryMath.distance(major, minor, startMajor, startMinor);
                }
                state++;
            }
            error += minorDistance;
            if (error > 0) {
                // Stopping once the minor coordinate would step past its end keeps the walk from
                // overshooting the target on the minor axis.
                if (minor == endMinor) {
                    break;
                }
                minor += minorStep;
                error -= majorDistance;
            }
        }
        // If the line ends while still inside the final set run, the run is taken to reach one
        // step past the end point.
        if (state == 2) {
            return GeometryMath.distance(majorLimit, endMinor, startMajor, startMinor);
        }
        // NaN passes through the sum in measureRunBothWays, where estimateModuleSize tests for it.
        return Float.NaN;
    }

    // Measures the run towards the other point and, mirrored, away from it, clipped to the image.
    public float measureRunBothWays(int aRowNum, int aColumnNum, int bRowNum, int bColumnNum) {
        // The mirror point is a minus (b - a). If its first coordinate leaves [0, grid.width - 1],
        // it is clamped and rowScale shrinks the second coordinate's offset in proportion. The
        // second coordinate is then clamped to [0, grid.height - 1], and columnScale shrinks the
        // first offset the same way.
        BitGrid grid = (BitGrid) this.delegate;
        float forward = measureRun(aRowNum, aColumnNum, bRowNum, bColumnNum);
        // For a = (10, 10) and b = (30, 20): otherRow is -10, so rowScale is 10 / 20 = 0.5 and
        // otherRow becomes 0. projectedColumn is 10 - 10 * 0.5 = 5, inside the grid, so the second
        // run goes to (0, 5).
        int otherRow = aRowNum - (bRowNum - aRowNum);
        int otherColumn = 0;
        float rowScale;
        if (otherRow < 0) {
            rowScale = (float) aRowNum / (aRowNum - otherRow);
            otherRow = 0;
        } else {
            int width = grid.width;
            if (otherRow >= width) {
                rowScale = (float) (width - 1 - aRowNum) / (otherRow - aRowNum);
                width--;
                otherRow = width;
            } else {
                rowScale = 1.0F;
            }
        }
        float column = aColumnNum;
        int projectedColumn = (int) (column - (bColumnNum - aColumnNum) * rowScale);
        float columnScale;
        if (projectedColumn < 0) {
            columnScale = column / (aColumnNum - projectedColumn);
        } else {
            int height = grid.height;
            if (projectedColumn >= height) {
                columnScale = (float) (height - 1 - aColumnNum) / (projectedColumn - aColumnNum);
                otherColumn = height - 1;
            } else {
                otherColumn = projectedColumn;
                columnScale = 1.0F;
            }
        }
        // One is subtracted from the summed lengths because both runs are measured from the same
        // starting point a.
        return measureRun(aRowNum, aColumnNum, (int) ((otherRow - aRowNum) * columnScale + aRowNum), otherColumn) + forward - 1.0F;
    }

    @Override
    public void release() {
    }

    /**
     * Kind 22 returns the spec for the requested component. Kind 23 ignores index and shares one
     * SpringFloatSpec across all components. Any other kind returns the delegate itself as a
     * FloatSpec.
     */
    @Override
    public FloatSpec get(int index) {
        switch (this.kind) {
            case 22:
                return ((SpringFloatSpec[]) this.delegate)[index];
            case 23:
                return (SpringFloatSpec) this.delegate;
            default:
                return (FloatSpec) this.delegate;
        }
    }

    @Override
    public CameraOptions getConfig() {
        return (CameraOptions) this.delegate;
    }

    @Override
    public ValueVector valueAtNanos(long startTime, ValueVector value0, ValueVector outTangent0, ValueVector timestamp0) {
        return ((FloatVectorSpec) this.delegate).valueAtNanos(startTime, value0, outTangent0, timestamp0);
    }

    /**
     * Every query change runs a search on the list fragment delegate, while onQuerySubmit returns
     * false without acting.
     */
    @Override
    public void onQueryChange(String query) {
        DiscoveryListFragment listFragment = (DiscoveryListFragment) this.delegate;
        KProperty[] properties = DiscoveryListFragment.delegatedProperties;
        listFragment.search(query);
    }

    // A second reselect of a tab within 300 ms scrolls its list back to the top.
    @Override
    public boolean onItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // The first branch handles a repeat selection of the current item when the view's f
        // listener is set. Every other selection goes through the e listener, which changes pages.
        NavigationBarView navigationView = (BottomNavigationView) this.delegate;
        if (navigationView.f != null && menuItem.getItemId() == navigationView.getSelectedItemId()) {
            MainActivity mainActivity = (MainActivity) navigationView.f;
            mainActivity.getClass();
            int itemId = menuItem.getItemId();
            BookshelfFragment bookshelfFragment = null;
            DiscoveryListFragment listFragment = null;
            if (itemId == R.id.menu_bookshelf) {
                // A tap more than 300 ms after the last recorded one only records the time and
                // reports handled; a tap within 300 ms scrolls. Taps at 1000 and 1250 ms scroll,
                // while taps at 1000 and 1400 ms only record 1400, since a scroll does not update
                // the stored time.
                if (System.currentTimeMillis() - mainActivity.lastBookshelfTapTime > 300L) {
                    mainActivity.lastBookshelfTapTime = System.currentTimeMillis();
                    return true;
                }
                // The bookshelf is looked up at index 0 of the fragment ids; if it is not a
                // BookshelfFragment, control falls through to return true.
                Fragment fragment = mainActivity.findFragment(mainActivity.fragmentIdAt(0));
                if (fragment instanceof BookshelfFragment) {
                    bookshelfFragment = (BookshelfFragment) fragment;
                }
                if (bookshelfFragment != null) {
                    bookshelfFragment.scrollToTop();
                    return true;
                }
            } else if (itemId == R.id.menu_discovery) {
                if (System.currentTimeMillis() - mainActivity.lastDiscoveryTapTime > 300L) {
                    mainActivity.lastDiscoveryTapTime = System.currentTimeMillis();
                    return true;
                }
                AppSettings settings = AppSettings.INSTANCE;
                // A true legacyExplore preference picks legacyDiscoveryId over discoveryId for the
                // lookup.
                Fragment fragment = mainActivity.findFragment(PrefUtils.getBoolean(AppContextHolder.get(), "legacyExplore", false) ? mainActivity.legacyDiscoveryId : mainActivity.discoveryId);
                DiscoveryPageFragment pageFragment;
                if (fragment instanceof DiscoveryPageFragment) {
                    pageFragment = (DiscoveryPageFragment) fragment;
                } else {
                    pageFragment = null;
                }
                if (pageFragment != null) {
                    // The page fragment or the list fragment scrolls its recycler to position 0,
                    // smoothly only when AppSettings.smoothScroll is set.
                    if (AppSettings.smoothScroll) {
                        pageFragment.getBinding().recyclerView.smoothScrollToPosition(0);
                        return true;
                    }
                    pageFragment.getBinding().recyclerView.scrollToPosition(0);
                    return true;
                }
                if (fragment instanceof DiscoveryListFragment) {
                    listFragment = (DiscoveryListFragment) fragment;
                }
                if (listFragment != null) {
                    if (AppSettings.smoothScroll) {
                        listFragment.getBinding().recyclerView.smoothScrollToPosition(0);
                        return true;
                    }
                    listFragment.getBinding().recyclerView.scrollToPosition(0);
                    return true;
                }
            }
        } else {
            // Without a listener, the method returns false. Otherwise the view pager jumps without
            // animation to the index of the matching fragment id. These four items return false,
            // and any other id falls through to return true.
            ItemSelectedListener selectedListener = navigationView.e;
            if (selectedListener == null) {
                return false;
            }
            MainActivity activity = (MainActivity) selectedListener;
            Integer[] fragmentIds = activity.fragmentIds;
            menuItem.getClass();
            MainBinding mainBinding = activity.getBinding();
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_bookshelf) {
                mainBinding.viewPager.setCurrentItem(0, false);
                return false;
            }
            if (itemId == R.id.menu_discovery) {
                mainBinding.viewPager.setCurrentItem(ArrayUtils.indexOf(fragmentIds, activity.discoveryId), false);
                return false;
            }
            if (itemId == R.id.menu_rss) {
                mainBinding.viewPager.setCurrentItem(ArrayUtils.indexOf(fragmentIds, activity.rssId), false);
                return false;
            }
            if (itemId == R.id.menu_my_config) {
                mainBinding.viewPager.setCurrentItem(ArrayUtils.indexOf(fragmentIds, activity.myConfigId), false);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onQuerySubmit(String query) {
        return false;
    }

    /**
     * The char is passed as a code point on its own; no surrogate pairing is done here.
     */
    @Override
    public void writeChar(char c) {
        BufferUtf8.writeCodePoint((SegmentBuffer) this.delegate, c);
    }

    @Override
    public long durationNanos(ValueVector t, ValueVector value0, ValueVector value1) {
        return ((FloatVectorSpec) this.delegate).durationNanos(t, value0, value1);
    }

    @Override
    public void onModeChange(MenuBuilder menu) {
    }

    /**
     * Forwards to the StreamCharReader built by the InputStream constructor for kind 15.
     */
    @Override
    public int read(char[] buffer, int offset, int length) {
        return ((StreamCharReader) this.delegate).read(buffer, offset, length);
    }

    /**
     * Writes decimal digits straight into the tail segment instead of building a String. The
     * comparison tree below finds the digit count, a sign adds one byte, and digits are filled
     * right to left. For -123: value becomes 123, width goes from 3 to 4, digits 3, 2, 1 land at
     * offsets 3, 2, 1, and offset 0 gets the sign byte 45.
     */
    @Override
    public void writeLong(long value) {
        SegmentBuffer sink = (SegmentBuffer) this.delegate;
        byte[] digitTable = Digits.table;
        if (value == 0L) {
            sink.writeByte((byte) 48);
            return;
        }
        int signLength = 0;
        int width = 1;
        if (value < 0L) {
            value = -value;
            // Negating Long.MIN_VALUE overflows, so it is written as text.
            if (value < 0L) {
                BufferUtf8.writeUtf8(sink, "-9223372036854775808", 0, 20);
                return;
            }
            signLength = 1;
        }
        // Each comparison narrows the range of powers of ten, so any positive long needs at most
        // five comparisons to get a width from 1 to 19.
        if (value < 100000000L) {
            if (value < 10000L) {
                if (value < 100L) {
                    if (value >= 10L) {
                        width = 2;
                    }
                } else if (value < 1000L) {
                    width = 3;
                } else {
                    width = 4;
                }
            } else if (value < 1000000L) {
                if (value < 100000L) {
                    width = 5;
                } else {
                    width = 6;
                }
            } else if (value < 10000000L) {
                width = 7;
            } else {
                width = 8;
            }
        } else if (value < 1000000000000L) {
            if (value < 10000000000L) {
                if (value < 1000000000L) {
                    width = 9;
                } else {
                    width = 10;
                }
            } else if (value < 100000000000L) {
                width = 11;
            } else {
                width = 12;
            }
        } else if (value < 1000000000000000L) {
            if (value < 10000000000000L) {
                width = 13;
            } else if (value < 100000000000000L) {
                width = 14;
            } else {
                width = 15;
            }
        } else if (value < 100000000000000000L) {
            if (value < 10000000000000000L) {
                width = 16;
            } else {
                width = 17;
            }
        } else if (value < 1000000000000000000L) {
            width = 18;
        } else {
            width = 19;
        }
        if (signLength != 0) {
            width++;
        }
        // Bytes go straight into data past tail.limit; limit and sink.size are advanced only after
        // all width bytes are filled.
        BufferSegment tail = sink.writableSegment(width);
        byte[] data = tail.data;
        int position = width - 1;
        // Digits are filled in from the last position back towards the sign slot.
        if (signLength <= position) {
            while (true) {
                byte digit = (byte) (int) (value % 10L);
                byte character = Digits.table[digit];
                data[tail.limit + position] = character;
                value /= 10L;
                // The loop ends after writing at position signLength, which leaves offset 0 free
                // for the sign when one is needed.
                if (position == signLength) {
                    break;
                }
                position--;
            }
        }
        if (signLength != 0) {
            data[tail.limit] = 45;
        }
        tail.limit += width;
        sink.size += (long) width;
    }

    @Override
    public ValueVector velocityAtNanos(long time1, ValueVector value0, ValueVector outTangent0, ValueVector value1) {
        return ((FloatVectorSpec) this.delegate).velocityAtNanos(time1, value0, outTangent0, value1);
    }

    /**
     * Kind 25 wraps a FloatVectorSpec whose per-component specs come from a nested kind-22 holder,
     * or from DefaultSpecs.DEFAULT when serializer is null. Any other kind builds one
     * SpringFloatSpec per component of serializer for get to index, and a null serializer there
     * throws NullPointerException at size().
     */
    public ProxyHolder(ValueVector serializer, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                int marker = AnimationDefaults.MARKER;
                SpecProvider provider = serializer == null ? DefaultSpecs.DEFAULT : serializer != null ? new ProxyHolder(serializer, 22) : new ProxyHolder(23);
                this.delegate = new FloatVectorSpec(provider);
                return;
            }
            default: {
                int size = serializer.size();
                SpringFloatSpec[] specs = new SpringFloatSpec[size];
                for (int index = 0; index < size; index++) {
                    specs[index] = new SpringFloatSpec(serializer.get(index));
                }
                this.delegate = specs;
                return;
            }
        }
    }

    /**
     * Kind 3 keeps the CaptureSessionOnClosedNotCalledQuirk from the timeline. Any other kind
     * keeps field a of AeFpsRangeLegacyQuirk, or null when the timeline has no such quirk.
     */
    public ProxyHolder(CueTimeline timeline, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.delegate = (CaptureSessionOnClosedNotCalledQuirk) timeline.get(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
            default:
                AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) timeline.get(AeFpsRangeLegacyQuirk.class);
                this.delegate = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.a;
                return;
        }
    }

    public ProxyHolder(UUID uuid, int value, byte[] bytes, UUID[] uuids) {
        this.kind = 9;
        this.delegate = uuid;
    }

    /**
     * Kind 15 reads the stream as characters using TextEncodings.DEFAULT, and read draws from it.
     */
    public ProxyHolder(InputStream inputStream) {
        this.kind = 15;
        this.delegate = new StreamCharReader(inputStream, TextEncodings.DEFAULT);
    }

    /**
     * The only constructor that stores a caller-supplied delegate. The SegmentBuffer, BitGrid,
     * Image.Plane, navigation view, fragment, options and package-provider delegates that methods
     * here cast to can come only from it or from assigning the public field.
     */
    public ProxyHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 16 stores a FlingState whose physicalCoefficient grows linearly with screen density.
     * For density 2.0 it is 2 * 386.0878 * 160 * 0.84, about 103780.
     */
    public ProxyHolder(ScreenDensity density) {
        this.kind = 16;
        float friction = FlingFriction.DEFAULT;
        FlingState state = new FlingState();
        state.friction = friction;
        float densityValue = density.density();
        float inflexion = FlingInflexion.VALUE;
        state.physicalCoefficient = densityValue * 386.0878F * 160.0F * 0.84F;
        this.delegate = state;
    }
}
