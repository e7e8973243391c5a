/*
 * Transforms a 64-bit block, held as four 16-bit chars, with 16 Blowfish rounds using the S-boxes
 * in BlowfishTables.INSTANCE. The block is overwritten with the output, which is also returned as
 * two 32-bit ints; the caller's P-array is reversed during the call and restored afterwards.
 */
package com.garlerex.connector.codec;

/**
 * Blowfish cipher.
 */
public final class BlowfishCipher {

  private static void reverse(int[] array) {
    for (int i = 0; i < array.length / 2; i++) {
      int temp = array[i];
      array[i] = array[array.length - i - 1];
      array[array.length - i - 1] = temp;
    }
  }

  public static int[] encrypt(char[] block, int[] pArray, boolean decrypt) {

    int v0 = ((block[0] << 16) + block[1]);
    int v1 = ((block[2] << 16) + block[3]);

    // The rounds then take subkeys last to first, so pArray needs at least 18 entries.
    reverse(pArray);

    for (int i = 0; i < 16; i++) {
      int a = v0 ^ pArray[i];
      int b1 = a >>> 24;
      int c1 = BlowfishTables.INSTANCE.sBoxes[0][b1];
      int b2 = (a >>> 16) & 0xFF;
      int c2 = BlowfishTables.INSTANCE.sBoxes[1][b2];
      int b3 = (a >>> 8) & 0xFF;
      int c3 = BlowfishTables.INSTANCE.sBoxes[2][b3];
      int b4 = (a) & 0xFF;
      int c4 = BlowfishTables.INSTANCE.sBoxes[3][b4];
      int f = (c1 + c2) ^ c3;
      int g = f + c4;
      v0 = (v1 ^ g);
      v1 = (a);
    }

    v0 = (v0 ^ pArray[16]);
    v1 = (v1 ^ pArray[17]);

    int[] result = new int[2];
    // Putting v1 first undoes the swap left by the last round.
    result[0] = v1;
    result[1] = v0;

    int v2 = result[0];
    block[0] = (char) (v2 >>> 16);
    block[1] = (char) v2;
    v2 = result[1];
    block[2] = (char) (v2 >>> 16);
    block[3] = (char) v2;

    reverse(pArray);

    return result;
  }
}
