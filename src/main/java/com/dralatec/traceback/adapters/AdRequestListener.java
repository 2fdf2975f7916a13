package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * An object that answers a rule's method calls by name itself, instead of through reflection.
 */
public interface AdRequestListener {
    Object invoke(String name, List<Object> args, AdRequestParams params, AdRequestContext context);
}
