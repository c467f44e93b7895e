package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.ixtatia.companion.bluetooth.R;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Utils for lib.
 */
public class LibUtils
{
  private static final byte[] EMPTY_BYTES = new byte[0];
  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  public static final String DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

  /**
   * Capitalizes the first letter of each word.
   *
   * @param inputText String value.
   * @return String value.
   */
  static String capitalizeWords(String inputText)
  {
    if (TextUtils.isEmpty(inputText))
    {
      return inputText;
    }
    char[] charArray = inputText.toCharArray();
    boolean foundSpace = true;
    String result = "";
    for (char character : charArray)
    {
      if (foundSpace && Character.isLetter(character))
      {
        result += Character.toUpperCase(character);
        foundSpace = false;
      }
      else
      {
        if (Character.isWhitespace(character))
        {
          foundSpace = true;
        }
        result += character;
      }
    }
    return result;
  }

  /**
   * Convert byte to String.
   *
   * @param bytes byte array to convert.
   * @return String value.
   */
  public static String bytesToStringUTF(byte bytes[])
  {
    char chars[] = new char[bytes.length >> 1];
    for (int idx = 0; idx < chars.length; idx++)
    {
      chars[idx] = (char)
        (((bytes[idx << 1] & 0xFF) << 8) +
          ((bytes[(idx << 1) + 1] & 0xFF)));
    }

    return new String(chars);
  }

  /**
   * Converts char array to byte array.
   *
   * @param chars char array to converte.
   * @return byte array.
   */
  public static byte[] charArrayToByteArray(char[] chars)
  {
    byte[] byteArray = new byte[chars.length];
    for (int i = 0; i < byteArray.length; i++)
    {
      byteArray[i] = (byte) chars[i];
    }
    return byteArray;
  }

