package com.dralatec.traceback.adapters;

import java.util.HashMap;
import java.util.Map;

/**
 * Node for catch statements.
 */
public final class CatchNode extends Node {

    private CompositeMatcher tryNode;
    private CompositeMatcher catchNode;
    private NameExpression errorName;

    public CatchNode(CompositeMatcher tryNode, CompositeMatcher catchNode, NameExpression errorName) {
        this.tryNode = tryNode;
        this.catchNode = catchNode;
        this.errorName = errorName;
    }

    @Override
    public MatchResult execute(AdRequestContext context, MatchOptions options) {
        try {
            if (tryNode != null) {
                // The try branch runs in a child context, so bindings it makes do not reach the
                // caller's context.
                return tryNode.execute(new AdRequestContext(context), options);
            }
        } catch (Throwable t) {
            if (catchNode != null) {
                Map<String, Object> bindings = new HashMap<String, Object>();
                if (errorName != null) {
                    // The error is bound under the interned name only when a name is given;
                    // otherwise the catch branch runs with empty bindings.
                    bindings.put(InternPool.intern(errorName.getName()), t);
                }
                return catchNode.execute(new AdRequestContext(bindings, context), options);
            }
        }
        // A null try node also reaches this point and yields an empty result.
        return new MatchResult(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        CatchNode catchNode1 = (CatchNode) o;

        if (tryNode != null ? !tryNode.equals(catchNode1.tryNode) : catchNode1.tryNode != null) return false;
        if (catchNode != null ? !catchNode.equals(catchNode1.catchNode) : catchNode1.catchNode != null) return false;
        return errorName != null ? errorName.equals(catchNode1.errorName) : catchNode1.errorName == null;
    }

    @Override
    public int hashCode() {
        int result = tryNode != null ? tryNode.hashCode() : 0;
        result = 31 * result + (catchNode != null ? catchNode.hashCode() : 0);
        result = 31 * result + (errorName != null ? errorName.hashCode() : 0);
        return result;
    }
}
