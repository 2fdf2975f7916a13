package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * What a NetworkFilter is built from: the key it reads and the values it accepts; without a list it stays off.
 */
public final class ConfigParser {
    private final String name;

    private final List<String> keys;

    public ConfigParser(String name, List<String> keys) {
        this.name = name;
        this.keys = keys;
    }

    public final String getName() {
        return name;
    }

    public final List<String> getKeys() {
        return keys;
    }

    public final boolean getHasList() {
        return keys != null;
    }
}
