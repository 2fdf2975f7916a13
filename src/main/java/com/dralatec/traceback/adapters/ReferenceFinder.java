/*
 * Searches an object graph by reflection for the first field value that a request's filter
 * accepts, and returns it as a chain of links back to the root. find builds a config and passes it
 * to lookup. lookup first replays a field path cached for the root's class and config, and drops
 * that entry if the replay fails or its result no longer passes the filter. Otherwise scan and
 * visit recurse depth-first through fields, weak references and, where enabled, collection and map
 * elements, sharing one EventBatch that holds visited objects, collected items and the current
 * field path. A successful path is cached for later replays, and findPaths runs the same walk in
 * collect mode to gather matching String values.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReferenceFinder {

    private static char[] charTable = {};

    private static long keySeed = 169619794924958731L;

    /**
     * Replayable field paths from earlier successful scans, keyed by the config's key for the
     * root's class.
     */
    private Map<AdConfig.CacheKey, FieldPath> cache = new HashMap<>();

    public ReferenceFinder() {
    }

    public final <T> Link<T> find(Object object, AdRequest request,
                                  ScanConfig scanConfig, List<String> packages,
                                  int maxDepth, boolean expandCollectionsAndMaps) {
        AdConfig idt = new AdConfig.Builder()
                .setExpandContainers(expandCollectionsAndMaps)
                .buildFor(request, scanConfig, packages, maxDepth);
        return lookup(object, idt);
    }

    public final <T> Link<T> lookup(Object object, AdConfig owner) {
        long t0 = System.currentTimeMillis();
        // The key depends on both the class and the config, so the same class under a different
        // config misses the cache.
        AdConfig.CacheKey ck = owner.keyFor(object.getClass());
        FieldPath cached = cache.get(ck);
        if (cached != null) {
            Link found = tryPath(object, cached);
            // A stale path (exception, null result, or a value the filter now rejects) is evicted,
            // and control falls through to a full scan.
            if (found == null || !matchesFilter(owner.getFilter(), found)) {
                Logger2.errorUnchecked(decrypt('\0', 21, 12).intern(),
                        object + decrypt('\ua42e', 33, 11).intern());
                cache.remove(ck);
            } else {
                log(found, object,
                        decrypt('\0', 0, 19).intern() + (System.currentTimeMillis() - t0)
                                + decrypt('\0', 19, 2).intern());
                return found;
            }
        }
        // A fresh batch per scan, so the visited set and the path state start empty.
        EventBatch<T> ctx = new EventBatch<>(owner);
        Link<T> result = scan(object, ctx, 0, null);
        if (result != null) {
            log(result, object,
                    decrypt('\0', 44, 9).intern() + (System.currentTimeMillis() - t0)
                            + decrypt('\u2165', 53, 4).intern()
                            + ctx.getKeys().size() + decrypt('\0', 57, 15).intern());
            // The batch's path state still holds the fields pushed on the way to the match,
            // because scan pops only after branches that found nothing.
            cache.put(ck, ctx.getState());
            return result;
        }
        // A miss is logged with the elapsed time and the visited count, and nothing is cached.
        log(null, object, new StringBuilder()
                .append(decrypt('\ucd29', 72, 13).intern())
                .append(System.currentTimeMillis() - t0)
                .append(decrypt('\u2165', 53, 4).intern())
                .append(ctx.getKeys().size())
                .append(decrypt('\0', 57, 15).intern())
                .toString());
        return null;
    }

    /**
     * The first path entry is followed directly from the root. Each later entry starts from an
     * element of the container reached by the step before. Any exception while reading fields
     * yields null, so lookup falls back to a scan.
     */
    private <T> Link<T> tryPath(Object root, FieldPath state) {
        try {
            return walkPath(followFields(root, state.getPaths().get(0), null), state, 1);
        } catch (Exception e) {
            Logger.errorWithCause(decrypt('\0', 21, 12).intern(), decrypt('\u3955', 85, 35).intern(), e);
            return null;
        }
    }

    private <T> Link<T> walkPath(Link<?> current, FieldPath state, int step) {
        // All steps followed, so the current link is the result.
        if (step >= state.getPaths().size()) {
            return (Link<T>) current;
        }
        List<Field> fields = state.getPaths().get(step);
        Object prev = current.getValue();
        // Both kinds are expanded regardless of config, so the current value must be a Collection
        // or Map here; anything else is logged and ends the replay.
        List<?> items = expandContainer(prev, true, true);
        if (items == null) {
            Logger2.errorUnchecked(decrypt('\0', 21, 12).intern(),
                    decrypt('\ub306', 120, 37).intern() + prev.getClass());
            return null;
        }
        // Elements are tried in iteration order. The first whose fields can be followed decides
        // the result, and elements that throw are skipped.
        for (Object item : items) {
            try {
                Link<?> next = followFields(item, fields, wrapElement(prev, item, current));
                if (next != null) {
                    return walkPath(next, state, step + 1);
                }
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }

    /**
     * Reads each field in turn, dereferences WeakReference-typed fields, and chains one link per
     * field onto parent. With an empty list it returns parent unchanged.
     */
    private static <T> Link<T> followFields(Object v, List<Field> fields, Link<?> parent)
            throws IllegalAccessException {
        for (Field f : fields) {
            Object next;
            if (WeakReference.class.isAssignableFrom(f.getType())) {
                next = ((WeakReference<?>) f.get(v)).get();
            } else {
                next = f.get(v);
            }
            // The link records the field together with the object that owns it.
            parent = new FieldLink<>(f, v, parent);
            v = next;
        }
        return (Link<T>) parent;
    }

    private <T> Link<T> scan(Object o, EventBatch<T> ctx, int depth, Link<?> parent) {
        // Stops at the depth limit, on null, on an already visited object, and on any Activity
        // below the root.
        if (depth == ctx.getOwner().getMaxDepth() || o == null
                || ctx.getKeys().contains(o) || (depth > 0 && o instanceof Activity)) {
            return null;
        }
        // Marked before recursing so that reference cycles terminate.
        ctx.getKeys().add(o);
        try {
            Field[] fields;
            if (ctx.getOwner().getScanConfig() != null) {
                fields = ctx.getOwner().getScanConfig().fieldsOf(o);
            } else {
                Class<?> c = o.getClass();
                // The loop climbs from the object's own class until superLevels classes are done
                // or no superclass remains. For example, -1 never equals i, so every superclass up
                // to Object is included, while 0 keeps only the own class's fields.
                int superLevels = ctx.getOwner().maxSuperDepth(depth);
                fields = c.getDeclaredFields();
                for (int i = 0; c != null && i != superLevels; i++) {
                    fields = ReflectionUtil.concatFields(fields, c.getDeclaredFields());
                    c = c.getSuperclass();
                }
            }
            final FieldPath state = ctx.getState();
            for (Field f : fields) {
                f.setAccessible(true);
                // Pushed before visiting and popped only when that field gives no result, so after
                // a first match the state names the path to it.
                state.push(f);
                Link l = visit(new FieldLink<>(f, o, parent), ctx, depth);
                // In collect mode a match does not end the loop, so every field is still visited.
                if (l != null && !ctx.isDone()) return l;
                state.pop(f);
            }
            return null;
        } catch (Throwable t) {
            Logger.errorWithCause(decrypt('\0', 21, 12).intern(), decrypt('\u81b0', 157, 25).intern(), t);
            return null;
        }
    }

    private Link<?> visit(Link<?> link, EventBatch ctx, int depth) {
        Object val = link.getValue();
        if (ctx.getKeys().contains(val)) {
            return null;
        }
        if (ctx.getItems().contains(val)) {
            return null;
        }
        // A filter match at an enabled depth is returned before descending, so the match's own
        // fields are never scanned. In collect mode the value is also stored.
        if (ctx.getOwner().isFilterAt(depth) && matchesFilter(ctx.getOwner().getFilter(), link)) {
            if (ctx.isDone()) {
                ctx.addItem(val);
            }
            return link;
        }
        // A weak reference is followed only at deep depths and only when its referent's class is
        // in the configured packages. The referent counts as one level deeper.
        if (val instanceof WeakReference
                && ((WeakReference<?>) val).get() != null
                && ctx.getOwner().isDeepAt(depth)
                && classMatches(((WeakReference<?>) val).get(), ctx.getOwner().getClassNames())) {
            return scan(((WeakReference<?>) val).get(), ctx, depth + 1, link);
        }
        if (classMatches(val, ctx.getOwner().getClassNames())) {
            return scan(val, ctx, depth + 1, link);
        }
        // Values that are not scanned may be marked visited, so other fields pointing at them are
        // skipped by the first check.
        if (ctx.getOwner().isRecordingVisited() && val != null) {
            ctx.getKeys().add(val);
        }
        final AdConfig owner = ctx.getOwner();
        List<?> container = expandContainer(val,
                owner.expandsCollectionsAt(depth), owner.expandsMapsAt(depth));
        FieldPath state = ctx.getState();
        Link<?> l = null;
        if (container != null) {
            // Container elements stay at the same depth, each wrapped in an enter/exit frame of
            // the path state. As in scan, a match ends the loop except in collect mode.
            for (final Object v : container) {
                Link<?> element = wrapElement(val, v, link);
                state.enter();
                l = visit(element, ctx, depth);
                if (l != null && !ctx.isDone()) {
                    return l;
                }
                state.exit();
            }
        }
        // In collect mode this is the last element's result, which may be non-null.
        return l;
    }

    public final List<String> findPaths(Object root, List<String> packages, int maxDepth) {
        AdRequest filter = new StringFilter();
        AdConfig owner = new AdConfig.Builder()
                .setCollectPaths(true)
                .setRecordLinks(true)
                .setMaxDepth(-1)
                .build(filter, packages, maxDepth);
        EventBatch ctx = new EventBatch(owner);
        // Switches the batch to collect mode, where matches are added to the items instead of
        // ending the walk.
        ctx.markDone();
        scan(root, ctx, 0, null);
        // Items hold only values StringFilter accepted, so they are Strings, copied into a new
        // list.
        return new ArrayList<>(ctx.getItems());
    }

    /**
     * A filter that throws counts as a non-match.
     */
    private static boolean matchesFilter(AdRequest filter, Link<?> link) {
        try {
            return filter.accept(link);
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean classMatches(Object o, List<String> packages) {
        if (o == null) return false;
        return ReflectionUtil.inPackages(o.getClass(), packages);
    }

    /**
     * Copies the elements, so the walk never iterates the live container. A map yields its values
     * followed by its keys; for example, {a=1} gives [1, a]. Returns null for other types or when
     * the matching flag is off.
     */
    @SuppressWarnings("unchecked")
    private static List expandContainer(Object o, boolean expandSet, boolean expandMap) {
        if (o instanceof Collection && expandSet) {
            return new ArrayList((Collection) o);
        }
        if (o instanceof Map && expandMap) {
            List result = new ArrayList<>(((Map) o).values());
            result.addAll(((Map) o).keySet());
            return result;
        }
        return null;
    }

    public static <T> Link<T> fromField(Field f, Object value) {
        return new FieldLink<>(f, value, null);
    }

    /**
     * Links an element to its container and to the container's link. Callers pass only values that
     * expandContainer accepted, so the null branch is not reached from them.
     */
    private static <T> Link<T> wrapElement(Object container, Object elem, Link<?> owner) {
        if (container instanceof Collection) {
            return new FieldLink((Collection) container, elem, owner);
        } else if (container instanceof Map) {
            return new FieldLink((Map) container, elem, owner);
        }
        return null;
    }

    /**
     * When a link was found, its value is appended to the debug line.
     */
    private static void log(Link<?> link, Object object, String what) {
        if (link != null) {
            Logger2.debugChecked(decrypt('\0', 21, 12).intern(),
                    object + decrypt('\ubae4', 182, 2).intern() + what
                            + decrypt('\u882e', 184, 8).intern() + link.getValue());
        } else {
            Logger2.debugChecked(decrypt('\0', 21, 12).intern(),
                    object + decrypt('\ubae4', 182, 2).intern() + what);
        }
    }

    // Decodes an obfuscated string stored in the character table.
    private static String decrypt(char key, int offset, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (int) (charTable[offset + i] ^ i * keySeed ^ key);
            i++;
        }

        return new String(chars);
    }
}
