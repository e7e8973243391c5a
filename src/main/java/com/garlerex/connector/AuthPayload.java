/*
 * Puts two string values into a JSON object and returns its text as bytes. Both key names are
 * built at run time by decryptString, which reads the static decodeTable and seed fields.
 */
package com.garlerex.connector;

import org.json.JSONException;
import org.json.JSONObject;

final class AuthPayload {

  private String firstValue;
  private String secondValue;

  AuthPayload() { }

  AuthPayload(String firstValue, String secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  /**
   * A null field is left out of the JSON, because put with a null value removes the key. getBytes
   * uses the platform default charset.
   */
  static byte[] toJsonBytes(AuthPayload payload) {
    JSONObject payloadJson = new JSONObject();
    try {
      payloadJson.put(decryptString(-1201969604, -872763100, (byte) 100).intern(), payload.firstValue);
      payloadJson.put(decryptString(-1201969598, -872763105, (byte) 13).intern(), payload.secondValue);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return payloadJson.toString().getBytes();
  }

  private static byte[] decodeTable = new byte[]{};

  private static int decodeOffset = 88;
  private static int xorSeedA = 872763217;
  private static int xorSeedB = 1201969604;

  /**
   * The length is the table entry at offsetA + xorSeedB plus decodeOffset. The first char is
   * offsetB + xorSeedA, and each later char adds (table byte XOR xorSeed) to the previous char
   * while the table index walks backward.
   */
  private static String decryptString(int offsetA, int offsetB, byte xorSeed) {
    StringBuilder sb = new StringBuilder();
    int length;
    int pos = 1;
    byte pickA = 0;
    if (decodeOffset - 89 == -1) {
      pickA = 1;
    }
    int lengthA = decodeOffset - 89;
    if (pickA != 0) {
      if (decodeTable == null) {
        lengthA = (short) (((short[]) null)[xorSeedB + offsetA] + decodeOffset);
      } else {
        lengthA = (byte) (decodeTable[xorSeedB + offsetA] + decodeOffset);
      }
    }
    length = lengthA;
    // A length of zero or less gives an empty string.
    if (length > 0) {
      int posA = offsetA + length - 2 + xorSeedB;
      byte byteB = 0;
      if (pickA != 0) {
        byteB = 1;
      }
      int pos2 = posA + byteB;
      char preChar = (char) (offsetB + xorSeedA);
      sb.append((char) preChar);
      for (; pos < length; pos++) {
        int xor = 0;
        if (decodeTable != null) {
          xor ^= (byte) decodeTable[pos2];
        } else {
          xor ^= (short) ((short[]) null)[pos2];
        }
        preChar += xor ^ xorSeed;
        pos2--;
        sb.append(preChar);
      }
    }
    return sb.toString();
  }

}
