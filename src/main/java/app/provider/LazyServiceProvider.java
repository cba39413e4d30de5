/*
 * Supplies one lazily built value per call of invoke, chosen by the kind fixed at construction.
 * The values include partial wake locks and Wi-Fi locks for the audio, read-aloud and web
 * services, fresh empty containers, date-time patterns, a hash of the app's signing certificate,
 * the device's android_id and a bookshelf layout preference. Many branches read the application
 * context through AppContextHolder, so it must be set before those kinds are invoked. Any
 * Throwable raised inside a branch, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package app.provider;

import app.update.JsonUtils;

import app.export.IntPair;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.SparseArray;

import com.moread.reader.R;

import app.context.AppContextHolder;

import app.defaults.InitialValueFactory;

import e1.y_2;

import app.parse.DefaultFactories;
import app.parse.FileUtils;

import io.legado.app.help.crypto.CryptoUtilsKt;
import io.legado.app.lib.cronet.CronetHelperKt;
import io.legado.app.ui.book.read.page.entities.TextLine;
import io.legado.app.ui.book.read.page.entities.column.ReviewColumn;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider implements Function0 {
   /**
    * Chooses the branch taken in invoke; any value other than 0 to 28 falls through to the default
    * branch.
    */
   public final int kind;

   public LazyServiceProvider(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Function0.invoke declares no checked exceptions, so this try lets checked ones such as
      // getPackageInfo's NameNotFoundException escape as they are.
      try {
         switch(this.kind) {
            case 0:
               // Kinds 0 and 12 never return a value and always throw, whatever the context state.
               throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
               return new WeakHashMap();
            case 2:
               JsonUtils instance = JsonUtils.INSTANCE;
               // The `^ true` negates isEmpty, so the singleton is returned only while entries
               // holds something, and null otherwise.
               return JsonUtils.entries.isEmpty() ^ true ? instance : null;
            case 3:
               // Wake lock level 1 is PARTIAL_WAKE_LOCK. With reference counting off, a single
               // release() frees the lock however many acquire() calls came before it.
               PowerManager.WakeLock audioWakeLock = ((PowerManager)AppContextHolder.getContext().getSystemService("power"))
                       .newWakeLock(1, "legado:AudioPlayService");
               audioWakeLock.setReferenceCounted(false);
               return audioWakeLock;
            case 4:
               // getSystemService may return null, and createWifiLock's result is also checked, so
               // this kind can yield null rather than a lock.
               WifiManager audioWifiManager = (WifiManager)AppContextHolder.getContext().getSystemService("wifi");
               if (audioWifiManager == null) {
                  return null;
               }

               // Mode 3 is WIFI_MODE_FULL_HIGH_PERF.
               WifiManager.WifiLock audioWifiLock = audioWifiManager.createWifiLock(3, "legado:AudioPlayService");
               if (audioWifiLock == null) {
                  return null;
               }

               audioWifiLock.setReferenceCounted(false);
               return audioWifiLock;
            case 5:
               PowerManager.WakeLock readAloudWakeLock = ((PowerManager)AppContextHolder.getContext().getSystemService("power"))
                       .newWakeLock(1, "legado:ReadAloudService");
               readAloudWakeLock.setReferenceCounted(false);
               return readAloudWakeLock;
            case 6:
               WifiManager readAloudWifiManager = (WifiManager)AppContextHolder.getContext().getSystemService("wifi");
               if (readAloudWifiManager == null) {
                  return null;
               }

               WifiManager.WifiLock readAloudWifiLock = readAloudWifiManager.createWifiLock(3, "legado:AudioPlayService");
               if (readAloudWifiLock == null) {
                  return null;
               }

               readAloudWifiLock.setReferenceCounted(false);
               return readAloudWifiLock;
            case 7:
               return new IntPair(0, 0);
            case 8:
               PowerManager.WakeLock webWakeLock = ((PowerManager)AppContextHolder.getContext().getSystemService("power"))
                       .newWakeLock(1, "legado:WebService");
               webWakeLock.setReferenceCounted(false);
               return webWakeLock;
            case 9:
               WifiManager webWifiManager = (WifiManager)AppContextHolder.getContext().getSystemService("wifi");
               if (webWifiManager == null) {
                  return null;
               }

               WifiManager.WifiLock webWifiLock = webWifiManager.createWifiLock(3, "legado:WebService");
               if (webWifiLock == null) {
                  return null;
               }

               webWifiLock.setReferenceCounted(false);
               return webWifiLock;
            case 10:
               // The preference is read again on every invoke, and the int result is boxed to
               // Integer.
               return FileUtils.getPrefInt(AppContextHolder.getContext(), 0, "bookshelfLayout");
            case 11:
               // Kind 11 deliberately yields null.
               return null;
            case 12:
               throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 13:
               // Kinds 13, 15 and 16 each return a new, empty SparseArray, so callers never share
               // one.
               return new SparseArray();
            case 14:
               return DefaultFactories.create();
            case 15:
               return new SparseArray();
            case 16:
               return new SparseArray();
            case 17:
               return CronetHelperKt.buildEngine();
            case 18:
               return CronetHelperKt.buildClient();
            case 19:
               return TextLine.createEmpty();
            case 20:
               // Kinds 20 to 22 each build a value from a fixed pattern. For example, 21 gives
               // year/month/day followed by 24-hour hours and minutes.
               return (yv.f_2) yv.f_2.c.a("HH:mm", null);
            case 21:
               return (yv.f_2) yv.f_2.c.a("yyyy/MM/dd HH:mm", null);
            case 22:
               return (yv.f_2) yv.f_2.c.a("yy-MM-dd-HH-mm-ss", null);
            case 23:
               PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
               // Flag 64 is GET_SIGNATURES, and only the first signature in the array is hashed.
               Signature[] signatures = packageManager.getPackageInfo(AppContextHolder.getContext().getPackageName(), 64).signatures;
               byte[] signatureBytes = signatures[0].toByteArray();
               byte[] digest = CryptoUtilsKt.digest("SHA-256", signatureBytes);
               Locale locale = Locale.ROOT;
               // Upper-casing with Locale.ROOT makes the hex text the same on every device locale.
               String signatureHash = CryptoUtilsKt.toHexString(digest).toUpperCase(locale);
               return signatureHash;
            case 24:
               // getDimension returns pixels as a float, and the cast truncates it, so 10.5
               // becomes 10.
               return (int)AppContextHolder.getContext().getResources().getDimension(R.dimen.design_appbar_elevation);
            case 25:
               String androidId = Settings.System.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
               if (androidId == null) {
                  // A missing id becomes the four-character text "null", so this kind never
                  // returns a null reference.
                  androidId = "null";
               }

               return androidId;
            case 26:
               return InitialValueFactory.create();
            case 27:
               return ReviewColumn.createPaint();
            case 28:
               return ReviewColumn.createPath();
            default:
               // Any kind not listed above returns y_2.a.
               return y_2.a;
         }
      } catch (Throwable thrown) {
         // Since sneakyThrow always throws, this outer throw is never reached. It exists only to
         // satisfy the compiler.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions such as a missing package without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure, the cast to T is not checked at run time, so the original Throwable is
      // thrown with its type intact.
      throw (T) thrown;
   }
}
