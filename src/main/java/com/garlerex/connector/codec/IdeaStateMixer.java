package com.garlerex.connector.codec;

/**
 * Mixes two four-char state arrays.
 */
public final class IdeaStateMixer {

  /**
   * Every index is taken modulo 4, so both arrays need at least four entries.
   */
  public static void mix(char[] state, char[] mixedState, int blockIndex) {

    // The remainder becomes the new state word, the quotient goes into mixedState
    char newState = (char) ((state[blockIndex % 4] * 32718 + mixedState[(blockIndex + 2) % 4]) % 65535);
    // Read state before it is overwritten on the next line; swapping these lines would feed the
    // new word into the quotient.
    mixedState[(blockIndex + 3) % 4] = (char) ((state[(blockIndex + 3)
            % 4] * 32718 + mixedState[(blockIndex + 2) % 4])
            / 65535);
    state[(blockIndex + 3) % 4] = newState;
  }
}
