/*
 * Supports signing through an external Android signer app. It detects whether such an app is
 * installed, checks hex strings, and turns the app's activity result into a SignerResult; it also
 * offers a prebuilt list of sign-event permissions.
 */
package nostr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.text.TextHelpers;

public abstract class SignerIntents {

    public static final ArrayList supportedKinds;

    static {
        // Built once at class load: kp.s_2.M0 is applied to NostrConnect.supportedKinds, and each
        // resulting kind becomes one SignEventPermission.
        Iterable kinds = kp.s_2.M0((Iterable) NostrConnect.supportedKinds);
        ArrayList arrayList = new ArrayList(kp.t_2.U(kinds, 10));
        Iterator it = kinds.iterator();
        while (it.hasNext()) {
            int kind = ((Number) it.next()).intValue();
            arrayList.add(new SignEventPermission(Integer.valueOf(kind)));
        }
        supportedKinds = arrayList;
    }

    public static boolean isHexString(String hex) {
        // An odd length cannot split into byte pairs, so "abc" is rejected at once. An empty
        // string passes, since its length is even and the loop never runs.
        if (hex.length() % 2 != 0) return false;
        for (int i = 0; i < hex.length(); i++) {
            if (fg.a_2.m(hex.charAt(i)) == null) return false;
        }
        return true;
    }

    public static boolean hasExternalSigner(Context context) {
        Object failure;
        try {
            android.content.pm.PackageManager packageManager = context.getPackageManager();
            // A VIEW intent on the "nostrsigner:" scheme matches any installed app that handles
            // it. A non-empty list of matches means a signer is present, and any exception counts
            // as none.
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse("nostrsigner:");
            intent.setData(uri);
            Collection<android.content.pm.ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            activities.getClass();
            failure = Boolean.valueOf(!activities.isEmpty());
        } catch (Throwable th) {
            failure = new kotlin.Result.Failure(th);
        }
        if (failure instanceof kotlin.Result.Failure) {
            return false;
        }
        return ((Boolean) failure).booleanValue();
    }

    public static SignerResult parseResult(int resultCode, android.content.Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancel, becomes an ErrorResult
        // that names the code.
        if (resultCode != -1) {
            return new ErrorResult(TextHelpers.concat("Signer failed with resultCode=", resultCode));
        }
        if (intent == null) {
            return new ErrorResult("Signer returned no result");
        }
        if (intent.getBooleanExtra("rejected", false)) {
            return RejectedResult.INSTANCE;
        }
        // getStringExtra returns null for an extra the signer app did not set, so any of the three
        // fields in SignResult may be null.
        return new Success(new SignResult(intent.getStringExtra("result"), intent.getStringExtra("event"), intent.getStringExtra("package")));
    }
}
