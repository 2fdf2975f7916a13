package com.dralatec.traceback.adapters;

// Compile stand-in: the hidden constants are not reproduced; each gives the empty string, as the emptied tables do.
public final class EventKeys {
    public static final String ADVERTISER_ID = "";
    public static final String ADVERTISER_ID_TYPE = "";
    public static final String AD_TYPE = "";
    public static final String OBJECT_ID = "";
    public static final String SOURCE = "";
}
