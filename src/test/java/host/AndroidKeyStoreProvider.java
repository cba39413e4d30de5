// Stand-in for what Robolectric lacks: Android's "AndroidKeyStore" security provider, which the platform installs in
// every app process. Registered for every run, the start's included, as a Robolectric plugin
// (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin): each run gets a fresh, empty one.
package host;

import android.security.keystore.KeyGenParameterSpec;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "AndroidKeyStore" provider: its AES KeyGenerator takes a KeyGenParameterSpec and keeps the new key in memory
 * under the spec's alias, where its KeyStore finds (and deletes) it.
 */
public final class AndroidKeyStoreProvider extends Provider {
    /**
     * The one key table shared by every Generator and Store instance, mapping alias to key, so a
     * key generated here is at once visible through any KeyStore of this provider. It is static,
     * so it outlives provider instances and is emptied only by Install.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * The name "AndroidKeyStore" is what KeyStore.getInstance and KeyGenerator.getInstance look
     * up. Only Install builds one.
     */
    private AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore");
        // newInstance is overridden so the engine is constructed directly rather than looked up by
        // class name through reflection; Service still requires the class name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // Only AES is registered, so asking this provider for any other key algorithm finds no
        // service.
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    /** Registers a fresh, empty provider as each run's application is set up (replacing one left by an earlier run). */
    public static final class Install implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Security.addProvider does nothing while a provider of the same name is installed, so
            // the old one is removed first. KEYS is cleared before the new one is added, so it
            // starts empty.
            Security.removeProvider("AndroidKeyStore");
            KEYS.clear();
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /**
     * Holds the spec given at init. engineGenerateKey needs the spec-taking init to have run
     * first; otherwise spec is null.
     */
    static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            // A bare init gives no alias to store the key under, so it is refused.
            throw new IllegalStateException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other AlgorithmParameterSpec type fails this cast with ClassCastException. A
            // later init replaces the earlier spec.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // An init with only a size is refused the same way.
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The spec's size is in bits, so 256 gives a 32-byte key.
            byte[] bytes = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Any key already under this alias is replaced, and Store.engineGetKey returns this
            // same object.
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    /**
     * Holds secret keys only, with no certificates. Passwords are ignored, and every instance
     * reads and writes the shared KEYS.
     */
    static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * Enumerates the live key set of KEYS rather than a snapshot.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing, so keyStore.load(null) succeeds and the keys live only in
         * memory for the run.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
