/*
 * Turns images and seed colours into the app's theme colours and exposes the current scheme to
 * views. extractPalette reduces a bitmap to a few seed colours in three passes: histogram box
 * splitting, weighted k-means in Lab space, and a pick of well-spread hues. applyTheme takes one
 * seed, builds day and night schemes through AppTheme, stores their colours and has ThemeConfig
 * apply the mode. The remaining helpers read AppTheme.current() or colour resources to give
 * accent, background, status bar and text colours, elevation and freshly built GradientDrawables,
 * with isLightColor deciding which text set suits a colour.
 */
package app.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import androidx.fragment.app.Fragment;

import com.moread.reader.R;

import app.parse.FileUtils;

import app.context.AppContextHolder;

import io.legado.app.help.config.ThemeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import collections.CollectionUtils;
import collections.EmptyLists;

import quantizer.ColorHistogram;

import colorspace.ColorUtils;
import colorspace.ColorPoint;
import colorspace.ColorBox;
import colorspace.SplitResult;
import colorspace.PairDistance;
import colorspace.WeightedColor;

import comparators.ScoreComparator;

import config.AppEnvironment;

import logging.AppLogger;

import format.StringFormatter;

public abstract class ThemeUtils {

    public static final AppLogger logger = new AppLogger(16);

    /**
     * Returns whether a colour's relative luminance is at least 0.5. When the flag is true it
     * judges fallback instead of color, and alpha bits are ignored. Example: grey with every
     * channel at 128 linearizes to about 0.216, so it counts as dark, while white gives 1.0 and
     * counts as light.
     */
    public static final boolean isLightColor(int color, int fallback, boolean isNight) {
        final int base = isNight ? fallback : color;
        final int r = (base >> 16) & 0xFF;
        final int g = (base >> 8) & 0xFF;
        final int b = base & 0xFF;
        return (0.2126 * linearizeChannel(r) + 0.7152 * linearizeChannel(g) + 0.0722 * linearizeChannel(b)) >= 0.5;
    }

