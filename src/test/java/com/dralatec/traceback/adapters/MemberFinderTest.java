/*
 * Exercises reflective lookup of fields and methods on small fixture classes, and the install of a
 * click handler on a real View. Field lookups go by type name, by a built key, or by type with
 * flags. Method lookups go by key, or by name and arguments. Where reflection gives members in no
 * fixed order, names are sorted before comparing.
 */
package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberFinderTest {

    /**
     * Has one String field and two fields of its own type, the shapes the lookups pick between.
     */
    static class Holder {
        String label;
        Holder first;
        Holder second;
    }

    /**
     * Declares nothing, so every field it has comes from Holder.
     */
    static final class SubHolder extends Holder {
    }

    public static final class Greeter {
        public String greet(String name) {
            return "hi " + name;
        }

        public static int twice(Integer value) {
            return value * 2;
        }
    }

    @Test
    public void findsAFieldByTheNameOfItsType() {
        // The upper-case prefix still finds the String field, so the name match ignores case and
        // needs only a prefix; a prefix that no field type has gives null.
        Field found = new FieldFinder().findFieldByName(Holder.class, "JAVA.LANG.STR");

        assertEquals("label", found.getName());
        assertNull(new FieldFinder().findFieldByName(Holder.class, "android."));
    }

    @Test
    public void findsAFieldOfATypeWithTheKeyFromTheBuilder() {
        // A key for CharSequence finds the String field, since String is a CharSequence.
        Field found = new FieldFinder().findField(Holder.class,
                new FieldKey.Builder().withType(CharSequence.class).build());

        assertEquals("label", found.getName());
    }

    @Test
    public void findsInheritedFieldsOnlyWhenAskedAndPassesOverTheFirstMatches() {
        FieldFinder finder = new FieldFinder();

        // With the inherited flag off, SubHolder has no String field; with it on, Holder's is
        // found. The last argument passes over that many matches, so skips of 0 and 1 reach the
        // two Holder fields.
        assertNull(finder.findFieldOfType(SubHolder.class, String.class, -1, false, 0, 0, false, 0));
        assertEquals("label", finder.findFieldOfType(SubHolder.class, String.class, -1, true, 0, 0, false, 0).getName());
        List<String> holders = new ArrayList<>();
        for (int skip = 0; skip < 2; skip++) {
            holders.add(finder.findFieldOfType(Holder.class, Holder.class, 0, false, 0, 0, true, skip).getName());
        }
        assertEquals(Arrays.asList("first", "second"), sortedCopy(holders));
    }

    @Test
    public void findsTheMethodsTheKeyDescribes() {
        // An empty key matches both of Greeter's own methods and none inherited from Object.
        List<Method> found = MethodFinder.findMethods(Greeter.class, new MethodKey.Builder().build());

        List<String> names = new ArrayList<>();
        for (Method m : found) {
            names.add(m.getName());
        }
        assertEquals(Arrays.asList("greet", "twice"), sortedCopy(names));
    }

    @Test
    public void findsAMethodByNameForTheArgumentsAndKeepsItForTheNextCall() throws Exception {
        Greeter greeter = new Greeter();
        List<Object> args = Collections.<Object>singletonList("you");

        Method greet = ReflectionUtil.findMethod(greeter, "greet", args);

        assertEquals("hi you", greet.invoke(greeter, args.toArray()));
        // The same Method object comes back for a second Greeter, so the kept result is not tied
        // to the instance.
        assertSame(greet, ReflectionUtil.findMethod(new Greeter(), "greet", args));
        // The lookup is made on the class for a static call; 3 fits the Integer parameter, and 3 ×
        // 2 gives 6.
        assertEquals(6, ReflectionUtil.findMethod(Greeter.class, "twice", Collections.<Object>singletonList(3))
                .invoke(null, 3));
    }

    @Test
    public void findsNoMethodForAnUnknownNameOrArgumentsThatDoNotFit() {
        assertNull(ReflectionUtil.findMethod(new Greeter(), "wave", Collections.<Object>singletonList("you")));
        // An Integer does not fit greet's String parameter, so no method is found.
        assertNull(ReflectionUtil.findMethod(new Greeter(), "greet", Collections.<Object>singletonList(3)));
    }

    @Test
    public void clickHandlerWrapsTheViewsOwnListenerOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<>();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("app");
            }
        });
        ClickListenerWrapper.ClickHandler handler = new ClickListenerWrapper.ClickHandler() {
            @Override
            public void handle(ClickListenerWrapper self, View v) {
                calls.add("handler");
            }
        };

        // Installing twice still runs the handler once, before the app's own listener, and the
        // view keeps a ClickListenerWrapper in that listener's place.
        FieldFinder.installClickHandler(view, handler);
        FieldFinder.installClickHandler(view, handler);
        view.performClick();

        assertEquals(Arrays.asList("handler", "app"), calls);
        assertTrue(ViewReflector.getOnClickListener(view) instanceof ClickListenerWrapper);
    }

    private static List<String> sortedCopy(List<String> values) {
        List<String> copy = new ArrayList<>(values);
        Collections.sort(copy);
        return copy;
    }
}
