package com.garlerex.connector.codec;

/**
 * The four S-boxes BlowfishCipher reads. Like every other table of the connector, they are empty in
 * the first commit, so BlowfishCipher fails on its first lookup.
 */
public final class BlowfishTables {
  public static final BlowfishTables INSTANCE = new BlowfishTables();

  public final int[][] sBoxes = {};

  private BlowfishTables() {
  }
}
