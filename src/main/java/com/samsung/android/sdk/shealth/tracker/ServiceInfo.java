package com.samsung.android.sdk.shealth.tracker;

/**
 * Describes the types of service modules.
 */
final class ServiceInfo {
    /**
     * The service module kinds, listed in this order.
     */
    public enum Type {
        GOAL,
        TRACKER,
        PROGRAM,
        APP
    }
}