  /**
   * Converts bitmaps
   * @param bitmap Bitmap.
   * @return string value.
   */
  public static String convertBitmapToString(Bitmap bitmap)
  {
    if (bitmap != null)
    {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
      byte[] byteArray = byteArrayOutputStream .toByteArray();
      return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
    else
    {
      return null;
    }
  }

  /**
   * Convert byte array to String.
   *
   * @param byteArr byte[].
   * @return String
   */
  public static String convertByteArrayToStringOfHexChars(byte[] byteArr)
  {
    if (byteArr == null)
    {
      return "";
    }
    int capacity = 40;
    StringBuilder hexByteBuilder = new StringBuilder(capacity);
    for (byte b : byteArr)
    {
      hexByteBuilder.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
    }
    return hexByteBuilder.toString();
  }

  /**
   * Convert byte to String.
   *
   * @param hexByte byte.
   * @return String value.
   */
  public static String convertByteToHexString(byte hexByte)
  {
    int capacity = 40;
    StringBuilder hexByteBuilder = new StringBuilder(capacity);
    hexByteBuilder.append(HEX_DIGITS[(hexByte >> 4) & 0xf]).append(HEX_DIGITS[hexByte & 0xf]);
    return hexByteBuilder.toString();
  }

  /**
   * Converts String to byte array.
   *
   * @param str String value.
   * @return byte array.
   */
  public static byte[] convertStringOfHexCharsToByteArray(String str)
  {
    if (str == null)
    {
      return EMPTY_BYTES;
    }

    int len = str.length();
    byte[] bArray = new byte[len / 2];
    for (int i = 0; i < len; i += 2)
    {
      bArray[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
        + Character.digit(str.charAt(i + 1), 16));
    }
    return bArray;
  }

  /**
   * Converts String value to bitmap.
   * @param stringValue String value.
   * @return Bitmap.
   */
  public static Bitmap convertStringToBitmap(String stringValue)
  {
    try
    {
      final byte[] byteValue = Base64.decode(stringValue, Base64.DEFAULT);
      return BitmapFactory.decodeByteArray(byteValue, 0, byteValue.length);
    }
    catch (Exception e)
    {
      e.getMessage();
      return null;
    }
  }

  /**
   * Create random letter.
   *
   * @return String value.
   */
  public static String createOneRandomLetter()
  {
    final String characters = "0123456789ABCDEF";
    int length = characters.length();
    Random rnd = new Random();
    char c = characters.charAt(rnd.nextInt(length));
    return String.valueOf(c);
  }

  /**
   * Splits a byte array into chunks of the given size; the last chunk may be shorter.
   *
   * @param bytesArray byte array to split.
   * @param chunkSize size of each chunk.
   * @return list of chunks.
   */
  public static List<byte[]> divideBinaryArray(byte[] bytesArray, int chunkSize)
  {
    List<byte[]> resultsList = new ArrayList<byte[]>();
    for (int i = 0; i < bytesArray.length; i += chunkSize)
    {
      resultsList.add(Arrays.copyOfRange(bytesArray, i, Math.min(bytesArray.length, i + chunkSize)));
    }
    return resultsList;
  }

  /**
   * (De)Serialization util method (XML to String).
   *
   * @param doc Document instance.
   * @return String instance.
   */
  public static String docToString(Document doc)
  {
    try
    {
      StringWriter sw = new StringWriter();
      TransformerFactory tf = TransformerFactory.newInstance();
      Transformer transformer = tf.newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
      transformer.setOutputProperty(OutputKeys.METHOD, "xml");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("encoding", "UTF-8");
      transformer.transform(new DOMSource(doc), new StreamResult(sw));
      return sw.toString();
    }
    catch (TransformerConfigurationException ex)
    {
      throw new RuntimeException("Error converting to String", ex);
    }
    catch (TransformerException ex)
    {
      throw new RuntimeException("Error converting to String", ex);
    }
  }

  /**
   * XML meta elements charactes processing.
   *
   * @param input String character sequence.
   * @return Escaped String character sequnce.
   */
  public static String escapeMetaCharacters(String input)
  {
    // skip escaping if escaping is disabled
    if (!MbConnectionManager.getInstance().isEscapeSpecialCharactersEnabled())
    {
      return input;
    }

    if (TextUtils.isEmpty(input))
    {
      return input;
    }

    final String[] metaCharacters =
      {"\\", "^", "$", "{", "}", "[", "]", "(", ")", ".", "*", "+", "?", "|", "&", "<", ">", "-"};

    String outPutString = "";
    String alwaysReturnString = input;
    boolean isCharactersFound = false;

    for (int i = 0; i < metaCharacters.length; i++)
    {
      if (alwaysReturnString.contains(metaCharacters[i]))
      {
        if (!isCharactersFound)
        {
          isCharactersFound = true;
        }
        alwaysReturnString = alwaysReturnString.replace(metaCharacters[i], "\\" + metaCharacters[i]);
        outPutString = alwaysReturnString;
      }
    }

    if (isCharactersFound)
    {
      return outPutString;
    }
    else
    {
      return alwaysReturnString;
    }
  }

  /**
   * XML meta elements characters excluding.
   *
   * @param input String character sequence.
   * @return String character sequence without escaping characters.
   */
  public static String excludeMetaCharacters(String input)
  {
    // skip escaping if escaping is disabled
    if (!MbConnectionManager.getInstance().isEscapeSpecialCharactersEnabled())
    {
      return input;
    }

    if (TextUtils.isEmpty(input))
    {
      return input;
    }

    final String[] metaCharacters =
      {"\\", "^", "$", "{", "}", "[", "]", "(", ")", ".", "*", "+", "?", "|", "&", "<", ">", "-"};

    String outPutString = "";
    String alwaysReturnString = input;
    boolean isCharactersFound = false;

    for (int i = 0; i < metaCharacters.length; i++)
    {
      if (alwaysReturnString.contains(metaCharacters[i]))
      {
        if (!isCharactersFound)
        {
          isCharactersFound = true;
        }
        alwaysReturnString = alwaysReturnString.replace(metaCharacters[i], "");
        outPutString = alwaysReturnString;
      }
    }
    if (isCharactersFound)
    {
      return outPutString;
    }
    else
    {
      return alwaysReturnString;
    }
  }

  /**
   * Creates random byte array .
   * @return byte array.
   */
  public static byte[] generateRandomBytesArray(int length)
  {
    byte[] randomSecret = new byte[length];

    Random random = new SecureRandom();
    random.nextBytes(randomSecret);

    for (int i = 0; i < randomSecret.length; i++)
    {
      randomSecret[i] = (byte) (randomSecret[i] & 0xff);
    }

    return randomSecret;
  }

  /**
   * Returns application display name.
   * @return String value.
   */
  public static String getAppDisplayName()
  {
    if (isTesting())
    {
      // fixed name when running tests
      return "Companion";
    }
    else
    {
      Context context = AppContextProvider.getContext();
      return context.getString(R.string.bt_app_name);
    }
  }

  /**
   * Returns application feature name.
   * @return String value.
   */
  public static String getAppFeatureName()
  {
    if (isTesting())
    {
      // fixed name when running tests
      return "Companion";
    }
    else
    {
      return AppContextProvider.getContext().getString(R.string.app_feature_name);
    }
  }

  /**
   * Returns app name.
   * @param context application.
   * @return String value.
   */
  public static String getAppName(Context context)
  {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    int stringId = applicationInfo.labelRes;
    return context.getString(stringId);
  }

  /**
   * Returns device name.
   * @return String value.
   */
  public static String getDeviceName()
  {
    BluetoothAdapter blueToothAdapter = BluetoothAdapter.getDefaultAdapter();
    try
    {
      return blueToothAdapter.getName();
    }
    catch (NullPointerException e)
    {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      if (model.startsWith(manufacturer))
      {
        return capitalizeWords(model);
      }
      else
      {
        return capitalizeWords(manufacturer) + " " + model;
      }
    }
  }

  /**
   * Returns data base date format.
   * @return String value.
   */
  public static String getTimeStampStringForDatabase()
  {
    DateFormat dateFormat =
      new SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD_HH_MM_SS, Locale.getDefault());
    Date date = new Date();
    date.setTime(System.currentTimeMillis());
    return dateFormat.format(date);
  }

