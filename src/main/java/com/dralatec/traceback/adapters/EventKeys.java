package com.dralatec.traceback.adapters;

// Compile stand-in: the hidden constants are not reproduced; each gives the empty string, as the emptied tables do.
public final class EventKeys {
    public static final String ADVERTISER_ID = "";
    public static final String ADVERTISER_ID_TYPE = "";
    public static final String AD_TYPE = "";
    public static final String OBJECT_ID = "";
    public static final String SOURCE = "";
    public static final String ACTION = "";
    public static final String CATEGORY = "";
    public static final String ENTRY = "";
    public static final String EVENTS = "";
    public static final String EVENT_TYPE = "";
    public static final String HEADER = "";
    public static final String KEY = "";
    public static final String TIME = "";
}
