package com.dralatec.traceback.adapters;

/**
 * The two identifiers a provider gives for its ad network (AdNetwork.getIdentifiers()).
 */
public final class AdapterInfo {
    private final String identifier;

    private final String code;

    public AdapterInfo(String identifier, String code) {
        this.identifier = identifier;
        this.code = code;
    }
}