    /**
     * Converts one 0–255 sRGB channel to linear light. Scaled values up to 0.03928 use the
     * straight 1/12.92 segment and larger ones the 2.4 power curve; e.g. 255 gives exactly 1.0 and
     * 10 gives about 0.003.
     */
    public static final double linearizeChannel(int channel) {
        double c = channel / 255.0;
        return c <= 0.03928 ? (c / 12.92) : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /**
     * Derives day and night schemes from the same seed and stores four colours for each, with the
     * night keys carrying a "Night" suffix; colorPrimary and colorBottomBackground both take
     * surfaceContainer. themeSeedMode must not be null, because equals is called on it.
     */
    public static void applyTheme(final Context ctx, final int seed, final String themeSeedMode) {
        final AppSchemeColors day   = AppTheme.getScheme(seed, false, false);
        final AppSchemeColors night = AppTheme.getScheme(seed, true,  false);

        /* 日间 */
        FileUtils.putColor(ctx, day.surfaceContainer, "colorPrimary");
        FileUtils.putColor(ctx, day.primary, "colorAccent");
        FileUtils.putColor(ctx, day.background,  "colorBackground");
        FileUtils.putColor(ctx, day.surfaceContainer,  "colorBottomBackground");

        /* 夜间 */
        FileUtils.putColor(ctx, night.surfaceContainer, "colorPrimaryNight");
        FileUtils.putColor(ctx, night.primary, "colorAccentNight");
        FileUtils.putColor(ctx, night.background,  "colorBackgroundNight");
        FileUtils.putColor(ctx, night.surfaceContainer,  "colorBottomBackgroundNight");

        /* 壁纸模式下不刷新 */
        if (!themeSeedMode.equals("wallpaper"))
            ThemeRefresher.refresh(ctx);
        // The mode is recorded and day/night applied for every mode, including "wallpaper", which
        // alone skips the refresh above.
        final ThemeConfig themeConfig = ThemeConfig.INSTANCE;
        themeConfig.setThemeSeedMode(themeSeedMode);
        themeConfig.applyDayNight(ctx);
    }

    /**
     * Returns seed colours from a bitmap. A cumulative colour histogram is split into up to 128
     * boxes, the box means seed k-means in Lab, and the centroids go back to ARGB. From those,
     * saturated and frequent hues that sit far enough apart are picked greedily. The caller's
     * bitmap is never recycled. An empty bitmap yields EmptyLists.list, and when no colour
     * qualifies a single fixed colour is returned.
     */
    public static List extractPalette(final Bitmap bitmap) {
        Bitmap scaled = bitmap;
        // Either side over 64 forces a 64×64 copy whatever the aspect ratio: 200×100 becomes
        // 64×64, while 64×40 is used as is. With filter false the copy is sampled without
        // blending, so it only holds colours present in the source.
        if (bitmap.getWidth() > 64 || bitmap.getHeight() > 64) {
            scaled = Bitmap.createScaledBitmap(bitmap, 64, 64, false);
        }
        final int pixelCount = scaled.getWidth() * scaled.getHeight();
        final int[] pixels = new int[pixelCount];
        scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
        // Only the scaled copy is recycled, once its pixels are read.
        if (scaled != bitmap) scaled.recycle();
        if (pixelCount == 0) return EmptyLists.list;

        // 计数
        final ColorHistogram histogram = new ColorHistogram(0);
        // Counts each exact ARGB value, so the histogram loop below does one update per distinct
        // colour rather than one per pixel.
        final LinkedHashMap<Integer, Integer> countMap = new LinkedHashMap<>();
        for (int i = 0; i < pixelCount; i++) {
            final int pixel = pixels[i];
            final Integer count = countMap.get(pixel);
            int newCount = 1;
            if (count != null) {
                newCount = 1 + count.intValue();
            }
            countMap.put(pixel, newCount);
        }
        // Each array covers every index the loops below build from three coordinates in 0..32.
        // Coordinate 0 on each axis stays zero and acts as the border the running sums read from.
        histogram.count = new int[35937];
        histogram.rSum = new int[35937];
        histogram.gSum = new int[35937];
        histogram.bSum = new int[35937];
        histogram.moment = new double[35937];
        for (final Map.Entry<Integer, Integer> entry : countMap.entrySet()) {
            final int color = entry.getKey();
            final int weight = entry.getValue();
            final int r = color >> 16 & 0xFF;
            final int g = color >> 8 & 0xFF;
            final int b = color & 0xFF;
            // Each channel keeps its top five bits, shifted up by one so buckets run 1..32; e.g.
            // r=200 gives 200>>3=25, bucket 26. Alpha is dropped.
            final int index = ColorHistogram.index((r >> 3) + 1, (g >> 3) + 1, (b >> 3) + 1);
            ((int[]) histogram.count)[index] += weight;
            // Per bucket the code keeps the pixel count, the per-channel sums and the sum of
            // squared channel values, each multiplied by the colour's count.
            final int[] rSum = (int[]) histogram.rSum;
            rSum[index] = r * weight + rSum[index];
            final int[] gSum = (int[]) histogram.gSum;
            gSum[index] = g * weight + gSum[index];
            final int[] bSum = (int[]) histogram.bSum;
            bSum[index] = b * weight + bSum[index];
            ((double[]) histogram.moment)[index] += (double) ((b * b + (g * g + r * r)) * weight);
        }

        // 累积矩
        for (int r = 1; r < 33; r++) {
            // Turns the bucket totals into three-dimensional running sums. After this pass the
            // entry at (r,g,b) holds the total over all buckets with coordinates up to r, g and b.
            // The area arrays start fresh for each r because they only hold the current r slice.
            final int[] area = new int[33];
            final int[] areaR = new int[33];
            final int[] areaG = new int[33];
            final int[] areaB = new int[33];
            final double[] areaMoment = new double[33];
            for (int g = 1; g < 33; g++) {
                // The line sums run along b within one (r,g) row, and area adds those rows up over
                // g, so the result is the slice sum up to (g,b).
                int line = 0;
                int lineR = 0;
                int lineG = 0;
                int lineB = 0;
                double lineMoment = 0.0;
                for (int b = 1; b < 33; b++) {
                    final int index = ColorHistogram.index(r, g, b);
                    line += ((int[]) histogram.count)[index];
                    lineR += ((int[]) histogram.rSum)[index];
                    lineG += ((int[]) histogram.gSum)[index];
                    lineB += ((int[]) histogram.bSum)[index];
                    lineMoment += ((double[]) histogram.moment)[index];
                    area[b] += line;
                    areaR[b] += lineR;
                    areaG[b] += lineG;
                    areaB[b] += lineB;
                    areaMoment[b] += lineMoment;
                    final int previous = ColorHistogram.index(r - 1, g, b);
                    final int[] count = (int[]) histogram.count;
                    // Needs ascending r: the r-1 entry read here has already become a running sum,
                    // and for r=1 it is the untouched zero border.
                    count[index] = count[previous] + area[b];
                    final int[] rSum = (int[]) histogram.rSum;
                    rSum[index] = rSum[previous] + areaR[b];
                    final int[] gSum = (int[]) histogram.gSum;
                    gSum[index] = gSum[previous] + areaG[b];
                    final int[] bSum = (int[]) histogram.bSum;
                    bSum[index] = bSum[previous] + areaB[b];
                    final double[] moment = (double[]) histogram.moment;
                    moment[index] = moment[previous] + areaMoment[b];
                }
            }
        }

        // 切分颜色盒
        histogram.boxes = new ColorBox[128];
        final ColorBox[] boxes = (ColorBox[]) histogram.boxes;
        for (int i = 0; i < 128; i++) {
            final ColorBox box = new ColorBox();
            box.rMin = 0;
            box.rMax = 0;
            box.gMin = 0;
            box.gMax = 0;
            box.bMin = 0;
            box.bMax = 0;
            box.volume = 0;
            boxes[i] = box;
        }
        // Split priority per box slot; 0 marks a box that is not split again.
        final double[] variances = new double[128];
        // Slot 0 starts as the whole histogram, bounds 0..32 on every axis.
        final ColorBox firstBox = boxes[0];
        firstBox.rMax = 32;
        firstBox.gMax = 32;
        firstBox.bMax = 32;
        // next is the slot being split and boxCount the slot that takes the second half; on the
        // first pass box 0 is split and its other half goes to slot 1.
        int next = 0;
        int boxCount = 1;
        while (true) {
            if (boxCount >= 128) {
                boxCount = 128;
                break;
            }
            final ColorBox[] allBoxes = (ColorBox[]) histogram.boxes;
            final ColorBox box = allBoxes[next];
            final ColorBox other = allBoxes[boxCount];
            final int wholeR = ColorHistogram.sumOverBox(box, (int[]) histogram.rSum);
            final int wholeG = ColorHistogram.sumOverBox(box, (int[]) histogram.gSum);
            final int wholeB = ColorHistogram.sumOverBox(box, (int[]) histogram.bSum);
            final int wholeCount = ColorHistogram.sumOverBox(box, (int[]) histogram.count);
            // Each axis is offered cuts from just above its minimum to its maximum, and
            // ColorHistogram.splitBox is handed the whole-box totals to score them.
            final SplitResult splitR = histogram.splitBox(box, 1, box.rMin + 1, box.rMax, wholeR, wholeG, wholeB, wholeCount);
            final int cutR = splitR.cut;
            final SplitResult splitG = histogram.splitBox(box, 2, box.gMin + 1, box.gMax, wholeR, wholeG, wholeB, wholeCount);
            int direction = 3;
            final SplitResult splitB = histogram.splitBox(box, 3, box.bMin + 1, box.bMax, wholeR, wholeG, wholeB, wholeCount);
            final double scoreR = splitR.score;
            final double scoreG = splitG.score;
            final double scoreB = splitB.score;
            boolean split;
            // The highest score picks the axis, with ties going to red, then green, and blue as
            // the default. Only a red choice is checked for a negative cut, which ends the attempt
            // without a split.
            cut: {
                if (scoreR >= scoreG && scoreR >= scoreB) {
                    if (cutR < 0) {
                        split = false;
                        break cut;
                    }
                    direction = 1;
                } else if (scoreG >= scoreR && scoreG >= scoreB) {
                    direction = 2;
                }
                other.rMax = box.rMax;
                other.gMax = box.gMax;
                other.bMax = box.bMax;
                // StringFormatter.chooseSplit turns direction 1–3 into the axis index that decides
                // which cut is applied. The new box keeps the part from the cut up to the old
                // maximum, and the old box keeps the part below the cut.
                final int axis = StringFormatter.chooseSplit(direction);
                if (axis == 0) {
                    box.rMax = cutR;
                    other.rMin = cutR;
                    other.gMin = box.gMin;
                    other.bMin = box.bMin;
                } else if (axis == 1) {
                    final int cutG = box.gMax = splitG.cut;
                    other.rMin = box.rMin;
                    other.gMin = cutG;
                    other.bMin = box.bMin;
                } else if (axis == 2) {
                    final int cutB = box.bMax = splitB.cut;
                    other.rMin = box.rMin;
                    other.gMin = box.gMin;
                    other.bMin = cutB;
                }
                // Volume counts the buckets in the box; e.g. spans of 32, 16 and 32 give 32*16*32
                // = 16384.
                box.volume = (box.bMax - box.bMin) * ((box.gMax - box.gMin) * (box.rMax - box.rMin));
                other.volume = (other.bMax - other.bMin) * ((other.gMax - other.gMin) * (other.rMax - other.rMin));
                split = true;
            }
            if (split) {
                final ColorBox current = ((ColorBox[]) histogram.boxes)[next];
                // Boxes of one bucket or less get variance 0, so they are never picked again.
                variances[next] = current.volume > 1 ? histogram.variance(current) : 0.0;
                final ColorBox added = ((ColorBox[]) histogram.boxes)[boxCount];
                variances[boxCount] = added.volume > 1 ? histogram.variance(added) : 0.0;
            } else {
                // A box that could not be split gets variance 0. Stepping boxCount back makes the
                // increment at the end leave the count unchanged, so the same spare slot is used
                // next round.
                variances[next] = 0.0;
                boxCount--;
            }
            // Picks the box with the largest variance to split next; here boxCount is the index of
            // the newest box, so the scan covers every box.
            double maxVariance = variances[0];
            next = 0;
            for (int i = 1; i <= boxCount; i++) {
                final double variance = variances[i];
                if (variance > maxVariance) {
                    next = i;
                    maxVariance = variance;
                }
            }
            // With no positive variance there is nothing left to split, and the increment turns
            // the newest index back into a count.
            if (maxVariance <= 0.0) {
                boxCount++;
                break;
            }
            boxCount++;
        }
        // Each non-empty box becomes one opaque colour, the count-weighted mean of its pixels;
        // e.g. a box with 4 pixels and red sum 800 gets red 200.
        final ArrayList<Integer> quantized = new ArrayList<>();
        for (int i = 0; i < boxCount; i++) {
            final ColorBox box = ((ColorBox[]) histogram.boxes)[i];
            final int weight = ColorHistogram.sumOverBox(box, (int[]) histogram.count);
            if (weight > 0) {
                final int r = ColorHistogram.sumOverBox(box, (int[]) histogram.rSum) / weight;
                final int g = ColorHistogram.sumOverBox(box, (int[]) histogram.gSum) / weight;
                quantized.add(Integer.valueOf(ColorHistogram.sumOverBox(box, (int[]) histogram.bSum) / weight & 0xFF
                        | ((r & 0xFF) << 16 | 0xFF000000 | (g & 0xFF) << 8)));
            }
        }
        // Drops duplicate box means while keeping the first-seen order, which fixes the order in
        // which they seed the centroids.
        final LinkedHashMap<Integer, Integer> distinct = new LinkedHashMap<>();
        for (final Integer color : quantized) {
            distinct.put(color, 0);
        }
        final Set<Integer> distinctColors = distinct.keySet();
        final int candidateCount = distinctColors.size();
        final int[] candidates = new int[candidateCount];
        final Iterator<Integer> iterator = distinctColors.iterator();
        int candidateIndex = 0;
        while (iterator.hasNext()) {
            candidates[candidateIndex] = iterator.next();
            candidateIndex++;
        }

        // K-means 迭代
        final Random rnd = new Random(272008L);
        // Each distinct pixel becomes one Lab sample weighted by its pixel count, so k-means works
        // on distinct colours rather than on every pixel.
        final LinkedHashMap<Integer, Integer> pixelCounts = new LinkedHashMap<>();
        final double[][] samples = new double[pixelCount][];
        final int[] sampleColors = new int[pixelCount];
        int sampleCount = 0;
        for (int i = 0; i < pixelCount; i++) {
            final int pixel = pixels[i];
            final Integer count = pixelCounts.get(pixel);
            if (count == null) {
                final double[] lab = ColorUtils.toLab(pixel);
                samples[sampleCount] = new double[]{lab[0], lab[1], lab[2]};
                sampleColors[sampleCount] = pixel;
                sampleCount++;
                pixelCounts.put(pixel, 1);
            } else {
                pixelCounts.put(pixel, count.intValue() + 1);
            }
        }
        final int[] weights = new int[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            weights[i] = pixelCounts.get(sampleColors[i]);
        }
        // k is capped by 128, by the number of distinct pixels and, when there are any, by the
        // number of distinct box means; e.g. 500 distinct pixels and 40 means give k = 40.
        int k = Math.min(128, sampleCount);
        if (candidateCount != 0) {
            k = Math.min(k, candidateCount);
        }
        // Centroids are seeded in order from the box means, converted to Lab.
        final double[][] cents = new double[k][];
        int seeded = 0;
        for (int i = 0; i < candidateCount; i++) {
            final double[] lab = ColorUtils.toLab(candidates[i]);
            cents[i] = new double[]{lab[0], lab[1], lab[2]};
            seeded++;
        }
        final int remaining = k - seeded;
        if (remaining > 0) {
            // 候选色不足时不补充中心
            for (int i = 0; i < remaining; i++) {}
        }
        // The Random has a fixed seed, so the random first assignment, and with it the palette,
        // repeats for the same bitmap.
        final int[] assign = new int[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            assign[i] = rnd.nextInt(k);
        }
        final int[][] sortedIndices = new int[k][];
        for (int i = 0; i < k; i++) {
            sortedIndices[i] = new int[k];
        }
        final PairDistance[][] pairDistanceGrid = new PairDistance[k][];
        for (int i = 0; i < k; i++) {
            pairDistanceGrid[i] = new PairDistance[k];
            for (int j = 0; j < k; j++) {
                final PairDistance[] row = pairDistanceGrid[i];
                final PairDistance pair = new PairDistance();
                pair.index = -1;
                pair.distance = -1.0;
                row[j] = pair;
            }
        }
        final int[] clusterWeights = new int[k];
        // Runs at most 10 rounds of reassigning samples and recomputing weighted centroids.
        for (int iteration = 0; iteration < 10; iteration++) {
            // Fills both halves of the symmetric distance table, then sorts row i by
            // PairDistance's ordering and copies its indices into sortedIndices.
            for (int i = 0; i < k; i++) {
                for (int j = i + 1; j < k; j++) {
                    final double distance = ColorUtils.distance(cents[i], cents[j]);
                    final PairDistance lower = pairDistanceGrid[j][i];
                    lower.distance = distance;
                    lower.index = i;
                    final PairDistance upper = pairDistanceGrid[i][j];
                    upper.distance = distance;
                    upper.index = j;
                }
                Arrays.sort(pairDistanceGrid[i]);
                for (int j = 0; j < k; j++) {
                    sortedIndices[i][j] = pairDistanceGrid[i][j].index;
                }
            }
            int moved = 0;
            for (int i = 0; i < sampleCount; i++) {
                final double[] pix = samples[i];
                final int previous = assign[i];
                final double previousDistance = ColorUtils.distance(pix, cents[previous]);
                double bestDistance = previousDistance;
                int bestIndex = -1;
                for (int j = 0; j < k; j++) {
                    // A centroid is not measured when its table distance from the sample's current
                    // centroid is at least four times the sample's own distance.
                    if (!(pairDistanceGrid[previous][j].distance >= 4.0 * previousDistance)) {
                        final double distance = ColorUtils.distance(pix, cents[j]);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            bestIndex = j;
                        }
                    }
                }
                // A sample moves only if the square roots of its old and new distances differ by
                // more than 3.0. For example, distances 100 and 36 give roots 10 and 6, a gap of
                // 4, so the sample moves.
                if (bestIndex != -1 && Math.abs(Math.sqrt(bestDistance) - Math.sqrt(previousDistance)) > 3.0) {
                    moved++;
                    assign[i] = bestIndex;
                }
            }
            // The first round never stops here, so clusterWeights and the centroids are always
            // computed at least once from the random assignment.
            if (moved == 0 && iteration != 0) {
                break;
            }
            final double[] sumL = new double[k];
            final double[] sumA = new double[k];
            final double[] sumB = new double[k];
            Arrays.fill(clusterWeights, 0);
            for (int i = 0; i < sampleCount; i++) {
                final int cluster = assign[i];
                final double[] sample = samples[i];
                final int weight = weights[i];
                clusterWeights[cluster] += weight;
                final double w = weight;
                sumL[cluster] = sample[0] * w + sumL[cluster];
                sumA[cluster] = sample[1] * w + sumA[cluster];
                sumB[cluster] = sample[2] * w + sumB[cluster];
            }
            for (int i = 0; i < k; i++) {
                final int weight = clusterWeights[i];
                // A centroid with no samples is zeroed, and its weight of 0 keeps it out of the
                // result below.
                if (weight == 0) {
                    cents[i] = new double[]{0.0, 0.0, 0.0};
                } else {
                    final double l = sumL[i];
                    final double w = weight;
                    final double a = sumA[i] / w;
                    final double b = sumB[i] / w;
                    final double[] centroid = cents[i];
                    centroid[0] = l / w;
                    centroid[1] = a;
                    centroid[2] = b;
                }
            }
        }
        // Converts each non-empty centroid back to ARGB. Lab goes to XYZ through the inverse f and
        // the white point, XYZ goes to linear RGB through xyzToRgb, and the result is delinearized
        // and packed. When two centroids give the same ARGB, the first keeps its weight and the
        // later weight is dropped.
        final LinkedHashMap<Integer, Integer> clusterColors = new LinkedHashMap<>();
        for (int i = 0; i < k; i++) {
            final int weight = clusterWeights[i];
            if (weight != 0) {
                final double[] centroid = cents[i];
                final double l = centroid[0];
                final double a = centroid[1];
                final double b = centroid[2];
                final double[] whitePoint = ColorUtils.whitePoint;
                final double fy = (l + 16.0) / 116.0;
                final double fx = ColorUtils.labInvf(a / 500.0 + fy);
                final double fyInv = ColorUtils.labInvf(fy);
                final double fz = ColorUtils.labInvf(fy - b / 200.0);
                final double x = fx * whitePoint[0];
                final double y = fyInv * whitePoint[1];
                final double z = fz * whitePoint[2];
                final double[][] matrix = ColorUtils.xyzToRgb;
                final double[] rowR = matrix[0];
                final double red = rowR[0] * x + rowR[1] * y + rowR[2] * z;
                final double[] rowG = matrix[1];
                final double green = rowG[0] * x + rowG[1] * y + rowG[2] * z;
                final double[] rowB = matrix[2];
                final double blue = rowB[0] * x + rowB[1] * y + rowB[2] * z;
                final int argb = ColorUtils.rgbToInt(ColorUtils.delinearized(red), ColorUtils.delinearized(green), ColorUtils.delinearized(blue));
                if (!clusterColors.containsKey(argb)) {
                    clusterColors.put(argb, weight);
                }
            }
        }

        // 按色相挑选
        final ArrayList<ColorPoint> colorPoints = new ArrayList<>();
        // Weight per whole degree of hue, taken with floor, so hue must lie in [0,360) for the
        // index to be valid.
        final int[] hueWeights = new int[360];
        double sumAll = 0.0;
        for (final Map.Entry<Integer, Integer> entry : clusterColors.entrySet()) {
            final int color = entry.getKey();
            final ColorPoint colorPoint = new ColorPoint(color);
            colorPoints.add(colorPoint);
            final int hue = (int) Math.floor(colorPoint.hue);
            final int weight = entry.getValue();
            hueWeights[hue] += weight;
            sumAll += (double) weight;
        }
        // Each degree's share of the total weight is added to the 30 degrees from 14 below to 15
        // above it, wrapping at 360; e.g. degree 5 feeds 351..359 and 0..20. kernel[h] thus holds
        // the share of all weight near h.
        final double[] kernel = new double[360];
        for (int i = 0; i < 360; i++) {
            final double proportion = hueWeights[i] / sumAll;
            for (int j = i - 14; j < i + 16; j++) {
                int wrapped = j % 360;
                if (wrapped < 0) {
                    wrapped += 360;
                }
                kernel[wrapped] += proportion;
            }
        }
        final ArrayList<WeightedColor> scored = new ArrayList<>();
        for (final ColorPoint colorPoint : colorPoints) {
            // Rounding can give 360 here, which the modulo folds back to 0.
            int h = (int) Math.round(colorPoint.hue) % 360;
            if (h < 0) {
                h += 360;
            }
            final double kHue = kernel[h];
            final double chroma = colorPoint.chroma;
            // Drops colours with chroma below 5 or with 1% or less of the weight near their hue.
            // The score adds chroma above or below 48, scaled by 0.3 above and 0.1 below, to 70
            // times the hue share. For example, chroma 60 with share 0.2 scores 12*0.3+14 = 17.6,
            // and chroma 30 with the same share scores 12.2.
            if (!(chroma < 5.0) && !(kHue <= 0.01)) {
                final double chromaFactor = chroma < 48.0 ? 0.1 : 0.3;
                scored.add(new WeightedColor(colorPoint, (chroma - 48.0) * chromaFactor + kHue * 100.0 * 0.7));
            }
        }
        // The greedy pick below takes colours in the order ScoreComparator leaves them.
        Collections.sort(scored, new ScoreComparator(5));
        final ArrayList<ColorPoint> chosen = new ArrayList<>();
        // Tries a minimum hue gap of 90 degrees first and relaxes it one degree at a time down to
        // 15 until four colours fit. If no pass reaches four, the set from the 15-degree pass is
        // kept.
        for (int minDeltaHue = 90; minDeltaHue >= 15; minDeltaHue--) {
            chosen.clear();
            for (final WeightedColor weightedColor : scored) {
                final ColorPoint candidate = weightedColor.point;
                boolean tooClose = false;
                for (final ColorPoint picked : chosen) {
                    // Circular hue distance: 350 and 10 give 180-|340-180| = 20, not 340.
                    if (180.0 - Math.abs(Math.abs(candidate.hue - picked.hue) - 180.0) < minDeltaHue) {
                        tooClose = true;
                        break;
                    }
                }
                if (!tooClose) {
                    chosen.add(candidate);
                }
                if (chosen.size() >= 4) {
                    break;
                }
            }
            if (chosen.size() >= 4) {
                break;
            }
        }
        final ArrayList<Integer> result = new ArrayList<>();
        // No colour passed the filters, so a single fixed colour stands in.
        if (chosen.isEmpty()) {
            result.add(Integer.valueOf(-12417548));
        } else {
            for (final ColorPoint colorPoint : chosen) {
                result.add(Integer.valueOf(colorPoint.color));
            }
        }
        // The picked list goes through CollectionUtils.take with a count of 2.
        return CollectionUtils.take(2, result);
    }

