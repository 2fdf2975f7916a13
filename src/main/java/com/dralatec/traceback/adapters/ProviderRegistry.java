/*
 * Builds a fixed, ordered table from ad network names to the adapter objects that can serve them,
 * then answers lookups by checking at runtime whether each adapter's SDK class can be loaded. The
 * static initializer fills the key table first, then turns each slice of it into a name with
 * decodeName and stores it in a LinkedHashMap that is wrapped as read-only. getProviderNames lists
 * every name. isSupported and providersFor both go through isAvailable, which tries to resolve an
 * adapter's SDK class and treats any failure as absent.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods, all of it set up once when the class initializes.
 */
final class ProviderRegistry {

    /**
     * Characters that decodeName slices and XORs; set by initKeys and only read after that.
     */
    private static char[] keyChars;
    /**
     * Multiplied by the character index in decodeName, so each position in a name uses a different
     * mask.
     */
    private static long keyMask;

    /**
     * Values are candidate adapters for a name, or null for a name that is listed but has no
     * adapter.
     */
    private static final Map<String, List<? extends AdNetwork>> providers;

    static {
        // The key table must be ready before any name is decoded
        initKeys();
        // Insertion order is kept, so getProviderNames returns names in the order they are put
        // here.
        final Map<String, List<? extends AdNetwork>> map = new LinkedHashMap<>();
        // Slices are laid end to end, so each offset is the previous offset plus its length:
        // 0+8=8, then 8+8=16, then 16+5=21.
        map.put(decodeName('\0', 0, 8).intern(), Arrays.asList(new AdColonyProvider()));
        // A null list keeps the name in getProviderNames but makes isSupported return false for
        // it.
        map.put(decodeName('\0', 8, 8).intern(), null);
        map.put(decodeName('\0', 16, 5).intern(), Arrays.asList(new BasicNetworkProvider()));
        map.put(decodeName('\ud076', 21, 7).intern(), Arrays.asList(new AerServSdkProvider()));
        map.put(decodeName('\0', 28, 9).intern(), Arrays.asList(new AmazonProvider()));
        // With several adapters, the name counts as supported if any one of their SDKs loads.
        map.put(decodeName('\u3a93', 37, 8).intern(), Arrays.asList(new NetworkFilter.AppLovinProvider(), new NetworkFilter.AppLovinAlProvider()));
        map.put(decodeName('\0', 45, 7).intern(), null);
        map.put(decodeName('\0', 52, 8).intern(), null);
        map.put(decodeName('\0', 60, 9).intern(), Arrays.asList(new PangleProvider()));
        map.put(decodeName('\uccb6', 69, 10).intern(), Arrays.asList(new ChartboostNetwork()));
        map.put(decodeName('\u2910', 79, 10).intern(), null);
        map.put(decodeName('\0', 89, 12).intern(), null);
        map.put(decodeName('\0', 101, 11).intern(), null);
        map.put(decodeName('\ua560', 112, 8).intern(), Arrays.asList(new FacebookSdkProvider()));
        map.put(decodeName('\0', 120, 6).intern(), Arrays.asList(new FlurrySdkProvider()));
        map.put(decodeName('\0', 126, 5).intern(), Arrays.asList(new FyberSdkProvider()));
        map.put(decodeName('\u8c9e', 131, 4).intern(), Arrays.asList(new UpsightSdkProvider()));
        map.put(decodeName('\0', 135, 6).intern(), Arrays.asList(new Counters.HeyzapNetwork()));
        map.put(decodeName('\ubb48', 141, 6).intern(), Arrays.asList(new HyprMxAdapters.OfferAdapter(), new HyprMxAdapters.PlacementAdapter()));
        map.put(decodeName('\0', 147, 6).intern(), Arrays.asList(new InMobiNetwork()));
        map.put(decodeName('\0', 153, 11).intern(), Arrays.asList(new NetworkAdapters.InneractiveLegacyAdapter(), new NetworkAdapters.InneractiveAdapter()));
        map.put(decodeName('\u6116', 164, 10).intern(), Arrays.asList(new IronSourceProvider()));
        map.put(decodeName('\0', 174, 4).intern(), null);
        map.put(decodeName('\0', 178, 8).intern(), Arrays.asList(new AppTrackerAdapter()));
        map.put(decodeName('\0', 186, 10).intern(), Arrays.asList(new SlotControllerProvider()));
        map.put(decodeName('\0', 196, 4).intern(), Arrays.asList(new MaioAdapter()));
        map.put(decodeName('\u12ca', 200, 6).intern(), null);
        map.put(decodeName('\udca1', 206, 9).intern(), Arrays.asList(new MediaBrixProvider()));
        map.put(decodeName('\ue153', 215, 10).intern(), Arrays.asList(new MMSDKProvider()));
        map.put(decodeName('\ufc5d', 225, 9).intern(), Arrays.asList(new MIntegralAdapter()));
        map.put(decodeName('\0', 234, 7).intern(), null);
        map.put(decodeName('\ue9ee', 241, 6).intern(), Arrays.asList(new MobFoxAdapter()));
        map.put(decodeName('\ue350', 247, 10).intern(), null);
        map.put(decodeName('\u57d9', 257, 8).intern(), null);
        map.put(decodeName('\0', 265, 5).intern(), Arrays.asList(new MoPubAdapter()));
        map.put(decodeName('\u14e5', 270, 7).intern(), null);
        map.put(decodeName('\0', 277, 5).intern(), Arrays.asList(new PresageAdapter()));
        map.put(decodeName('\u5776', 282, 5).intern(), Arrays.asList(new OpenXProvider()));
        map.put(decodeName('\u8436', 287, 9).intern(), null);
        map.put(decodeName('\0', 296, 9).intern(), null);
        map.put(decodeName('\ud85b', 305, 6).intern(), null);
        map.put(decodeName('\0', 311, 7).intern(), Arrays.asList(new RfmAdManagerDescriptor()));
        map.put(decodeName('\0', 318, 6).intern(), Arrays.asList(new SdkProviders.SmaatoSomaProvider(), new SdkProviders.SmaatoSdkProvider()));
        map.put(decodeName('\0', 324, 8).intern(), null);
        map.put(decodeName('\0', 332, 6).intern(), Arrays.asList(new TapjoyDescriptor()));
        map.put(decodeName('\0', 338, 8).intern(), null);
        map.put(decodeName('\u9095', 346, 8).intern(), Arrays.asList(new UnityNetworkDescriptors.UnityAdUnitDescriptor(), new UnityNetworkDescriptors.UnityServicesDescriptor(), new UnityNetworkDescriptors.UnityAdsDescriptor()));
        map.put(decodeName('\0', 354, 7).intern(), Arrays.asList(new VerizonProvider()));
        map.put(decodeName('\u9bf2', 361, 6).intern(), Arrays.asList(new ProviderStrings.VunglePubProvider(), new ProviderStrings.VungleNetworkProvider(), new ProviderStrings.VungleWarrenProvider()));
        map.put(decodeName('\ua384', 367, 5).intern(), null);
        map.put(decodeName('\u0b7f', 372, 6).intern(), null);
        map.put(decodeName('\ua1b2', 378, 8).intern(), Arrays.asList(new CloudTechProvider()));
        map.put(decodeName('\u9d5b', 386, 7).intern(), Arrays.asList(new YouAppiProvider()));
        map.put(decodeName('\0', 393, 7).intern(), null);

        // Callers never get the mutable map, so the table cannot change after class
        // initialization.
        providers = Collections.unmodifiableMap(map);
    }

