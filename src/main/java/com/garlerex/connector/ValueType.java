/*
 * Int codes 0 to 4 identify the value kinds used with these getters.
 */
package com.garlerex.connector;

public interface ValueType {

    int getValueType();
    int getType();

    int DOUBLE = 0;
    int LONG = 1;
    int BOOLEAN = 2;
    int DATE = 3;
    int STRING = 4;
}
