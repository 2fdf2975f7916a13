package com.dralatec.traceback.adapters;

/**
 * The events a {@link ReferenceHolder} keeps beside its finder.
 */
public final class EventCollector {
}
