/*
 * ReferenceHolder bundles one EventCollector and one ReferenceFinder, both created with the
 * holder, and its getters return the same instances on every call.
 */
package com.dralatec.traceback.adapters;

public final class ReferenceHolder {
    public final EventCollector getEvents() {
        return this.events;
    }

    public final ReferenceFinder getFinder() {
        return this.finder;
    }

    private EventCollector events = new EventCollector();
    private ReferenceFinder finder = new ReferenceFinder();
}