    /**
     * Returns the matching role of the scheme AppTheme.current() holds, as the getters below do.
     */
    public static final int getAccentColor(Context context) {
        return AppTheme.current().primary;
    }

    public static final int cardBackgroundColor(Context context) { return AppTheme.current().surfaceContainerHighest; }

    public static final int getBackgroundColor(Context context) {
        return AppTheme.current().background;
    }

    public static final int getStatusBarColor(Context context) {
        final int background = AppTheme.current().background;
        // Returns 0, a fully transparent colour, when the transparentStatusBar preference is on
        // (true when unset) or the layout is edge-to-edge, and the scheme background otherwise.
        // The preference is read through AppContextHolder's context, not the one passed in.
        final boolean transparent = FileUtils.getBoolean(AppContextHolder.getContext(), "transparentStatusBar", true);
        return (transparent || AppEnvironment.isEdgeToEdge()) ? 0 : background;
    }

    public static final float getAppBarElevation(Context context) {
        // A negative status bar height makes it read android:attr/elevation from the theme,
        // falling back to design_appbar_elevation when that read throws. The TypedArray is
        // recycled in finally on every path.
        if (AppEnvironment.getStatusBarHeight() < 0) {
            final float dimension = context.getResources().getDimension(R.dimen.design_appbar_elevation);
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.elevation});
            try {
                return obtainStyledAttributes.getFloat(0, dimension);
            } catch (final Exception ex) {
                return dimension;
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        return FileUtils.intToFloat(AppEnvironment.getStatusBarHeight());
    }

