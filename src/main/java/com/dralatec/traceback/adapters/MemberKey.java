package com.dralatec.traceback.adapters;

/**
 * What FieldFinder and MethodFinder look for in a class: whether to walk up the superclasses, and how many.
 */
public abstract class MemberKey {
    protected boolean recursive;
    protected int depth;

    public final boolean isRecursive() {
        return recursive;
    }

    public final int getDepth() {
        return depth;
    }
}
