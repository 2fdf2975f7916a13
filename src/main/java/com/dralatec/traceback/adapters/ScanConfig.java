/*
 * Declares one method that supplies the fields to scan for a given object.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Field;

public interface ScanConfig {
    Field[] fieldsOf(Object activity);
}
