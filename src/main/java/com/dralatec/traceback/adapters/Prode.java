package com.dralatec.traceback.adapters;

/**
 * Build switches read where a provider checks an ad SDK: true when the code may name the SDK's classes
 * directly (the build compiles against them: stubs/ here), false when it must load them by their (hidden) names.
 */
final class Prode {
    private static final boolean DIRECT_CLASS_REFERENCES = true;

    static boolean isAvailable() {
        return DIRECT_CLASS_REFERENCES;
    }

    static boolean isEnabled() {
        return DIRECT_CLASS_REFERENCES;
    }

    static boolean useDirectClassReferences() {
        return DIRECT_CLASS_REFERENCES;
    }
}
