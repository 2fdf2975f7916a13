package com.dralatec.traceback.adapters;

/**
 * The call flags a rule passes to an {@link AdRequestListener} (MatchOptions.getFlags()).
 */
public final class AdRequestParams {
}
