/*
 * AdConfig gathers scan settings through its Builder: a request, an optional ScanConfig, a list of
 * class names, a depth and several integer thresholds. The query methods compare a caller's level
 * against these thresholds. Every tunable value lives in one CacheKey, so the key's equals and
 * hashCode cover the whole configuration. keyFor stamps a scope class into that same key and
 * returns it. The Builder changes a single AdConfig and buildFor returns that instance itself, so
 * a Builder reused after build keeps changing the config it already handed out.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

public final class AdConfig {
    public static final class Builder {
        /**
         * The Builder owns one AdConfig, made through the package-private byte constructor, and
         * every setter writes into that config's key.
         */
        private AdConfig config = new AdConfig((byte) 0);

        /**
         * The boolean form maps true to -1, which isAtLeast passes for every level from -1 upward.
         * It maps false to Integer.MAX_VALUE, which only MAX_VALUE itself reaches. For example,
         * after setThresholdB(true), maxSuperDepth(0) returns countValue.
         */
        public final Builder setThresholdB(boolean z) {

            this.config.key.thresholdB = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setThresholdC(boolean z) {

            this.config.key.thresholdC = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * This writes thresholdD, the threshold that expandsCollectionsAt reads.
         */
        public final Builder setExpandContainers(boolean z) {

            this.config.key.thresholdD = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * This writes thresholdE, the threshold that expandsMapsAt reads.
         */
        public final Builder setCollectPaths(boolean z) {

            this.config.key.thresholdE = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setThresholdA(int i) {

            this.config.key.thresholdA = i;
            return this;
        }

        /**
         * This is the integer form of setThresholdB: at levels of i or above, maxSuperDepth
         * returns countValue instead of 0.
         */
        public final Builder setThresholdB(int i) {
            this.config.key.thresholdB = i;
            return this;
        }

        public final Builder setCountValue(int i) {
            this.config.key.countValue = i;
            return this;
        }

        public final Builder setThresholdC(int i) {
            this.config.key.thresholdC = i;
            return this;
        }

        /**
         * This writes thresholdD, the same field setExpandContainers sets, and not depth. The
         * value getMaxDepth returns comes from the last argument of build or buildFor.
         */
        public final Builder setMaxDepth(int i) {
            this.config.key.thresholdD = i;
            return this;
        }

        public final Builder setThresholdE(int i) {
            this.config.key.thresholdE = i;
            return this;
        }

        public final Builder setRecordLinks(boolean z) {
            this.config.key.flag = z;
            return this;
        }

        public final Builder setExtra(Object obj) {
            this.config.key.extra = obj;
            return this;
        }

        /**
         * This is shorthand for buildFor with no ScanConfig, which leaves configType null in the
         * key.
         */
        public final AdConfig build(AdRequest adRequest, List<String> list, int i) {
            return buildFor(adRequest, null, list, i);
        }

        /**
         * This fills in the request-dependent fields and returns the builder's own instance, not a
         * copy. requestType comes from adRequest.getClass(), so a null adRequest throws
         * NullPointerException after request and scanConfig have already been assigned. Only the
         * request's class enters the key, so configs built from two different requests of the same
         * class can have equal keys.
         */
        public final AdConfig buildFor(AdRequest adRequest, ScanConfig scanConfig,
                                    List<String> list, int i) {
            this.config.request = adRequest;
            this.config.scanConfig = scanConfig;
            this.config.key.names = list;
            this.config.key.depth = i;
            this.config.key.requestType = adRequest.getClass();
            this.config.key.configType = scanConfig != null ? scanConfig.getClass() : null;
            return this.config;
        }
    }

    /**
     * Each config starts with a fresh CacheKey that holds the default thresholds.
     */
    private AdConfig() {
        this.key = new CacheKey();

    }

    public final AdRequest getFilter() {
        return this.request;
    }

    public final ScanConfig getScanConfig() {
        return this.scanConfig;
    }

    public final List<String> getClassNames() {
        return this.key.names;
    }

    public final int getMaxDepth() {
        return this.key.depth;
    }

    /**
     * This is true when level i reaches thresholdA. With the default of -1 it holds for every
     * level from -1 upward.
     */
    public final boolean isFilterAt(int i) {
        return isAtLeast(i, this.key.thresholdA);
    }

    /**
     * This returns countValue when i reaches thresholdB, otherwise 0. With the defaults,
     * thresholdB and countValue are both -1, so maxSuperDepth(3) returns -1.
     */
    public final int maxSuperDepth(int i) {
        if (isAtLeast(i, this.key.thresholdB)) {
            return this.key.countValue;
        }
        return 0;
    }

    public final boolean isDeepAt(int i) {
        return isAtLeast(i, this.key.thresholdC);
    }

    /**
     * This is false for every level below Integer.MAX_VALUE until a setter lowers thresholdD,
     * because thresholdD starts at MAX_VALUE.
     */
    public final boolean expandsCollectionsAt(int i) {
        return isAtLeast(i, this.key.thresholdD);
    }

    public final boolean expandsMapsAt(int i) {
        return isAtLeast(i, this.key.thresholdE);
    }

    public final boolean isRecordingVisited() {
        return this.key.flag;
    }

    /**
     * This overwrites scopeType on the shared key and returns the same object every time. A key
     * fetched earlier therefore changes when keyFor is called again with another class, and any
     * hash map already holding it would see a different hash.
     */
    public final CacheKey keyFor(Class cls) {
        this.key.scopeType = cls;
        return this.key;
    }

    /**
     * The comparison is inclusive: a level equal to the threshold counts as reached.
     */
    private static boolean isAtLeast(int i, int i2) {
        return i >= i2;
    }

    private CacheKey key;
    private AdRequest request;
    private ScanConfig scanConfig;

    /**
     * CacheKey collects every value that affects results, so two equal keys mean equal settings
     * for the same scope class.
     */
    static final class CacheKey {
        private List<String> names;
        private Class configType;
        private Object extra;
        private Class scopeType;
        private Class requestType;
        private int depth;
        /**
         * A, B, countValue and C default to -1, so their checks pass at any level of -1 or more. E
         * and D default to MAX_VALUE, so map and collection expansion start switched off.
         */
        private int thresholdA = -1;
        private int thresholdB = -1;
        private int countValue = -1;
        private int thresholdC = -1;
        private int thresholdE = Integer.MAX_VALUE;
        private int thresholdD = Integer.MAX_VALUE;
        private boolean flag = false;

        /**
         * Primitives are compared first because they are cheapest. Then each reference field gets
         * a null-aware equals check, and extra decides the final result.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            if (this.depth != cacheKey.depth || this.thresholdA != cacheKey.thresholdA
                    || this.thresholdB != cacheKey.thresholdB || this.countValue != cacheKey.countValue
                    || this.thresholdC != cacheKey.thresholdC
                    || this.thresholdE != cacheKey.thresholdE
                    || this.thresholdD != cacheKey.thresholdD || this.flag != cacheKey.flag) {
                return false;
            }
            Class cls = this.scopeType;
            if (cls != null) {
                if (!cls.equals(cacheKey.scopeType)) {
                    return false;
                }
            } else if (cacheKey.scopeType != null) {
                return false;
            }
            Class cls2 = this.requestType;
            if (cls2 != null) {
                if (!cls2.equals(cacheKey.requestType)) {
                    return false;
                }
            } else if (cacheKey.requestType != null) {
                return false;
            }
            Class cls3 = this.configType;
            if (cls3 != null) {
                if (!cls3.equals(cacheKey.configType)) {
                    return false;
                }
            } else if (cacheKey.configType != null) {
                return false;
            }
            List<String> list = this.names;
            if (list != null) {
                if (!list.equals(cacheKey.names)) {
                    return false;
                }
            } else if (cacheKey.names != null) {
                return false;
            }
            Object obj2 = this.extra;
            if (obj2 != null) {
                return obj2.equals(cacheKey.extra);
            }
            if (cacheKey.extra != null) {
                z = false;
            }
            return z;
        }

        /**
         * This is a polynomial hash with multiplier 31 over the same fields that equals compares,
         * so equal keys hash equally. Int overflow simply wraps.
         */
        @Override
        public final int hashCode() {
            Class cls = this.scopeType;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            Class cls2 = this.requestType;
            int hashCode2 = (hashCode + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = this.configType;
            int hashCode3 = (hashCode2 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = this.names;
            int i = list != null ? list.hashCode() : 0;
            int i2 = hashCode3 + i;
            i2 = i2 * 31 + this.depth;
            i2 = i2 * 31 + this.thresholdA;
            i2 = i2 * 31 + this.thresholdB;
            i2 = i2 * 31 + this.countValue;
            i2 = i2 * 31 + this.thresholdC;
            i2 = i2 * 31 + this.thresholdE;
            i2 = i2 * 31 + this.thresholdD;
            int i3 = this.flag ? 1 : 0;
            int i4 = (i2 * 31 + i3) * 31;
            Object obj = this.extra;
            return i4 + (obj != null ? obj.hashCode() : 0);
        }
    }

    AdConfig(byte b) {
        this();
    }
}
