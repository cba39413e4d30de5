/*
 * Shares four loosely typed fields among roles set by the constructor. With a File root it is a
 * disk cache capped at 50,000,000 bytes. In that role lastModified maps each tracked file to its
 * access time, fileForKey refreshes that time, and addFile counts a new file and calls evictOldest
 * until the total fits. With a qd.d_2 root it lazily builds hue points, a value for each point,
 * their sorted order and a normalized ratio, and caches each in a field. With an AppDatabase it
 * reads and writes rule subscriptions.
 */
package app.core;

import androidx.annotation.NonNull;

import io.legado.app.data.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FileLruCache {

    public final Object root;
    public Object totalBytes;
    public Object fileCount;
    public Object lastModified;

    // 缓存总大小上限（字节）
    private static final long MAX_DISK_BYTES = 50000000L;
    private static final int MAX_FILE_COUNT = Integer.MAX_VALUE; // 最大文件数量限制

    public FileLruCache(File root) {
        this.root = root;
        this.totalBytes = new AtomicLong();
        this.fileCount = new AtomicInteger();
        this.lastModified = Collections.synchronizedMap(new HashMap<>());

        // 在后台线程统计已有的缓存文件
        new Thread(() -> {
            // The scan adds sizes and timestamps but not the count, so fileCount covers only files
            // passed to addFile. Until the scan finishes, totalBytes holds only later additions. A
            // root that is not a directory lists null and adds 0.
            long sum = 0L;
            File[] arr = root.listFiles();
            if (arr != null) {
                for (File f : arr) {
                    sum += f.length();
                    ((Map<File, Long>) lastModified).put(f, f.lastModified());
                }
            }

            ((AtomicLong) totalBytes).addAndGet(sum);
        }).start();
    }

    // 通过key访问时更新访问时间的方法
    public File fileForKey(@NonNull String key) {
        File file = keyToFile(key);
        // 更新访问时间，实现真正的LRU
        long currentTime = System.currentTimeMillis();
        // The disk timestamp and the map entry are updated together. evictOldest reads only the
        // map, so this access counts toward recency. A file not yet written is counted by addFile.
        if (file.exists()) {
            file.setLastModified(currentTime);
            ((Map<File, Long>) lastModified).put(file, currentTime);
        }
        return file;
    }

    // 按色相 0..360 生成的点，结果会被缓存
    public List getPointsByHue() {
        // The list is built once and kept unmodifiable in fileCount, which must start null, as the
        // qd.d_2 constructor leaves it.
        List cached = (List) fileCount;
        if (cached != null) {
            return cached;
        }

        ArrayList<qd.d_2> list = new ArrayList<>();
        // Whole-number steps are exact in double, so hue reaches 360.0 and the list holds 361
        // points, each keeping root's b and c.
        for (double hue = 0.0; hue <= 360.0; hue += 1.0) {
            qd.d_2 input = (qd.d_2) root;
            list.add(qd.d_2.a(hue, input.b, input.c));
        }
        List result = Collections.unmodifiableList(list);
        fileCount = result;
        return result;
    }

    public List getSortedPoints() {
        ArrayList cached = (ArrayList) totalBytes;
        if (cached != null) {
            return cached;
        }

        ArrayList<qd.d_2> list = new ArrayList<>(getPointsByHue());
        list.add((qd.d_2) root);
        list.sort(Comparator.comparing((qd.d_2 p) -> (Double) computeValues().get(p),
                Comparator.comparingDouble((Double d) -> d)));

        totalBytes = list;

        return list;
    }

    public double computeRatio(final qd.d_2 p1) {
        // Scales p1's value between the first and last sorted values. Example: with min -0.7, max
        // -0.3 and p1 at -0.5, the result is 0.2 / 0.4 = 0.5. p1 must be a key of the values map,
        // or unboxing null throws.
        Map vals = computeValues();
        List sorted = getSortedPoints();
        double v0 = getSortedPoints().size() - 1;
        double span = (Double) vals.get(sorted.get((int) v0)) - (Double) vals.get(getSortedPoints().get(0));
        double v = (Double) vals.get(p1) - (Double) vals.get(getSortedPoints().get(0));
        // Equal extremes would divide by zero, so the midpoint 0.5 is returned.
        if (span == 0) {
            return 0.5;
        }
        return v / span;
    }

    public Map computeValues() {
        HashMap cached = (HashMap) lastModified;
        if (cached != null) {
            return cached;
        }

        ArrayList<qd.d_2> points = new ArrayList<>(getPointsByHue());
        points.add((qd.d_2) root);
        HashMap<qd.d_2, Double> m = new HashMap<>();
        for (qd.d_2 p : points) {
            // The array from qd.a_2.k gives an angle in degrees from entries 2 and 1, and a
            // magnitude from their hypotenuse.
            final double[] lab = qd.a_2.k(p.d);
            double hTemp = Math.toDegrees(Math.atan2(lab[2], lab[1])) % 360;
            // Java's % keeps the sign of the dividend, so a negative angle needs 360 added to land
            // in [0, 360).
            if (hTemp < 0) {
                hTemp += 360;
            }
            double cTemp = Math.hypot(lab[1], lab[2]);
            double phiShift = 50.0;
            // The value is -0.5 plus cos(angle - 50°) times 0.02 * magnitude^1.07. Example: angle
            // 50 and magnitude 100 give a beta of about 2.76 and a value of about 2.26. Angle 230
            // gives about -3.26, and magnitude 0 gives -0.5.
            double beta = 0.02 * Math.pow(cTemp, 1.07);
            double hRelRaw = (hTemp - phiShift) % 360;
            if (hRelRaw < 0) {
                hRelRaw += 360;
            }
            final double f = Math.cos(Math.toRadians(hRelRaw)) * beta;
            m.put(p, -0.5 + f);
        }

        lastModified = m;

        return m;
    }

    /**
     * 将 key 转换为缓存目录下的 File 对象。
     */
    public File keyToFile(@NonNull String key) {
        // 用 key.hashCode() 生成文件名
        return new File((File) root, String.valueOf(key.hashCode()));
    }

    // 添加文件，超出限制时淘汰最久未使用的文件
    public void addFile(File file) {
        AtomicInteger fileCount = (AtomicInteger) this.fileCount;
        AtomicLong totalBytes = (AtomicLong) this.totalBytes;
        // A tracked file is one already in the map from the scan or an earlier add. It is neither
        // counted again nor adds bytes.
        boolean tracked = ((Map<File, Long>) lastModified).containsKey(file);

        // The catch swallows any exception, so a failure midway keeps whatever counter changes
        // were already made.
        try {
            // 检查文件数量限制
            while (fileCount.get() + 1 > MAX_FILE_COUNT) {
                long evicted = evictOldest();
                totalBytes.addAndGet(-evicted);
                fileCount.addAndGet(-1);
            }

            if (!tracked) {
                fileCount.addAndGet(1);
            }

            // 检查磁盘空间限制
            long fileLength = tracked ? 0L : file.length();
            // Evicts until the total plus the new length fits the cap. A 0 return (empty map,
            // empty file or failed read) stops the loop. Example: a total of 49,900,000 plus a new
            // 200,000-byte file exceeds the cap; evicting a 150,000-byte file leaves 49,750,000,
            // which fits. An untracked file is not in the map yet, so it cannot evict itself.
            while (totalBytes.get() + fileLength > MAX_DISK_BYTES) {
                long delta = evictOldest();
                if (delta == 0L) {
                    break;
                }
                totalBytes.addAndGet(-delta);
            }

            totalBytes.addAndGet(fileLength);

            // 更新文件最后修改时间
            long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            ((Map<File, Long>) lastModified).put(file, currentTime);

        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 淘汰最久未使用的文件
     *
     * @return 该文件的大小（字节）
     */
    public long evictOldest() {
        try {
            Map<File, Long> lastModified = (Map<File, Long>) this.lastModified;
            // 找到最旧的文件进行淘汰
            if (!lastModified.isEmpty()) {
                Set<Map.Entry<File, Long>> entries = lastModified.entrySet();
                File oldestFile = null;
                Long oldestTime = null;

                // Iterating a synchronizedMap needs its lock held. On a tie, the first entry seen
                // is kept.
                synchronized (lastModified) {
                    for (Map.Entry<File, Long> entry : entries) {
                        File file = entry.getKey();
                        Long time = entry.getValue();

                        if (oldestFile == null || time < oldestTime) {
                            oldestFile = file;
                            oldestTime = time;
                        }
                    }
                }

                if (oldestFile != null) {
                    // The size is read before deletion. A failed delete keeps the entry but still
                    // returns the size.
                    long fileSize = oldestFile.length();
                    if (oldestFile.delete()) {
                        lastModified.remove(oldestFile);
                    }
                    return fileSize;
                }
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return 0L;
    }

    public FileLruCache(qd.d_2 root) {
        this.root = root;
    }

    public FileLruCache(ue.w0_2 items, zc.b_2 source, Options options, Callbacks callbacks) {
        ue.g0_2 list;
        // Null items fall back to ue.w0_2.e.
        if (items != null) {
            list = ue.g0_2.o(items);
        } else {
            ue.e0_2 companion = ue.g0_2.b;
            list = ue.w0_2.e;
        }
        root = list;
        this.totalBytes = source;
        this.fileCount = options;
        this.lastModified = callbacks;
    }

    public FileLruCache(AppDatabase root) {
        this.root = root;
        totalBytes = new InsertAdapter(20);
        fileCount = new DeleteOrUpdateAdapter(23);
        lastModified = new DeleteOrUpdateAdapter(24);
    }

    // -- The rule subscriptions (built with the database) --

    /** Every rule subscription, by name. */
    public List<io.legado.app.data.entities.RuleSub> getAll() {
        // Room's performBlocking runs this read-only and outside a transaction. Columns are read
        // by position in select order, type is narrowed to int, and the statement closes even on
        // failure.
        return androidx.room.util.DBUtil.performBlocking((AppDatabase) root, true, false, connection -> {
            androidx.sqlite.SQLiteStatement row = connection.prepare("select name, url, type from ruleSubs order by name");
            try {
                List<io.legado.app.data.entities.RuleSub> subs = new ArrayList<>();
                while (row.step()) {
                    subs.add(new io.legado.app.data.entities.RuleSub(row.getText(0), row.getText(1), (int) row.getLong(2)));
                }
                return subs;
            } finally {
                row.close();
            }
        });
    }

    /** Saves the subscriptions; one with a stored url replaces it. */
    public void insert(io.legado.app.data.entities.RuleSub... subs) {
        // The write runs in a transaction, and the block returns Unit because it must return a
        // value.
        androidx.room.util.DBUtil.performBlocking((AppDatabase) root, false, true, connection -> {
            ((InsertAdapter) totalBytes).insertAll(connection, subs);
            return kotlin.Unit.INSTANCE;
        });
    }

    public void delete(io.legado.app.data.entities.RuleSub... subs) {
        androidx.room.util.DBUtil.performBlocking((AppDatabase) root, false, true, connection -> {
            ((BookSaveTask) fileCount).handleAll(connection, subs);
            return kotlin.Unit.INSTANCE;
        });
    }
}
