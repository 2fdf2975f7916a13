/*
 * Turns one string field of a JSONObject into a Condition. The value is tokenized by
 * ExpressionParser and assembled by ExpressionBuilder, both tagged with the label of the
 * JsonConfig given at construction. If parsing or building fails, the error is logged through
 * ErrorLog with the field name and raw text. The mapper then returns null for that entry instead
 * of propagating the error.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

import org.json.JSONObject;

final class ExpressionEntryMapper implements JsonHelper.JsonObjectMapper<Object> {
    private static long cipherKey = 469802688601632256L;
    private static int turnCounter = 1;
    private static int stepCounter;
    private JsonConfig config;

    ExpressionEntryMapper(JsonConfig config) {
        this.config = config;
    }

    @Override
    public final Object map(JSONObject object, String name) {
        Condition expression;
        try {
            String label = JsonConfig.labelOf(config);
            // optString gives an empty string for a missing name, and that empty text is still
            // passed on to the parser.
            String value = object.optString(name);
            List<Token> tokens = ExpressionParser.parse(label, value, value);
            expression = new ExpressionBuilder(label, value).build(tokens);
        } catch (Throwable th) {
            ErrorLog.logError(JsonConfig.labelOf(config),
                    new StringBuilder()
                    .append(decodeText("")
                    .intern()).append(name)
                    .append(decodeText("").intern())
                    .append(object.optString(name)).toString(), th);
            return null;
        }
        stepCounter = (turnCounter + 79) % 128;
        if (stepCounter % 2 == 0) {
            return expression;
        }
        try {
            ((ExpressionEntryMapper) null).baseHashCode();
            return expression;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes a string constant; the first four characters of the expanded array act as the key.
    private static String decodeText(String text) {
        char[] chars = null;
        stepCounter = (turnCounter + 5) % 128;
        int i = stepCounter % 2;
        if (text != null) {
            turnCounter = (stepCounter + 75) % 128;
            int i2 = turnCounter % 2;
            chars = text.toCharArray();
        }
        char[] out = CharCodec.transform(cipherKey, chars);
        for (int n = 4; n < out.length; n++) {
            out[n] = (char) (int) (out[n] ^ out[n % 4] ^ (n - 4) * cipherKey);
        }
        return new String(out, 4, out.length - 4);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
