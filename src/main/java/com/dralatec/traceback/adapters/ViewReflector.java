/*
 * Reaches the listeners through reflection: first the View's mListenerInfo field, then the named
 * field on that object. A missing field, refused access or absent info all give null, so a caller
 * cannot tell no listener from a failed read.
 */
package com.dralatec.traceback.adapters;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads the listeners a View holds, which View has no getters for: they sit in its ListenerInfo.
 */
final class ViewReflector {

    static View.OnClickListener getOnClickListener(View view) {
        return (View.OnClickListener) readListener(view, "mOnClickListener");
    }

    static View.OnTouchListener getOnTouchListener(View view) {
        return (View.OnTouchListener) readListener(view, "mOnTouchListener");
    }

    private static Object readListener(View view, String name) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            // The field is looked up on the info object's own class only, not on its superclasses.
            Field listenerField = info.getClass().getDeclaredField(name);
            listenerField.setAccessible(true);
            return listenerField.get(info);
        } catch (Exception e) {
            return null;
        }
    }
}
