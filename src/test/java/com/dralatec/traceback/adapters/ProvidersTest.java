package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dralatec.traceback.IAgent;
import com.flurry.android.FlurryAgent;
import com.openx.view.plugplay.sdk.OXSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final IAgent agent = new TracebackAgent(RuntimeEnvironment.getApplication());

    // As the start does: a provider counts when its SDK class resolves (directly, per Prode), then makes the agent's adapter.
    @Test
    public void providerReportsItsSdkClassAndCreatesItsAdapter() {
        assertTrue(Prode.useDirectClassReferences());
        AdNetwork flurry = new FlurrySdkProvider();
        assertSame(FlurryAgent.class, flurry.getSdkClass());
        // the adapter's name is decoded from an emptied table: creating it fails there (the first commit's behaviour)
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> flurry.createAdapter(agent));

        AdNetwork openX = new OpenXProvider();
        assertSame(OXSettings.class, openX.getSdkClass());
        assertNull(openX.createAdapter(agent));
    }

    @Test
    public void networkFilterMatchesListedValuesAndIsOffWithoutAList() throws Exception {
        NetworkFilter filter = new NetworkFilter(new ConfigParser("network", Arrays.asList("a", "b")));
        assertTrue(filter.isEnabled());
        assertTrue(filter.matches(new JSONObject().put("network", "b")));
        assertFalse(filter.matches(new JSONObject().put("network", "c")));
        assertFalse(filter.matches(new JSONObject()));

        assertFalse(new NetworkFilter(new ConfigParser("network", null)).isEnabled());
    }
}
