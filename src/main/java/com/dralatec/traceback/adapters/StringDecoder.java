package com.dralatec.traceback.adapters;

// Compile stand-in: the hidden constants are not reproduced; each gives the empty string, as the emptied tables do.
public final class StringDecoder {
    public static final String adTypeKey = "";
    public static final String decodedString046 = "";
    public static final String decodedString050 = "";
}
