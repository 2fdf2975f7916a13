/*
 * Builds one list row in code: a RelativeLayout 64 dp tall with 8 dp padding that holds four white
 * TextViews with black shadows. The upper pair uses 18 sp text and the lower pair 12 sp. The
 * constructor creates each view through createTextView, which sets its text gravity, size, hint
 * and two RelativeLayout rules, and exposes it as a public field that ItemAdapter caches. The
 * hints come from a decodeString like the adapter's, which has its own static counters and key
 * offset.
 */
package com.dralatec.traceback.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemLayout extends RelativeLayout {
	private RelativeLayout.LayoutParams layoutParams;
	public TextView topStartText;
	public TextView topEndText;
	public TextView bottomStartText;
	public TextView bottomEndText;
	
    public ItemLayout(Context context) {
        super(context);

        // Create params by which we are going to place views in the parent.
        this.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f));
        // Dp values become pixels by multiplying by density and adding 0.5 before truncation: at
        // density 2.0 the height is 64*2+0.5 = 128.5, giving 128 px.
        setLayoutParams(this.layoutParams);

        // At density 1.5 the padding is 8*1.5+0.5 = 12.5, which truncates to 12 px on all four
        // sides.
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);

        // Start top.
        topStartText = createTextView(decodeString(null, null, 127, "").intern(), Gravity.START, 18, Gravity.START, 10, 9);
        // Children are drawn in the order they are added, so later views draw over earlier ones
        // where they overlap.
        this.addView(topStartText);

        // End top.
        topEndText = createTextView(decodeString(null, null, 127, "").intern(), Gravity.END, 18, Gravity.END, 10, 11);
        this.addView(topEndText);

        // Start bottom.
        bottomStartText = createTextView(decodeString(null, null, 127, "").intern(), Gravity.START, 12, Gravity.START, 12, 9);
        this.addView(bottomStartText);

        // End bottom.
        bottomEndText = createTextView(decodeString(null, null, 127, "").intern(), Gravity.END, 12, Gravity.END, 12, 11);
        this.addView(bottomEndText);
    }

    /**
     * Width and height wrap their content. The alignment varargs must hold at least two values, or
     * the rule loop throws ArrayIndexOutOfBoundsException.
     */
    private TextView createTextView(String hint, int textGravity, int textSize, int layoutGravity, int ...alignment) {
        TextView newTextView = new TextView(getContext());

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = layoutGravity;
        LayoutParams relativeLayoutParams = new LayoutParams(frameLayoutParams);

        int i = 0;

        // Only the first two alignment rules are applied.
        while (i < 2) {
            // Each pass also moves the static counters: if counterA is 1, the first pass sets
            // counterB to 8 and then counterA to (8+51)%128 = 59.
            int next = counterA + 7;
            counterB = next % 128;
            // With one argument, addRule applies the rule relative to the parent, with no anchor
            // view.
            relativeLayoutParams.addRule(alignment[i]);
            i++;
            counterA = (counterB + 51) % 128;
        }

        newTextView.setTextColor(Color.WHITE);
        // A radius of 2 with zero offset draws the black shadow evenly around the white text.
        newTextView.setShadowLayer(2, 0, 0, Color.BLACK);

        // A hint shows only while the text is empty, so it appears until ItemAdapter sets the
        // row's texts.
        newTextView.setHint(hint);
        // COMPLEX_UNIT_SP scales with the user's font-size setting as well as with density.
        newTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // setGravity places the text inside the view, apart from where the view sits in its
        // parent.
        newTextView.setGravity(textGravity);

        newTextView.setLayoutParams(relativeLayoutParams);

        return newTextView;
    }

    // State that steers which decoding branch is taken.
    private static int counterA = 1;
    private static boolean useFirstDecoder = true;
    /**
     * decodeString subtracts keyOffset from each char it reads from lookupTable.
     */
    private static int keyOffset = 38;
    private static int counterB = 0;
    private static boolean useSecondDecoder = true;
    private static char[] lookupTable = {};

    // Decodes a hidden string by reading the source backwards through the lookup table.
    private static String decodeString(int[] indices, String text, int shift, String source) {
        // The byte path runs when useFirstDecoder is set, the char path when useSecondDecoder is
        // set, and the indices path otherwise. Each path reads its input last to first and adds or
        // subtracts shift to form the table index.
        try {
            Object sourceObject = source;
            Object textObject = text;
            if (source != null) {
                int next = counterB + 63;
                counterA = next % 128;
                if (next % 2 == 0) {
                    sourceObject = source.getBytes("");
                    ((ItemLayout) null).superHashCode();
                } else {
                    sourceObject = source.getBytes("");
                }
            }
            byte[] byteSource = (byte[]) sourceObject;
            // text is converted only when it is non-null; otherwise charSource stays null.
            char[] charSource = (char[]) (text != null ? text.toCharArray() : textObject);
            char[] chars = lookupTable;
            int length = keyOffset;
            char[] result;
            int i;
            if (useFirstDecoder) {
                result = new char[byteSource.length];
                for (i = 0; i < result.length; i++) {
                    result[i] = (char) (chars[byteSource[byteSource.length - 1 - i] + shift] - length);
                    counterA = ((counterB + 15) % 128);
                }
                return new String(result);
            } else if (useSecondDecoder) {
                result = new char[charSource.length];
                for (i = 0; i < result.length; i++) {
                    result[i] = (char) (chars[charSource[charSource.length - 1 - i] - shift] - length);
                }
                return new String(result);
            } else {
                result = new char[indices.length];
                i = 0;
                while (i < result.length) {
                    int next = counterB + 25;
                    counterA = next % 128;
                    if (next % 2 == 0) {
                        result[i] = (char) (chars[indices[indices.length % 0 - i] >> shift] >> length);
                        i += 126;
                    } else {
                        result[i] = (char) (chars[indices[indices.length - 1 - i] - shift] - length);
                        i++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