    /**
     * Builds a new drawable on each call, so callers can change it without affecting others; it is
     * rounded by radius_xl and filled with surfaceContainerHighest.
     */
    public static final GradientDrawable createCardDrawable(Context context) {
        final GradientDrawable drawable = new GradientDrawable();
        final float dimension = context.getResources().getDimension(R.dimen.radius_xl);
        drawable.setCornerRadius(dimension);
        final int surfaceContainerHighest = AppTheme.current().surfaceContainerHighest;
        drawable.setColor(surfaceContainerHighest);
        return drawable;
    }

    public static GradientDrawable createStrokeDrawable(final int cornerRadius, final int bgColor, final int strokeWidth, final int strokeColor) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        // 0 is GradientDrawable.RECTANGLE, and the corner radius is applied in pixels as given.
        final int rectangle = 0;
        gradientDrawable.setShape(rectangle);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius((float) cornerRadius);
        gradientDrawable.setColor(bgColor);
        return gradientDrawable;
    }

    /**
     * Same pattern as createCardDrawable, with radius_m and surfaceContainer.
     */
    public static final GradientDrawable createButtonDrawable(Context context) {
        final GradientDrawable drawable = new GradientDrawable();
        final float dimension = context.getResources().getDimension(R.dimen.radius_m);
        drawable.setCornerRadius(dimension);
        final int surfaceContainer = AppTheme.current().surfaceContainer;
        drawable.setColor(surfaceContainer);
        return drawable;
    }

    public static final int getFragmentPrimaryColor(Fragment fragment) {
        final int observed = ThemeObserver.value;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // may only run while it is.
        final Context requireContext = fragment.requireContext();
        return AppTheme.resolveSeedColor(requireContext);
    }

    /**
     * Light-theme text is chosen whenever the night theme is off.
     */
    public static final int getPrimaryTextColor(Context context) {
        return resolvePrimaryTextColor(context, !AppEnvironment.isNightTheme());
    }

    public static final int resolvePrimaryTextColor(Context context, boolean isLight) {
        return isLight ? context.getColor(R.color.md_light_primary_text) : context.getColor(R.color.md_dark_primary_text);
    }

    public static final int resolveSecondaryTextColor(Context context, boolean isLight) {
        return isLight ? context.getColor(R.color.md_light_secondary) : context.getColor(R.color.md_dark_secondary);
    }

    /**
     * isLightColor judges the seed colour, or the scheme background when edge-to-edge is active,
     * because that flag is passed as its isNight argument.
     */
    public static final int getContrastTextColor(Context context) {
        final boolean edgeToEdge = AppEnvironment.isEdgeToEdge();
        final int observed = ThemeObserver.value;
        return resolvePrimaryTextColor(context, isLightColor(AppTheme.resolveSeedColor(context), AppTheme.current().background, edgeToEdge));
    }

    /**
     * darkText picks one of two fixed ARGB pairs, and a new TextColors is built on each call.
     */
    public static final TextColors getTextColors(boolean darkText) {
        if (darkText) {
            return new TextColors(-16777216, -1979711488);
        }
        return new TextColors(-1, -1275068417);
    }
}
