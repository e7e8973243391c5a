/*
 * This JCA provider registers the name "AndroidKeyStore" with an in-memory secret-key store and an
 * AES key generator, which share one static map. Keys therefore vanish when the JVM ends, whereas
 * the device's Keystore keeps them across restarts and also offers key pairs and HMAC keys.
 */
package com.valnetro.android.patient.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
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
 * The host's (Robolectric's) stand-in for the device's Android Keystore, which the JVM lacks: a JCA
 * provider named "AndroidKeyStore" with a KeyStore that keeps secret keys in memory for the life of
 * the process, and an AES KeyGenerator that takes a KeyGenParameterSpec and stores the new key under
 * its alias, as the device does. Keys are plain software keys here. Call {@link #install()} before
 * the app first touches the token store (tests, the start command).
 */
public final class HostAndroidKeyStore extends Provider {
  public static final String NAME = "AndroidKeyStore";

  private static final Map<String, Entry> KEYS = new ConcurrentHashMap<>();

  private HostAndroidKeyStore() {
    super(NAME, "1.0", "Host stand-in for the Android Keystore (in-memory keys)");
    put("KeyStore." + NAME, Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  public static synchronized void install() {
    if (Security.getProvider(NAME) == null) {
      Security.addProvider(new HostAndroidKeyStore());
    }
  }

  private static final class Entry {
    final SecretKey key;
    final Date created = new Date();

    Entry(SecretKey key) {
      this.key = key;
    }
  }

  /** The keystore: secret-key entries only, no certificates, nothing written anywhere. */
  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) {
      Entry entry = KEYS.get(alias);
      return entry == null ? null : entry.key;
    }

    @Override public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override public Date engineGetCreationDate(String alias) {
      Entry entry = KEYS.get(alias);
      return entry == null ? null : entry.created;
    }

    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
        throws java.security.KeyStoreException {
      if (!(key instanceof SecretKey)) {
        throw new java.security.KeyStoreException("only secret keys are kept");
      }
      KEYS.put(alias, new Entry((SecretKey) key));
    }

    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
        throws java.security.KeyStoreException {
      throw new java.security.KeyStoreException("encoded keys are not supported");
    }

    @Override public void engineSetCertificateEntry(String alias, Certificate cert)
        throws java.security.KeyStoreException {
      throw new java.security.KeyStoreException("certificates are not supported");
    }

    @Override public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
    }

    @Override public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override public int engineSize() {
      return KEYS.size();
    }

    @Override public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the Android Keystore is not stored to a stream");
    }

    @Override public void engineLoad(InputStream stream, char[] password) {
      if (stream != null) {
        throw new UnsupportedOperationException("the Android Keystore is not loaded from a stream");
      }
    }

    @Override public void engineLoad(KeyStore.LoadStoreParameter param) {
    }
  }

  /**
   * AES key generation bound to an alias. The spec (android.security.keystore.KeyGenParameterSpec)
   * is read reflectively, since it may come from Robolectric's sandbox class loader.
   */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int keySizeBits = 256;
    private SecureRandom random = new SecureRandom();

    @Override protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("the Android Keystore needs a KeyGenParameterSpec");
    }

    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      try {
        // Only the alias and key size are read. Purposes, block modes, paddings and
        // user-authentication demands in the spec are ignored, whereas the device refuses any use
        // of the key outside them.
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
        int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
        if (size > 0) {
          keySizeBits = size;
        }
      } catch (ReflectiveOperationException | RuntimeException e) {
        throw new InvalidAlgorithmParameterException("expected a KeyGenParameterSpec", e);
      }
      if (random != null) {
        this.random = random;
      }
    }

    @Override protected void engineInit(int keySize, SecureRandom random) {
      throw new IllegalStateException("the Android Keystore needs a KeyGenParameterSpec");
    }

    @Override protected SecretKey engineGenerateKey() {
      if (alias == null) {
        throw new IllegalStateException("not initialised");
      }
      byte[] bytes = new byte[keySizeBits / 8];
      random.nextBytes(bytes);
      // This is a plain SecretKeySpec, whose getEncoded gives the key bytes, whereas a device
      // Keystore key gives null.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      KEYS.put(alias, new Entry(key));
      return key;
    }
  }
}
