package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonConfig {
    static int stepCounter = 0;
    static int turnCounter = 1;
    private static char[] scrambled = {};
    private static long cipherKey = 4737265843330722070L;
    private AdRequestContext group;
    String label;
    private JSONObject json;
    private AdRequestContext parent;
    private String category;
    private String source;
    private String path;
    private String type;
    private AppCredentials settings;
    private List<String> names;
    private Map<String, TracebackRule> ruleMap;
    private String matchedValue;

    // Lets the helper mappers read the label.
    static String labelOf(JsonConfig config) {
        stepCounter = (turnCounter + 75) % 128;
        int i = stepCounter % 2;
        String str = config.label;
        stepCounter = (turnCounter + 119) % 128;
        if (stepCounter % 2 == 0) {
            return str;
        }
        try {
            int i3 = 30 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    public JsonConfig(String content, AdRequestContext parent2) {
        try {
            this.json = new JSONObject(content);
            this.parent = parent2;
            this.label = this.json.optString(unscrambleText('\u790e', 0, 4).intern());
            this.category = this.json.optString(unscrambleText('\u0000', 4, 11).intern());
            this.source = this.json.optString(unscrambleText('\u2608', 15, 7).intern());
            this.path = this.json.optString(unscrambleText('\u7b7c', 22, 6).intern());
            this.type = this.json.optString(unscrambleText('\u0000', 28, 6).intern());
        } catch (Throwable th) {
            ErrorLog.logError(this.label, unscrambleText('\u0181', 34, 31).intern(), th);
        }
    }

    public final String getCategory() {
        turnCounter = (stepCounter + 57) % 128;
        int i = turnCounter % 2;
        String str = this.label;
        turnCounter = (stepCounter + 1) % 128;
        int i2 = turnCounter % 2;
        return str;
    }

    public final String getCategory2() {
        stepCounter = (turnCounter + 125) % 128;
        String str;
        if (stepCounter % 2 == 0) {
            str = this.category;
        } else {
            str = this.category;
            try {
                ((JsonConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        turnCounter = (stepCounter + 47) % 128;
        int i = turnCounter % 2;
        return str;
    }

    public final String getSource() {
        stepCounter = (turnCounter + 57) % 128;
        String str;
        if (stepCounter % 2 == 0) {
            str = this.source;
        } else {
            str = this.source;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    public final String getPath() {
        String str;
        turnCounter = (stepCounter + 23) % 128;
        if (turnCounter % 2 == 0) {
            str = this.path;
            try {
                ((JsonConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.path;
        }
        stepCounter = (turnCounter + 1) % 128;
        int i = stepCounter % 2;
        return str;
    }

    public final String getType() {
        turnCounter = (stepCounter + 117) % 128;
        int i = turnCounter % 2;
        String str = this.type;
        stepCounter = (turnCounter + 65) % 128;
        int i2 = stepCounter % 2;
        return str;
    }

    public final AdRequestContext getGroup() {
        stepCounter = (turnCounter + 69) % 128;
        if (stepCounter % 2 == 0) {
            if (this.group != null) {
                return this.group;
            }
        } else {
            AdRequestContext current = this.group;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (current != null) {
                return this.group;
            }
        }
        this.group = new AdRequestContext(JsonHelper.toMap(this.json.optJSONObject(unscrambleText('\u0000', 65, 6).intern()), new ExpressionEntryMapper(this)), this.parent, true);
        this.group.declareAll(JsonHelper.toList(this.json.optJSONArray(unscrambleText('\ua281', 71, 7).intern()), new DeclarationItemMapper()));
        turnCounter = (stepCounter + 105) % 128;
        if (turnCounter % 2 == 0) {
        }
        return this.group;
    }

    public final AppCredentials getSettings() {
        turnCounter = (stepCounter + 71) % 128;
        int i = turnCounter % 2;
        if (this.settings == null) {
            this.settings = new AppCredentials(this.json.optJSONObject(unscrambleText('\ua5df', 78, 9).intern()));
            turnCounter = (stepCounter + 59) % 128;
            int i2 = turnCounter % 2;
        }
        return this.settings;
    }

    public final Map<String, TracebackRule> getRuleMap() {
        stepCounter = (turnCounter + 97) % 128;
        int i = stepCounter % 2;
        if (this.ruleMap == null) {
            final JsonConfig config = this;
            this.ruleMap = JsonHelper.toMap(this.json.optJSONObject(unscrambleText('\u0000', 87, 9).intern()), new JsonHelper.JsonObjectMapper() {
                @Override
                public final Object map(JSONObject json, String name) {
                    return new TracebackRule(JsonConfig.labelOf(config), name, json.optJSONObject(name));
                }
            });
            stepCounter = (turnCounter + 67) % 128;
            int i2 = stepCounter % 2;
        }
        return this.ruleMap;
    }

    public final List<String> getNames() {
        stepCounter = (turnCounter + 57) % 128;
        int i = stepCounter % 2;
        if (this.names == null) {
            this.names = JsonHelper.toList(this.json.optJSONArray(unscrambleText('\u77a3', 96, 8).intern()), new NameItemMapper());
        }
        List<String> list = this.names;
        stepCounter = (turnCounter + 125) % 128;
        int i2 = stepCounter % 2;
        return list;
    }

    // Picks the value of the highest version key that is not above the given version.
    public final String findMatch(String str) {
        if ((this.matchedValue == null) == false) {
            return this.matchedValue;
        }
        Map stringMap = JsonHelper.toStringMap(this.json.optJSONObject(unscrambleText('\u4c27', 104, 18).intern()));
        if (stringMap == null) {
            return this.matchedValue;
        }
        ArrayList arrayList = new ArrayList(stringMap.keySet());
        Collections.sort(arrayList, new Comparator() {
            @Override
            public int compare(Object obj, Object obj2) {
                return UrlParams.compareVersions((String) obj, (String) obj2);
            }
        });
        String str2 = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            stepCounter = (turnCounter + 11) % 128;
            int i = stepCounter % 2;
            String str3 = (String) it.next();
            if (UrlParams.compareVersions(str, str3) >= 0) {
                str2 = (String) stringMap.get(str3);
                turnCounter = (stepCounter + 25) % 128;
                int i2 = turnCounter % 2;
            }
        }
        this.matchedValue = str2;
        return this.matchedValue;
    }

    // Rebuilds a string constant from the static character table.
    private static String unscrambleText(char key, int offset, int length) {
        char[] cArr;
        int i4;
        stepCounter = (turnCounter + 67) % 128;
        if (stepCounter % 2 != 0) {
            cArr = new char[length];
            i4 = 1;
        } else {
            cArr = new char[length];
            i4 = 0;
        }
        while (i4 < length) {
            cArr[i4] = (char) (int) (scrambled[offset + i4] ^ i4 * cipherKey ^ key);
            i4++;
            stepCounter = (turnCounter + 17) % 128;
            int i5 = stepCounter % 2;
        }
        return new String(cArr);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
