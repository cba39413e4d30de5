package app.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    /** Kind 23: the upper-case hex SHA-256 of the app's signing certificate; kind 25: the device's android_id. */
    @Test
    public void signingCertificateHashAndAndroidId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] certificate = {0x30, (byte) 0x82, 0x01, 0x0a, 0x02, 0x01, 0x01, 0x42};
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature(certificate)};

        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(certificate)) expected.append(String.format("%02X", b));
        assertEquals(expected.toString(), new LazyServiceProvider(23).invoke());

        // With no id stored the kind answers the text "null", never null itself.
        assertEquals("null", new LazyServiceProvider(25).invoke());
        // The id is read through Settings.System, which a device hands on to Settings.Secure for
        // android_id; Robolectric keeps the two tables apart, so it is stored where it is read.
        Settings.System.putString(context.getContentResolver(), "android_id", "9774d56d682e549c");
        assertEquals("9774d56d682e549c", new LazyServiceProvider(25).invoke());
    }
}
