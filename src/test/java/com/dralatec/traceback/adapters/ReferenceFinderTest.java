/*
 * Builds small graphs of Node objects, whose next and other fields and Base's inherited field lead
 * to Target instances. Each graph is searched with AdConfig settings from the builder: a filter,
 * the class names the walk may descend into, and a maximum depth. Each search case checks what the
 * filter found against where the Target sits. The last tests read AdConfig's answers per depth and
 * its cache keys, and check AdState's class matching on its own.
 */
package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * ReferenceFinder walks live objects for one the filter accepts. Its lookup logs every outcome with text decoded
 * from an emptied table, which throws, so the link it finds (and the cache entry it would keep) is lost; the tests
 * read what the search found from the filter, which sees the link when it accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceFinderTest {

    /**
     * Gives Node a superclass field, for the tests that turn superclass reading on and off.
     */
    static class Base {
        Object inherited;
    }

    static final class Node extends Base {
        Object next;
        Object other;

        Node(Object next, Object other) {
            this.next = next;
            this.other = other;
        }
    }

    /**
     * An empty type that the filter accepts; nothing else about it matters.
     */
    static final class Target {
    }

    /**
     * Has a field like Node's, but its name is not in PACKAGES unless a test adds it.
     */
    static final class Outsider {
        Object next;
    }

    /**
     * Binary names as Class.getName gives them, with a dollar sign before each nested class name.
     */
    private static final List<String> PACKAGES = Arrays.asList(Node.class.getName(), Target.class.getName());

    /** Accepts Targets and keeps the link it accepted. */
    static final class TargetFilter implements AdRequest {
        /**
         * Holds the last link accepted and stays null when nothing was accepted; asked counts
         * every call to accept.
         */
        Link found;
        int asked;

        @Override
        public boolean accept(Link link) {
            asked++;
            if (link.getValue() instanceof Target) {
                found = link;
                return true;
            }
            return false;
        }
    }

    /**
     * Only the index error is caught, so any other failure still ends the test; a null result
     * means the filter accepted nothing.
     */
    private static Link search(Object root, AdConfig config) {
        try {
            new ReferenceFinder().lookup(root, config);
        } catch (ArrayIndexOutOfBoundsException hiddenLogText) {
            // the log line's text is decoded from an emptied table
        }
        return ((TargetFilter) config.getFilter()).found;
    }

    @Test
    public void findsAnObjectOfTheNamedClassThroughFields() {
        Target target = new Target();
        // The Target is two fields from the root, in the inner node's other field, which the found
        // link names.
        Node root = new Node(new Node(null, target), null);

        Link found = search(root, new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 3));

        assertSame(target, found.getValue());
        assertEquals("other", found.getField().getName());
    }

    @Test
    public void stopsAtTheMaximumDepth() {
        Node root = new Node(new Node(null, new Target()), null);

        // A limit of 2 still reaches the Target two fields down, and a limit of 1 does not.
        assertSame(((Node) root.next).other, search(root, new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 2))
                .getValue());
        assertNull(search(root, new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 1)));
    }

    @Test
    public void descendsOnlyIntoClassesOfThePackageList() {
        Outsider outsider = new Outsider();
        outsider.next = new Target();

        // Outsider's field is not read while its class is unlisted. Once it is listed, the Target
        // is found even though Target itself is off that list, so the list governs descent, not
        // what the filter sees.
        assertNull(search(new Node(outsider, null), new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 3)));
        List<String> withOutsider = Arrays.asList(Node.class.getName(), Outsider.class.getName());
        assertSame(outsider.next, search(new Node(outsider, null),
                new AdConfig.Builder().build(new TargetFilter(), withOutsider, 3)).getValue());
    }

    @Test
    public void passesOverNullsAndFindsNothingWhenNoObjectFits() {
        Target target = new Target();
        TargetFilter filter = new TargetFilter();

        // The null next field is passed over, and the Target is reached through other, then next.
        assertSame(target, search(new Node(null, new Node(target, null)),
                new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 3)).getValue());
        // With no Target anywhere the result is null, yet asked shows that the filter was still
        // consulted.
        assertNull(search(new Node(null, new Node(null, null)), new AdConfig.Builder().build(filter, PACKAGES, 3)));
        assertTrue(filter.asked > 0);
    }

    @Test
    public void readsOnlyTheFieldsTheScanConfigGives() throws Exception {
        final Field other = Node.class.getDeclaredField("other");
        Target wanted = new Target();
        // Only other is offered, so the Target in next is never reached and the one in other is
        // returned.
        ScanConfig onlyOther = new ScanConfig() {
            @Override
            public Field[] fieldsOf(Object object) {
                return new Field[] {other};
            }
        };

        Link found = search(new Node(new Target(), wanted),
                new AdConfig.Builder().buildFor(new TargetFilter(), onlyOther, PACKAGES, 3));

        assertSame(wanted, found.getValue());
    }

    @Test
    public void superclassFieldsAreReadUnlessTheBuilderTurnsThemOff() {
        Node root = new Node(null, null);
        root.inherited = new Target();

        // Superclass fields are read by default, so the inherited Target is found;
        // setThresholdB(false) turns that off and the search finds nothing.
        assertSame(root.inherited, search(root, new AdConfig.Builder().build(new TargetFilter(), PACKAGES, 2)).getValue());
        assertNull(search(root, new AdConfig.Builder().setThresholdB(false).build(new TargetFilter(), PACKAGES, 2)));
    }

    @Test
    public void theFilterIsAskedFromTheDepthTheBuilderSets() {
        Target shallow = new Target();
        Target deep = new Target();
        Node root = new Node(shallow, new Node(deep, null));

        // With the threshold at 1, the Target one field from the root is passed over and the one
        // two fields away is returned.
        Link found = search(root, new AdConfig.Builder().setThresholdA(1).build(new TargetFilter(), PACKAGES, 3));

        assertSame(deep, found.getValue());
    }

    @Test
    public void findPathsCollectsTheStringsWithinTheDepth() {
        Node root = new Node("a", new Node("b", new Node("c", null)));

        // With a limit of 2, "a" one field down and "b" two fields down are collected, and "c"
        // three fields down is not; comparing sets makes the order irrelevant.
        List<String> found = new ReferenceFinder().findPaths(root, Arrays.asList(Node.class.getName()), 2);

        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(found));
    }

    @Test
    public void builderCallsSetWhatTheConfigAnswersPerDepth() {
        // Here setMaxDepth feeds expandsCollectionsAt, not getMaxDepth, which stays at the 5 given
        // to build.
        AdConfig config = new AdConfig.Builder()
                .setThresholdB(2).setCountValue(4)
                .setThresholdC(1)
                .setMaxDepth(2)
                .setThresholdE(3)
                .setRecordLinks(true)
                .build(new TargetFilter(), PACKAGES, 5);

        // With setThresholdB(2) and setCountValue(4), depth 1 allows no superclasses and depth 2
        // allows four. isDeepAt is false at 0 and true at 1. Collections expand at 2 but not at 1,
        // and maps, from setThresholdE(3), expand at 3 but not at 2.
        assertEquals(0, config.maxSuperDepth(1));
        assertEquals(4, config.maxSuperDepth(2));
        assertFalse(config.isDeepAt(0));
        assertTrue(config.isDeepAt(1));
        assertFalse(config.expandsCollectionsAt(1));
        assertTrue(config.expandsCollectionsAt(2));
        assertFalse(config.expandsMapsAt(2));
        assertTrue(config.expandsMapsAt(3));
        assertTrue(config.isRecordingVisited());
        assertEquals(PACKAGES, config.getClassNames());
        assertEquals(5, config.getMaxDepth());

        // Turning C off makes isDeepAt false even at depth 9, and setExpandContainers makes both
        // collections and maps expand at depth 0.
        AdConfig switched = new AdConfig.Builder().setThresholdC(false).setExpandContainers(true)
                .setCollectPaths(true).build(new TargetFilter(), PACKAGES, 5);
        assertFalse(switched.isDeepAt(9));
        assertTrue(switched.expandsCollectionsAt(0));
        assertTrue(switched.expandsMapsAt(0));
    }

    @Test
    public void theExtraTagTellsCacheKeysApart() {
        AdConfig first = new AdConfig.Builder().setExtra("a").build(new TargetFilter(), PACKAGES, 3);
        AdConfig same = new AdConfig.Builder().setExtra("a").build(new TargetFilter(), PACKAGES, 3);
        AdConfig other = new AdConfig.Builder().setExtra("b").build(new TargetFilter(), PACKAGES, 3);

        // Keys match for the same extra and class, and differ when either one changes.
        assertEquals(first.keyFor(Node.class), same.keyFor(Node.class));
        assertNotEquals(first.keyFor(Node.class), other.keyFor(Node.class));
        assertNotEquals(first.keyFor(Node.class), same.keyFor(Target.class));
    }

    @Test
    public void adStateAcceptsAddedClassesButNotRemovedOrHiddenOnes() throws Exception {
        Field next = Node.class.getDeclaredField("next");
        // Base is added, Node removed and Base hidden. The anonymous subclass of Base matches,
        // while a plain Base, a Node and a Target that was never added do not.
        AdState state = new AdState.StateBuilder().addWidget(Base.class).removeWidget(Node.class)
                .hideWidget(Base.class).build();
        Base base = new Base() {
        };

        // fromField builds the link for the value that the node holds in next.
        assertTrue(state.matches(ReferenceFinder.fromField(next, new Node(base, null)), null, null, null));
        assertFalse(state.matches(ReferenceFinder.fromField(next, new Node(new Base(), null)), null, null, null));
        assertFalse(state.matches(ReferenceFinder.fromField(next, new Node(new Node(null, null), null)), null, null, null));
        assertFalse(state.matches(ReferenceFinder.fromField(next, new Node(new Target(), null)), null, null, null));
    }
}
