/*
 * Holds per-batch state for an AdConfig owner: a FieldPath, a set of keys, a set of items of type
 * T, and a done flag. The getters return the live sets, so callers change them in place. addItem
 * drops duplicates by equals and hashCode, as HashSet does. markDone returns the batch for
 * chaining, and nothing here resets the flag.
 */
package com.dralatec.traceback.adapters;

import java.util.HashSet;
import java.util.Set;

public final class EventBatch<T> {
    private AdConfig owner;
    private FieldPath state;
    private Set<Object> keys;
    private Set<T> items;
    private boolean done;


    public EventBatch(AdConfig owner) {
        this.owner = owner;
        this.state = new FieldPath();
        this.keys = new HashSet<>();
        this.items = new HashSet<>();
    }

    public final AdConfig getOwner() {
        return this.owner;
    }

    public final FieldPath getState() {
        return this.state;
    }

    public final Set<Object> getKeys() {
        return this.keys;
    }

    public final boolean isDone() {
        return this.done;
    }

    public final EventBatch markDone() {
        this.done = true;
        return this;
    }

    public final void addItem(T e) {
        this.items.add(e);
    }

    public final Set<T> getItems() {
        return this.items;
    }
}
