package com.pelvatix.ads.edition;

/**
 * Current build property values.
 *
 */
public final class BuildConfig {
    /** The name of the library package. */
    public static final String LIBRARY_PACKAGE_NAME = "com.pelvatix.ads.edition";
    /** The build type. */
    public static final String BUILD_TYPE = "release";
    /** The version code. */
    public static final int VERSION_CODE = 1;
    /** The version name. */
    public static final String VERSION_NAME = "1.7.0";
    /** The build hash. */
    public static final String BUILD_HASH = "5528c99";
    /** The build id. */
    public static final String BUILD_ID = "1";
    /** The build time in UTC ISO format. */
    public static final String BUILD_TIME = "2020-07-16T18:39:55Z";
    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;
}
