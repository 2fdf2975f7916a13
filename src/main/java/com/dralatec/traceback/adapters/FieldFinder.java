/*
 * Finds fields and reads or replaces their values through reflection, mainly to wrap listeners
 * already set on views and media players. A FieldKey describes each search. collectFields
 * configures a FieldFilter with that key, and addMatchingFields gathers the declared fields, or
 * the inherited ones too, that pass the filter, making each accessible. The filter, key and result
 * list are reused instance state, locked on UrlParams.class, except in findFieldByName, which
 * locks on this instance. Each install or attach method reads the current listener, leaves it
 * alone if it is already a wrapper, and otherwise stores a wrapper around it.
 */
package com.dralatec.traceback.adapters;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {
    /**
     * Scratch rectangle reused by every isOnScreen call.
     */
    private Rect hitRect = new Rect();
    private FieldKey fieldKey;
    private FieldFilter filter;
    private List<Field> fields;

    
    
    /**
     * Reconfigures the shared FieldKey in place and delegates to findField, so the result is the
     * first field passing these criteria. The nested lock in findField is on the same class and is
     * reentrant.
     */
    public final <T> Field findFieldOfType(Class clazz, Class<T> targetType, int depth, boolean required,
            int requiredModifiers, int excludedModifiers, boolean exactType, int maxCount) {
        synchronized (UrlParams.class) {
            if (fieldKey == null) {
                fieldKey = new FieldKey();
            }
            fieldKey.configure(targetType, depth, required, requiredModifiers, excludedModifiers,
                    exactType, maxCount);
            return findField(clazz, fieldKey);
        }
    }

    
    /**
     * Reads the instance's own declared String fields, not inherited ones, and returns the first
     * non-null value that the regex p matches in full.
     */
    public static String findStringValue(Object activity, String p) {
        return searchStringFields(activity, activity.getClass(), p);
    }

    
    /**
     * With a null target, instance fields throw from Field.get and are skipped in the catch, so
     * only static String fields can match.
     */
    public static String findStaticStringValue(Class activity, String p) {
        return searchStringFields(null, activity, p);
    }

    /**
     * The pattern is compiled again for each candidate, and matches() requires the whole value to
     * match, not a substring; any read failure just moves on to the next field.
     */
    private static String searchStringFields(Object obj, Class clazz, String p) {
        for (Field f : clazz.getDeclaredFields()) {
                if (!f.getType().equals(String.class))
                    continue;
                    f.setAccessible(true);
                try {
                    String val = (String) f.get(obj);
                        if (val != null)
                             if (Pattern.compile(p).matcher(val).matches())
                                return val;

                    } catch (Exception ignored) {
                        /* ignored */
            }
        }
        return null;
    }

    
    
    /**
     * NameFilter compares the field's type name, not the field name, so this returns the first
     * declared field whose fully qualified type name starts with lookForName, ignoring case.
     * NameFilter is never configured, so its key is null and only declared fields are searched.
     */
    public final Field findFieldByName(Class c, String lookForName) {
        NameFilter filter = new NameFilter(lookForName);
        synchronized (this) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }
            fields.clear();
            addMatchingFields(c, filter, fields);
            return fields.isEmpty() ? null : fields.get(0);
        }
    }

    
    
    /**
     * Clears and refills the shared list, then returns its first entry, or null when nothing
     * matched.
     */
    public final Field findField(Class c, FieldKey fieldKey) {
        synchronized (UrlParams.class) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }
            fields.clear();
            collectFields(c, fieldKey, fields);
            return fields.isEmpty() ? null : fields.get(0);
        }
    }

    /**
     * Unlike findField, this returns every match in a fresh list, but it still uses the shared
     * filter under the class lock.
     */
    public final List<Field> getFields(Class c, FieldKey fieldKey) {
        List<Field> result = new ArrayList<Field>();
        collectFields(c, fieldKey, result);
        return result;
    }

    /**
     * The filter's skip counter is reset from the key's max count on each call, so counts do not
     * carry over between searches.
     */
    private void collectFields(Class c, FieldKey fieldKey, List<Field> collector) {
        synchronized (UrlParams.class) {
            if (filter == null) {
                filter = new FieldFilter();
            }
            filter.configure(fieldKey);
            addMatchingFields(c, filter, collector);
        }
    }

    
    public static FieldKey.Builder newBuilder() {
        return new FieldKey.Builder();
    }

    

    
    /**
     * getGlobalVisibleRect overwrites the hit rect, so the result only tells whether any part of
     * the view is visible in the window.
     */
    public final boolean isOnScreen(View view) {
        view.getHitRect(hitRect);
        return view.getGlobalVisibleRect(hitRect);
    }

    

    
    /**
     * The instanceof check makes repeat calls harmless: a view already wrapped keeps its first
     * wrapper and its first handler.
     */
    public static void installClickHandler(View view, ClickListenerWrapper.ClickHandler handler) {
        View.OnClickListener oldListener = ViewReflector.getOnClickListener(view);
        if (!(oldListener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(oldListener, handler));
        }
    }

    
    public static void installTouchCallback(View view, TouchListenerWrapper.TouchCallback callback) {
        View.OnTouchListener oldListener = ViewReflector.getOnTouchListener(view);
        if (!(oldListener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(oldListener, callback));
        }
    }

    
    public final void attachCompletionListener(Class activity, Object player,
            MediaPlayer.OnCompletionListener listener) {
        try {
            // Searches only the declared fields of activity for a non-final field assignable to
            // OnCompletionListener; a max count of 0 means the first such field is taken.
            Field completionListenerField = findFieldOfType(activity, MediaPlayer.OnCompletionListener.class, 0, true,
                    0, Modifier.FINAL, false, 0);
            if (completionListenerField != null) {
                MediaPlayer.OnCompletionListener oldListener = (MediaPlayer.OnCompletionListener) completionListenerField
                        .get(player);
                if (!(oldListener instanceof CompletionListenerWrapper)) {
                    completionListenerField.set(player, new CompletionListenerWrapper(oldListener,
                            new CompletionAdapter(listener)));
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(constantGrouper('\ucb90', 0, 11).intern(), constantGrouper('\0', 11, 41).intern(), e);
        }
    }

    
    public final void attachPreparedListener(View player, MediaPlayer.OnPreparedListener listener) {
        try {
            // The field is looked up on VideoView itself, while the value is read from and written
            // to the given view.
            Field onPreparedField = findField(VideoView.class,
                    new FieldKey.Builder().withType(MediaPlayer.OnPreparedListener.class).build());
            if (onPreparedField != null) {
                MediaPlayer.OnPreparedListener oldListener = (MediaPlayer.OnPreparedListener) onPreparedField.get(player);
                if (!(oldListener instanceof PreparedListenerWrapper)) {
                    onPreparedField.set(player, new PreparedListenerWrapper(oldListener,
                            new PreparedAdapter(listener)));
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(constantGrouper('\ucb90', 0, 11).intern(), constantGrouper('\0', 52, 39).intern(), e);
        }
    }

    
    /**
     * Skips up to the first class that ReflectionUtil.inPackages accepts, then adds fields from up
     * to depth superclasses. For example, depth 2 adds the parent and grandparent, depth 0 adds
     * none, and a negative depth never equals the counter, so the whole chain is walked.
     */
    public static Field[] declaredAndInheritedFields(Class c, boolean recursive, int depth,
            List<String> packages) {
        while (c != null && !ReflectionUtil.inPackages(c, packages)) {
            c = c.getSuperclass();
        }

        Field[] fields = new Field[0];
        if (c != null) {
            // Public fields include inherited ones, so this first step already reaches beyond c's
            // own declarations.
            fields = ReflectionUtil.concatFields(c.getDeclaredFields(), c.getFields());
            if (!recursive) {
                return fields;
            }
            Class parent = c.getSuperclass();
            int currentDepth = 0;
            while (parent != null && currentDepth != depth) {
                fields = ReflectionUtil.concatFields(ReflectionUtil.concatFields(fields, parent.getDeclaredFields()),
                        parent.getFields());
                parent = parent.getSuperclass();
                currentDepth++;
            }
        }
        return fields;
    }

    private static void addMatchingFields(Class c, FieldFilter filter, List<Field> fields) {
        MemberKey key = filter.getKey();
        Field[] cFields;
        // A null or non-recursive key limits the search to c's declared fields; the recursive path
        // applies no package filter.
        if (key == null || !key.isRecursive()) {
            cFields = c.getDeclaredFields();
        } else {
            cFields = declaredAndInheritedFields(c, key.isRecursive(), key.getDepth(), null);
        }
        for (Field field : cFields) {
            if (!filter.matches(field)) {
                continue;
            }
            // Each match is made accessible so callers can get and set private fields directly.
            field.setAccessible(true);
            fields.add(field);
        }
    }

    /**
     * Tests a field against a FieldKey and skips the first max-count matches. Its state changes
     * with each matches call, so it must be configured again before each search.
     */
    static class FieldFilter {
        private FieldKey key;
        private int remaining;

        public final void configure(FieldKey key) {
            this.key = key;
            this.remaining = this.key.getMaxCount();
        }

        public final FieldKey getKey() {
            return key;
        }

        public boolean matches(Field f) {
            if (key == null) {
                return false;
            }
            // Every required modifier bit must be present, and no excluded bit may be.
            if ((f.getModifiers() & key.getRequiredModifiers()) != key.getRequiredModifiers()) {
                return false;
            }
            if ((f.getModifiers() & key.getExcludedModifiers()) != 0) {
                return false;
            }
            if (key.getExcludedTypes().contains(f.getType())) {
                return false;
            }
            if (key.isExactType()) {
                if (!f.getType().equals(key.getType())) {
                    return false;
                }
            } else {
                if (!key.getType().isAssignableFrom(f.getType())) {
                    return false;
                }
            }
            // Only fields that pass all the checks above affect the counter. With a max count of
            // 2, the first two passing fields are rejected and the third and every later one are
            // accepted, so findField returns the third match.
            if (remaining != 0) {
                remaining--;
            } else {
                return true;
            }
            return false;
        }
    }

    private static char[] strEncdChrs = {};

    private static  long key = 7610769351784492249L;

    /**
     * Builds a string of the given length by XOR-ing the chars at startIdx onward with the product
     * of the index and key, combined with chFlsh.
     */
    private static String constantGrouper(char chFlsh, int startIdx, int length) {
        char[] localArr = new char[length];
        for (int i = 0; i < length; i++) {
            localArr[i] = (char) (strEncdChrs[startIdx + i] ^ (i * key ^ chFlsh));
        }
        return new String(localArr);
    }
}