    static List<String> getProviderNames() {
        // Returns a copy that includes names with null lists; changing it does not affect the
        // registry.
        return new ArrayList<>(providers.keySet());
    }

    /**
     * Both an unknown name and a name with a null list give false.
     */
    static boolean isSupported(final String provider) {
        final List<? extends AdNetwork> lst = providers.get(provider);
        if (lst != null) {
            return anyAvailable(lst);
        }
        return false;
    }

    /**
     * The name must map to a non-null list, because the loop throws NullPointerException on an
     * unknown or null entry. The result keeps the list's order and may be empty.
     */
    static List<AdNetwork> providersFor(final String provider) {
        final List<AdNetwork> result = new ArrayList<>();
        for (final AdNetwork s : providers.get(provider)) {
            if (isAvailable(s)) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Stops at the first adapter whose SDK resolves, so later adapters are not probed.
     */
    private static boolean anyAvailable(final List<? extends AdNetwork> list) {
        for (final AdNetwork s : list) {
            if (isAvailable(s)) {
                return true;

            }
        }
        return false;
    }

    // A network counts as available when its SDK class can be resolved
    private static boolean isAvailable(final AdNetwork provider) {
        try {
            // The flag picks between touching the class through the adapter and looking it up by
            // its name string.
            if (Prode.useDirectClassReferences()) {
                // Only the side effect of resolving the class matters; the returned value is
                // discarded.
                provider.getSdkClass();
                return true;
            } else {
                // Loading by name fails with ClassNotFoundException when the SDK is not on the
                // classpath.
                Class.forName(provider.getSdkName());
                return true;


            }
        } catch (final Throwable ignore) {
            // Catching Throwable also covers linkage errors such as NoClassDefFoundError, not only
            // checked exceptions.
            return false;
        }
    }

    // XORs a slice of the key table to recover an obfuscated name
    private static String decodeName(final char key1, final int offset, final int length) {
        
        // The table must hold at least offset+length characters, or indexing throws.
        final char[] buffer = new char[length];
        for (int i = 0; i < length; ++i) {
            // The expression is a long, and the char cast keeps only its low 16 bits. At i=0 the
            // mask term is zero, so the first character is just keyChars[offset] XOR key1. A key1
            // of zero leaves only the table and mask terms.
            buffer[i] = (char) (keyChars[offset + i] ^ (i * keyMask) ^ key1);
        }
        return new String(buffer);
    }

    /**
     * Must run before any decodeName call, which is why the static block calls it first; calling
     * it again reassigns the same values.
     */
    static void initKeys() {
        keyChars   = new char[] {};
        keyMask    = 1319616603131376602L;
    }
}
