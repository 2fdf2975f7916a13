package com.dralatec.traceback.adapters;

/**
 * An adapter as some providers return it (HyprMX, maio ...).
 */
public interface AdAdapter extends Adapter2 {
}
