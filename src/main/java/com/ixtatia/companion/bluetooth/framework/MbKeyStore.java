/*
 * Encrypts and decrypts strings with a symmetric cipher whose IV, key, key algorithm,
 * transformation and charset all come from CipherConfig. encryptData returns Base64 of the cipher
 * output, and decryptData reverses that, so a value decrypts only under the same CipherConfig
 * settings used to encrypt it. Both methods return null on empty input or on any exception,
 * logging the message through MbLog.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption and decryption of stored data.
 */
public class MbKeyStore
{
  private static MbKeyStore instance;
  private static String logTag = "MbKeyStore";

  /**
   * Lazily creates one shared instance on the first call; the class holds no other state.
   */
  public static MbKeyStore getInstance()
  {
    if (instance == null)
    {
      instance = new MbKeyStore();
    }

    return instance;
  }

  /**
   * Apply decription algorithm on encrypted data.
   *
   * @param dataToDecrypt String value.
   * @return String value.
   */
  protected String decryptData(String dataToDecrypt)
  {
    try
    {
      if (TextUtils.isEmpty(dataToDecrypt))
      {
        return null;
      }
      IvParameterSpec ivParameterSpec =
        new IvParameterSpec(CipherConfig.getIv().getBytes(CipherConfig.getCharset()));
      SecretKeySpec secretKeySpec =
        new SecretKeySpec(CipherConfig.getKey().getBytes(CipherConfig.getCharset()), CipherConfig.getKeyAlgorithm());

      // A new Cipher is built and initialised on every call, so nothing carries over between
      // calls.
      Cipher cipher = Cipher.getInstance(CipherConfig.getTransformation());
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
      // Input must be Base64 text as produced by encryptData; the plaintext bytes become a String
      // in the platform default charset, matching encryptData's getBytes().
      byte[] decrypted = cipher.doFinal(Base64.decode(dataToDecrypt, Base64.DEFAULT));
      return new String(decrypted);
    }
    catch (Exception ex)
    {
      MbLog.e(logTag, ex.getMessage());
    }

    // Reached only after an exception has been logged.
    return null;
  }

  /**
   * Encrypt data.
   *
   * @param dataToEncrypt String value.
   * @return String value.
   */
  protected String encryptData(String dataToEncrypt)
  {
    try
    {
      if (TextUtils.isEmpty(dataToEncrypt))
      {
        return null;
      }
      IvParameterSpec ivParameterSpec =
        new IvParameterSpec(CipherConfig.getIv().getBytes(CipherConfig.getCharset()));
      SecretKeySpec secretKeySpec =
        new SecretKeySpec(CipherConfig.getKey().getBytes(CipherConfig.getCharset()), CipherConfig.getKeyAlgorithm());

      Cipher cipher = Cipher.getInstance(CipherConfig.getTransformation());
      cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
      byte[] encryptedVersion = cipher.doFinal(dataToEncrypt.getBytes());
      return Base64.encodeToString(encryptedVersion, Base64.DEFAULT);
    }
    catch (Exception ex)
    {
      MbLog.e(logTag, ex.getMessage());
    }

    return null;
  }
}
