package com.dralatec.traceback.adapters;

/**
 * An adapter as some providers return it (ironSource, MMSDK ...).
 */
public interface AdNetworkAdapter extends Adapter2 {
}
