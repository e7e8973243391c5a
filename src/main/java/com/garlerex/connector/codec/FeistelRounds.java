/*
 * Runs a caller-chosen number of Feistel rounds over a left and right 32-bit half, with a
 * Blowfish-style round function over four 256-entry S-boxes. The output goes into the caller's
 * array, with the right half first.
 */
package com.garlerex.connector.codec;

/**
 * Feistel rounds.
 */
public final class FeistelRounds {

  private static void reverse(int[] array) {
    for (int i = 0; i < array.length / 2; i++) {
      int temp = array[i];
      array[i] = array[array.length - i - 1];
      array[array.length - i - 1] = temp;
    }
  }

  public static void feistelRounds(int valueL, int valueR, boolean mode, int round, int[] pArray, int[][] sBoxes,
          int[] result) {

    // When mode is false, the subkeys are used last to first; the matching reverse below restores
    // the caller's array.
    if (!mode) {
      reverse(pArray);
    }

    for (int i = 0; i < round; i++) {
      int mixedLeft = (valueL ^ pArray[i]);
      int index0 = (mixedLeft >>> 24);
      int box0 = (sBoxes[0][index0]);
      int index1 = ((mixedLeft >>> 16) & 0xFF);
      int box1 = (sBoxes[1][index1]);
      int rr = (box0 + box1);
      int index2 = ((mixedLeft >>> 8) & 0xFF);
      int box2 = (sBoxes[2][index2]);
      rr = (rr ^ box2);
      int index3 = (mixedLeft & 0xFF);
      int box3 = (sBoxes[3][index3]);
      int rrr = (rr + box3);
      valueL = (valueR ^ rrr);
      valueR = mixedLeft;
    }
    // Whitening uses the last two entries, so pArray needs at least round + 2 entries.
    valueL = (valueL ^ pArray[pArray.length - 2]);
    valueR = (valueR ^ pArray[pArray.length - 1]);

    if (!mode) {
      reverse(pArray);
    }

    result[0] = valueR;
    result[1] = valueL;
  }
}
