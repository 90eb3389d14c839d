/*
 * Holds one key and value exactly as given, null included, and has no setters, so they never
 * change after construction.
 */
package com.fenvovel.livestats.common;

/**
 * One key/value entry of a packet.
 */
public class LiveStatsEntry {

    private String key;
    private String value;

    public LiveStatsEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
