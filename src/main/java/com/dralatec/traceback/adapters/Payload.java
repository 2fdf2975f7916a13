package com.dralatec.traceback.adapters;

/**
 * What an error carries beside its JSON, kept by its {@link ErrorRecord}.
 */
public interface Payload {
}
