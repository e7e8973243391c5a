/*
 * Keeps the connector's key material. initKeyStore opens a preference store and the platform key
 * store, and creates an asymmetric key pair under a fixed alias if none exists yet. Two pairs of
 * symmetric keys are made on demand and stored Base64-encoded in the preferences.
 * generateAndStoreKeys and loadKeyBytes share one pair of entries, and regenerateAndStoreKeys and
 * loadSecondaryKeyBytes share another; each loader returns the two keys of its pair joined into
 * one array. initKeyStore has to run first, because every other method reads the static prefs that
 * it assigns.
 */
package com.garlerex.connector;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

class ConnectorPreferences
{
  /**
   * Shared by all static methods below and assigned only in initKeyStore.
   */
  static PreferenceStore prefs;
  private static KeyStore keyStore;
  
  static void initKeyStore(Context applicationContext)
  {
    try
    {
      prefs = new PreferenceStore(
          applicationContext.getApplicationContext(), 
          decodeString('\ua5a7', 0, 16).intern(),
          decodeString('\u91a0', 16, 22).intern()
      );
      
      keyStore = KeyStore.getInstance(decodeString('\0', 169, 15).intern());
      // The platform key store must be loaded before it can be queried; passing null reads no
      // stream.
      keyStore.load(null);
      
      boolean containsAlias = keyStore.containsAlias(decodeString('\u662f', 38, 16).intern());
      // The key pair is generated only once per alias, so later calls leave an existing pair in
      // place.
      if (!containsAlias)
      {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(decodeString('\uabc6', 166, 3).intern(), decodeString('\0', 169, 15).intern());
        
        // API 23 and up take a KeyGenParameterSpec limited to encryption and decryption with the
        // given padding; older releases need the certificate data that KeyPairGeneratorSpec
        // carries instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
          keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                  decodeString('\u662f', 38, 16).intern(),
                  KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setEncryptionPaddings(decodeString('\0', 184, 12).intern())
              .build());
        }
        else
        {
          // Legacy key spec, valid for one year from now
          Calendar calendar = Calendar.getInstance();
          Date startTime = calendar.getTime();
          
          calendar.add(Calendar.YEAR, 1);
          Date endTime = calendar.getTime();
          
          KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(applicationContext)
              .setAlias(decodeString('\u662f', 38, 16).intern())
              .setKeySize(1024)
              .setSubject(new X500Principal(decodeString('\0', 196, 19).intern()))
              .setStartDate(startTime)
              .setEndDate(endTime)
              .setSerialNumber(BigInteger.ONE)
              .build();
          
          keyPairGenerator.initialize(spec);
        }
        
        // The returned pair is not kept here; generation stores it in the key store under the
        // alias, where it can be looked up later.
        keyPairGenerator.generateKeyPair();
      }
    }
    catch(Exception exception)
    {
      // Any failure, including one in the PreferenceStore constructor, is only logged, so the
      // caller gets no signal that setup did not finish.
      Log.w(ConnectorPreferences.class.getSimpleName(), decodeString('\u3041', 54, 29).intern());
    }
  }
  
  static void generateAndStoreKeys()
  {
    // Both keys are recreated when either entry is missing, so a lone surviving entry is
    // overwritten and the two stay a matched pair; when both exist, nothing happens.
    if(!prefs.contains(decodeString('\u74ad', 83, 2).intern()) || !prefs.contains(decodeString('\u839f', 85, 2).intern()))
    {
      try
      {
        KeyGenerator keyGen = KeyGenerator.getInstance(
            decodeString('\0', 87, 3).intern());
        
        // The same 256-bit size applies to both keys drawn from this generator.
        keyGen.init(256);
        
        SecretKey newSymmetricKey = keyGen.generateKey();
        SecretKey newSymmetricKey_2 = keyGen.generateKey();
        
        PreferenceStore.PreferenceEditor editor = prefs.new PreferenceEditor((byte) 0);
        
        editor.putString(decodeString('\u74ad', 83, 2).intern(), Base64.encodeToString(newSymmetricKey.getEncoded(), Base64.DEFAULT));
        editor.putString(decodeString('\u839f', 85, 2).intern(), Base64.encodeToString(newSymmetricKey_2.getEncoded(), Base64.DEFAULT));
        // Both entries go through one editor so that they are applied together.
        editor.apply();
        
      }
      catch(NoSuchAlgorithmException exception)
      {
        // Only a missing algorithm is caught; in that case nothing is written and the entries stay
        // absent, so a later call tries again.
        Log.w(ConnectorPreferences.class.getSimpleName(), decodeString('\u3582', 90, 37).intern(), exception);
      }
    }
  }
  
  static void regenerateAndStoreKeys()
  {
    // Same flow as generateAndStoreKeys, but on a second, separate pair of entries, so the two
    // pairs are created and loaded independently.
    if(!prefs.contains(decodeString('\0', 127, 2).intern()) || !prefs.contains(decodeString('\0', 129, 2).intern()))
    {
      try
      {
        KeyGenerator keyGen = KeyGenerator.getInstance(
            decodeString('\0', 87, 3).intern());
        
        keyGen.init(256);
        
        SecretKey newSymmetricKey = keyGen.generateKey();
        SecretKey newSymmetricKey_2 = keyGen.generateKey();
        
        PreferenceStore.PreferenceEditor editor = prefs.new PreferenceEditor((byte) 0);
        
        editor.putString(decodeString('\0', 127, 2).intern(), Base64.encodeToString(newSymmetricKey.getEncoded(), Base64.DEFAULT));
        editor.putString(decodeString('\0', 129, 2).intern(), Base64.encodeToString(newSymmetricKey_2.getEncoded(), Base64.DEFAULT));
        editor.apply();
        
      }
      catch(NoSuchAlgorithmException exception)
      {
        Log.w(ConnectorPreferences.class.getSimpleName(), decodeString('\u3582', 90, 37).intern(), exception);
      }
    }
  }
  
  /**
   * Each call builds a new editor over the shared store.
   */
  static PreferenceStore.PreferenceEditor getPrefsEditor()
  {
    return prefs.new PreferenceEditor((byte) 0);
  }
  
  static byte[] loadKeyBytes()
  {
    
    // A missing entry defaults to "", which decodes to an empty array and so adds no bytes to the
    // result.
    String encodedKey = prefs.getString(decodeString('\u74ad', 83, 2).intern(), "");
    String encodedKey2 = prefs.getString(decodeString('\u839f', 85, 2).intern(), "");
    
    byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
    byte[] decodedKey2 = Base64.decode(encodedKey2, Base64.DEFAULT);
    
    // The result is the first key's bytes followed by the second's. For example, two 32-byte keys
    // give 64 bytes with the second key starting at offset 32; with one entry missing, only the
    // other key's bytes remain.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try
    {
      bos.write(decodedKey);
      bos.write(decodedKey2);
    }
    catch(IOException exception)
    {
      // ByteArrayOutputStream writes only to memory; the catch exists because
      // OutputStream.write(byte[]) declares IOException.
      Log.w(ConnectorPreferences.class.getSimpleName(), decodeString('\0', 131, 35).intern(), exception);
    }
    
    return bos.toByteArray();
  }
  
  static byte[] loadSecondaryKeyBytes()
  {
    
    // Mirrors loadKeyBytes for the entries written by regenerateAndStoreKeys.
    String encodedKey = prefs.getString(decodeString('\0', 127, 2).intern(), "");
    String encodedKey2 = prefs.getString(decodeString('\0', 129, 2).intern(), "");
    
    byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
    byte[] decodedKey2 = Base64.decode(encodedKey2, Base64.DEFAULT);
    
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try
    {
      bos.write(decodedKey);
      bos.write(decodedKey2);
    }
    catch(IOException exception)
    {
      Log.w(ConnectorPreferences.class.getSimpleName(), decodeString('\0', 131, 35).intern(), exception);
    }
    return bos.toByteArray();
  }
  
  private static long decodeKey = 4889159210195591871L;
  private static char[] encodedChars = {};
  
  // Decodes an entry of the obfuscated string table
  private static String decodeString(char prefix, int offset, int len)
  {
    char[] res = new char[len];
    
    for(int i = 0; i < len; i++)
    {
      // Multiplication binds tighter than XOR, so each table char is XORed with i times decodeKey
      // and with prefix, and the casts keep the low 16 bits. At i = 0 the product is zero, so the
      // first char is the table char XOR prefix; with prefix '\0', it comes out unchanged.
      res[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ prefix);
    }
    
    return new String(res);
  }
}
