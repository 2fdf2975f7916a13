package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rule language, from text through ExpressionParser and ExpressionBuilder to the nodes, evaluated with MatchOptions.
 * <p/>
 * Two loaders of hidden strings are bypassed here, as the emptied tables stop them before any rule runs:
 * AdRequestContext's static table (its load throws, so the class never initialises; the shadow keeps its counters'
 * start values) and JsonConfig's key decoder (gives "" as the constant holders do, so the config's keys are all "").
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dralatec.traceback.adapters",
        shadows = {RuleLanguageTest.ShadowScope.class, RuleLanguageTest.ShadowConfig.class})
public class RuleLanguageTest {

    @Implements(AdRequestContext.class)
    public static class ShadowScope {
        @Implementation
        protected static void __staticInitializer__() {
            ReflectionHelpers.setStaticField(AdRequestContext.class, "flipCounter", 1);
        }
    }

    @Implements(JsonConfig.class)
    public static class ShadowConfig {
        @Implementation
        protected static String unscrambleText(char key, int offset, int length) {
            return "";
        }
    }

    private final MatchOptions options = new MatchOptions(null, null, null,
            new AdListenerBinding(new TracebackRule("tag", "rule", new JSONObject()), null), null);

    private Object eval(String text, AdRequestContext scope) {
        return new ExpressionBuilder("tag", "test").build(ExpressionParser.parse("tag", "test", text))
                .run(scope, options).getValue();
    }

    private Object eval(String text) {
        return eval(text, new AdRequestContext());
    }

    private MatchResult execute(String text, AdRequestContext scope) {
        return new ExpressionBuilder("tag", "test").buildNode(ExpressionParser.parse("tag", "test", text))
                .execute(scope, options);
    }

    @Test
    public void arithmeticAndStringJoining() {
        assertEquals(4, eval("1 + 7 / 2"));
        assertEquals(4.5, eval("7.0 / 2 + 1"));
        assertEquals(5000000001L, eval("5000000000 + 1"));
        assertEquals(-2L, eval("-3 + 1L"));
        // a string on either side joins, evaluated left to right
        assertEquals("a12", eval("'a' + 1 + 2"));
        assertEquals("3a", eval("1 + 2 + \"a\""));
    }

    @Test
    public void comparisonAndLogic() {
        assertEquals(true, eval("1 < 2 && 3 >= 4 || 2 == 2"));
        assertEquals(false, eval("1 < 2 && 3 >= 4"));
        // numbers compare by value, whatever their type or form
        assertEquals(true, eval("'1.0' == 1"));
        assertEquals(true, eval("null == null"));
        assertEquals("n", execute("if (2 < 1) return 'y'; else return 'n';", new AdRequestContext()).getValue());
    }

    @Test
    public void nameBoundInScopeFromJsonConfig() throws Exception {
        JsonConfig config = new JsonConfig("{\"\": {\"total\": \"price + 1\"}}", null);
        AdConnector connector = new AdConnector(RuntimeEnvironment.getApplication(), config, null, null, null);
        MatchOptions ruleOptions = new MatchOptions(connector, null, null,
                new AdListenerBinding(new TracebackRule("tag", "rule", new JSONObject()), null), config.getGroup());
        AdRequestContext scope = new AdRequestContext(ruleOptions.getScope());
        scope.put("price", 41);

        // the configuration's named expression is evaluated where it is used
        assertEquals(42, new NameExpression("total", null).run(scope, ruleOptions).getValue());
        assertEquals(43, eval("price = total + 1", scope));
        assertEquals(43, scope.get("price"));
    }

    @Test
    public void methodCallOnLiveObjectByReflection() {
        AdRequestContext scope = new AdRequestContext();
        StringBuilder live = new StringBuilder();
        scope.put("sb", live);
        scope.put("String", String.class);

        // a call on a bare name first compares the name with a hidden one, whose decode throws; a parenthesised
        // target is evaluated as any other
        assertEquals(2, eval("(sb).append('a').append[String]('b').length()", scope));
        assertEquals("ab", live.toString());
        assertEquals("x", eval("{k: 'x', n: [1, 2]}.optString('k')"));
        assertThrows(RuntimeException.class, () -> eval("sb.length()", scope));
    }

    @Test
    public void loops() {
        AdRequestContext scope = new AdRequestContext();
        assertEquals("012", execute("i = 0; s = ''; while (i < 3) { s = s + i; i = i + 1; } return s;", scope)
                .getValue());
        assertEquals("0134", execute("s = ''; for (i = 0; i < 5; i = i + 1) { if (i == 2) continue; s = s + i; } "
                + "return s;", scope).getValue());
        // a return inside the loop ends the whole body
        MatchResult result = execute("for (i = 0; i < 9; i = i + 1) { if (i == 5) return i; } return 99;", scope);
        assertEquals(5, result.getValue());
        assertTrue(result.getFlag());
    }

    @Test
    public void caughtError() {
        Object caught = execute("try { x = 1 / 0; } catch (e) { return e; }", new AdRequestContext()).getValue();
        assertTrue(caught instanceof ArithmeticException);
        // without a catch the error is dropped
        assertNull(execute("try { x = 1 / 0; return 1; }", new AdRequestContext()).getValue());
        assertThrows(ArithmeticException.class, () -> execute("x = 1 / 0;", new AdRequestContext()));
    }

    @Test
    public void comparisonOfNonNumbers() {
        // == falls back to identity; < and >= refuse
        assertEquals(true, eval("'a' == 'a'"));
        assertEquals(false, eval("[1] == [1]"));
        assertThrows(RuntimeException.class, () -> eval("'a' < 'b'"));
        assertThrows(RuntimeException.class, () -> eval("[1] >= 1"));
    }

    @Test
    public void missingMethodFails() {
        assertThrows(RuntimeException.class, () -> eval("'abc'.nosuch()"));
    }

    @Test
    public void parserRejectsTextOutsideTheLanguage() {
        for (String text : new String[] {"1 +", "2 = 3", "a - b", "a * b", "(1", "{a 1}", "'open"}) {
            assertThrows(text, IllegalArgumentException.class,
                    () -> new ExpressionBuilder("tag", "test").build(ExpressionParser.parse("tag", "test", text)));
        }
        assertThrows(IllegalArgumentException.class,
                () -> new ExpressionBuilder("tag", "test").buildNode(ExpressionParser.parse("tag", "test", "x = 1")));
    }
}
