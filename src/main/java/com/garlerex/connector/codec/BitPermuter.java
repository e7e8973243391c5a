package com.garlerex.connector.codec;

/**
 * Reorders chars: those whose bit in {@code input} is set go to the first four slots, the rest follow.
 */
public final class BitPermuter {
  /**
   * Once four chars are placed in front, later set bits go to the tail; when the tail is full,
   * chars go to the front regardless.
   */
  public static char[] permute(long input, char[] array) {

    char[] result = new char[array.length];
    int index0 = 0;
    int index1 = 4;
    for (int i = 0; i < array.length; i++) {
      if (((input >>> i) & 1) == 1 && index0 < 4 || index1 >= result.length) {
        result[index0++] = array[i];
      } else {
        result[index1++] = array[i];
      }
    }
    return result;
  }
}
