package com.garlerex.connector.codec;

/**
 * Decrypts a two-char block in place with 16 TEA-style rounds on 16-bit words.
 */
public final class TeaBlockDecryptor {

  /**
   * Both chars of block are rewritten in place; block needs at least two entries, and 16-bit
   * wraparound in each subtraction is part of the arithmetic.
   */
  public static void decrypt(char[] block, char hashPart0, char hashPart1, char hashPart2, char hashPart3) {

    char deltaSum = (char) 0xe370;
    char delta = (char) 0x9e37;

    for (int i = 0; i < 16; i++) {
      // Undoes the second half-round first, so block[1] must be updated before block[0].
      block[1] -= ((block[0] << 4) + hashPart2) ^ (block[0] + deltaSum) ^ ((block[0] >>> 5) + hashPart3);
      block[0] -= ((block[1] << 4) + hashPart0) ^ (block[1] + deltaSum) ^ ((block[1] >>> 5) + hashPart1);
      deltaSum -= delta;
    }
  }
}