  public static byte[] intToByteArray(int input)
  {
    return new byte[]{(byte) (input >>> 24), (byte) (input >>> 16), (byte) (input >>> 8), (byte) input};
  }

  /**
   * Determines is Authentication Acknowledge.
   *
   * @param inputText String value.
   * @return True if Authentication Acknowledge false otherwise.
   */
  public static boolean isAuthAck(String inputText)
  {
    if (inputText.startsWith("<auth-ack"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Perform check on tag contains character sequence Authentication Request or not.
   *
   * @param xmlCodeTag XML code tag.
   * @return True if character sequence is Auth Requaet, false otherwise.
   */
  public static boolean isAuthRequest(String xmlCodeTag)
  {
    if (xmlCodeTag.startsWith("<auth-request"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Check for App Ignition state
   *
   * @param inputText String value.
   * @return true if app currently in Ignition mode otherwise false.
   */
  public static boolean isEventUpdateIgnition(String inputText)
  {
    if (inputText.startsWith("<event-update-ignition"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Check for App Navigation state
   *
   * @param inputText String value.
   * @return true if app currently on Navigation screen otherwise false.
   */
  public static boolean isEventUpdateNavigation(String inputText)
  {
    if (inputText.startsWith("<event-update-navigation"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Check for App vehicle state
   *
   * @param inputText String value.
   * @return true if app currently in vehicle mode otherwise false.
   */
  public static boolean isEventUpdateVehiclePosition(String inputText)
  {
    if (inputText.startsWith("<event-update-vehicle-position"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Check POI state response.
   *
   * @param inputText String value.
   * @return true if it is POI response false otherwise.
   */
  public static boolean isPoiResponse(String inputText)
  {
    if (inputText.startsWith("<poi-response"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Auto determines is testing or not ?
   *
   * @return True if Testing, False otherwise.
   */
  public static boolean isTesting()
  {
    try
    {
      Class.forName("com.ixtatia.companion.bluetooth.framework.LibUtilsTest");
      return true;
    }
    catch (ClassNotFoundException ign)
    {
      return false;
    }
  }

  /**
   * Check if vehicle data response message.
   *
   * @param inputText String value.
   * @return true if message is response vehicle data otherwise false.
   */
  public static boolean isVehicleDataResponse(String inputText)
  {
    if (inputText.startsWith("<vehicle-data-response"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Converts List of bytes to byte array.
   *
   * @param byteList List of bytes.
   * @return byte array.
   */
  public static byte[] toByteArray(List<Byte> byteList)
  {
    int size = byteList.size();
    byte[] byteArr = new byte[size];
    for (int i = 0; i < size; i++)
    {
      byteArr[i] = byteList.get(i);
    }
    return byteArr;
  }

  public static List<Byte> toByteList(byte[] byteArray)
  {
    List<Byte> resultList = new ArrayList<Byte>();
    for (int i = 0; i < byteArray.length; i++)
    {
      resultList.add(byteArray[i]);
    }
    return resultList;
  }
}
