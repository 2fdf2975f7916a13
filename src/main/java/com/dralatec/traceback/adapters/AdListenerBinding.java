package com.dralatec.traceback.adapters;

/**
 * A rule bound with the chain of rules it extends (its label names the next one).
 */
public final class AdListenerBinding {
    private TracebackRule rule;
    private AdListenerBinding parent;

    public AdListenerBinding(TracebackRule rule, AdListenerBinding parent) {
        this.rule = rule;
        this.parent = parent;
    }

    public final TracebackRule getRule() {
        return rule;
    }

    // The rule's own function of that name, else the one the extended rules give.
    public final RuleAction getAction(String name) {
        RuleAction action = rule.getAction(name);
        if (action == null && parent != null) {
            return parent.getAction(name);
        }
        return action;
    }
}
