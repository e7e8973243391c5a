/*
 * Implements ValueType by returning the two ints given to the constructor, which are set nowhere
 * else.
 */
package com.garlerex.connector;

final class ValueTypePair implements ValueType {

    private int type;
    private int valueType;

    ValueTypePair(int type, int valueType) {
        this.type = type;
        this.valueType = valueType;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final int getValueType() {
        return valueType;
    }
}
