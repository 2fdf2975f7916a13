package com.dralatec.traceback;

/**
 * The kinds of ad, creative and advertiser id that events carry, each with its number.
 */
public final class Advertising {

    public enum AdType {
        UNKNOWN, RICH_MEDIA, INTERSTITIAL, APP_WALL, VIDEO, REWARDED_VIDEO, NATIVE, BANNER, OFFER_WALL,
        NATIVE_HTML, EXTERNAL, REWARDED, INTERACTIVE;

        public int getValue() {
            return ordinal();
        }

        // An unknown number gives UNKNOWN.
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum CreativeType {
        UNKNOWN, IMAGE, HTML, VIDEO, PLAYABLE, WEBPAGE, STATIC, CAROUSEL;

        public int getValue() {
            return ordinal();
        }
    }

    public enum AdvertiserIdType {
        UNKNOWN, DOMAIN, PACKAGE_NAME, AMAZON_ID, ITUNES_ID, APP_NAME, DIRECT, BRAND_NAME, BUNDLE_ID;

        public int getValue() {
            return ordinal();
        }
    }
}
