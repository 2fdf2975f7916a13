package com.dralatec.traceback.adapters;

public interface AdRequest {
    boolean accepts(Link specificTraceback);
}
