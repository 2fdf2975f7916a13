/*
 * Binds a list of TraceEntry records to list rows. getView builds or reuses an ItemLayout and
 * caches its four TextViews in a ViewHolder stored as the view's tag. It then fills them with the
 * entry's name, its type and value, and a formatted timestamp. Type and value pass through
 * replaceDelimiter and then capitalizeWords, and separator and replacement strings come from
 * decodeString. Static counters shared by these methods are updated modulo 128 on each call, and
 * their parity picks which branch runs, so one call's result depends on the calls made before it.
 */
package com.dralatec.traceback.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public final class ItemAdapter extends ArrayAdapter<TraceEntry> {

    // State that steers which branches are taken.
    private static int counter = 1;
    private static boolean useFirstDecoder = true;
    /**
     * decodeString subtracts shiftOffset from every char it reads from lookupTable.
     */
    private static int shiftOffset = 198;
    private static int scratchIndex = 0;
    private static boolean useSecondDecoder = true;
    private static char[] lookupTable = {};

    /**
     * Resource id 0 is passed because getView builds its own rows instead of inflating one.
     */
    public ItemAdapter(Context context, List<TraceEntry> items) {
        super(context, 0, items);
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // getItem returns whatever the list holds at this index, so a null entry skips the fill
        // below and a recycled row keeps its previous texts.
        TraceEntry item = getItem(index);

        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new ItemLayout is built and
        // its TextViews are cached in a ViewHolder tag; recycled rows read that holder back
        // instead.
        if (convertView == null) {
            holder = new ViewHolder();

            ItemLayout newItemLayout = new ItemLayout(getContext());
            convertView = newItemLayout;

            // The slot names do not follow the holder names: the entry name goes top-end, the type
            // bottom-start, the value top-start and the time bottom-end.
            holder.titleView = newItemLayout.topEndText;
            holder.authorView = newItemLayout.bottomStartText;
            holder.detailView = newItemLayout.topStartText;
            holder.timeView = newItemLayout.bottomEndText;

            convertView.setTag(holder);
            counter = ((scratchIndex + 95) % 128);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            // A null or empty type or value comes back from replaceDelimiter as a decoded string,
            // not as null, before capitalizeWords runs.
            String type = capitalizeWords(replaceDelimiter(item.getType()));
            String value = capitalizeWords(replaceDelimiter(item.getValue()));
            String name = item.getName();
            long timestamp = item.getTimestamp();

            // The timestamp is read as epoch milliseconds and shown in the device's default time
            // zone and locale.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);

            String dateString = DateFormat.getDateInstance(DateFormat.SHORT).format(cal.getTime());
            String timeString = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(cal.getTime());

            // The text is the time, then a separator from decodeString, then the date.
            String timeAndDate = new StringBuilder().append(timeString).append(decodeString(null, null, 127, "").intern()).append(dateString).toString();

            holder.titleView.setText(name);
            holder.authorView.setText(type);
            holder.detailView.setText(value);
            holder.timeView.setText(timeAndDate);
        }

        // Each call advances counter from scratchIndex, so the next replaceDelimiter and
        // capitalizeWords calls can see a different parity.
        int next = scratchIndex + 41;
        counter = next % 128;
        if (next % 2 == 0) {
            // Intentionally throws ArithmeticException on this branch.
            int trap = 92 / 0;
        }
        return convertView;
    }

    /**
     * Holds one row's four TextViews so a recycled row can be refilled without searching its view
     * tree; the enclosing adapter reads the private fields directly.
     */
    public final class ViewHolder {
        private TextView detailView;
        private TextView titleView;
        private TextView timeView;
        private TextView authorView;
    }

    private static String replaceDelimiter(String value) {
        // For non-empty input, the parity of counter + 3 picks one of two target/replacement
        // pairs. For example, counter 1 gives 4, which is even, so the shift-127 pair is used,
        // while counter 2 gives 5 and the 73/120 pair.
        scratchIndex = ((counter + 79) % 128);
        if (!TextUtils.isEmpty(value)) {
            int next = counter + 3;
            scratchIndex = next % 128;
            String target;
            String replacement;
            if (next % 2 == 0) {
                target = decodeString(null, null, 127, "").intern();
                replacement = decodeString(null, null, 127, "");
            } else {
                target = decodeString(null, null, 73, "").intern();
                replacement = decodeString(null, null, 120, "");
            }
            // String.replace matches the target literally, not as a regex, and replaces every
            // occurrence.
            return value.replace(target, replacement.intern());
        }
        return decodeString(null, null, 127, "").intern();
    }

    private static String capitalizeWords(String value) {
        // Null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        char[] chars = value.toCharArray();
        scratchIndex = ((counter + 121) % 128);
        // Starting from a space makes the first character a word start under the space rule, so
        // "trace log" becomes "Trace Log".
        char previousChar = ' ';

        for (int i = 0; i < chars.length; i++) {
            int next = scratchIndex + 117;
            counter = next % 128;
            // scratchIndex does not change inside the loop, so one call uses a single rule: if
            // scratchIndex + 117 is even, a char is capitalized after 'a'; if it is odd, after a
            // space.
            boolean shouldCapitalize = next % 2 == 0 ? previousChar == 'a' : previousChar == ' ';

            if (shouldCapitalize) {
                counter = ((scratchIndex + 39) % 128);
                chars[i] = Character.toUpperCase(chars[i]);
            }

            // The possibly uppercased char is stored here, so an 'a' that was itself capitalized
            // no longer triggers the 'a' rule.
            previousChar = chars[i];
        }

        String result = new String(chars);

        int next = counter + 73;
        scratchIndex = next % 128;
        if (next % 2 != 0) {
            // Intentionally throws ArithmeticException on this branch.
            int trap = 41 / 0;
        }
        return result;
    }

    // Decodes a hidden string by reading the source backwards through the lookup table.
    private static String decodeString(int[] indices, String text, int shift, String source) {
        // Picks one of three paths from useFirstDecoder and useSecondDecoder: source bytes, text
        // chars, or indices. Each path fills result from the last input element backwards, so the
        // output order is reversed.
        try {
            Object sourceObject = source;
            Object textObject = text;
            if (source != null) {
                counter = ((scratchIndex + 109) % 128);
                // ISO-8859-1 gives one byte per char, and Java bytes are signed, so a byte of -1
                // with shift 127 reads table index 126.
                sourceObject = source.getBytes("ISO-8859-1");
            }
            byte[] byteSource = (byte[]) sourceObject;

            if (text != null) {
                int next = counter + 85;
                scratchIndex = next % 128;
                textObject = text.toCharArray();
                if (next % 2 != 0) {
                    ((ItemAdapter) null).superHashCode();
                }
            }
            char[] charSource = (char[]) textObject;
            char[] chars = lookupTable;
            int length = shiftOffset;

            char[] result;

            if (useFirstDecoder) {
                result = new char[byteSource.length];
                for (int i = 0; i < result.length; i++) {
                    scratchIndex = ((counter + 37) % 128);
                    result[i] = (char) (chars[byteSource[byteSource.length - 1 - i] + shift] - length);
                }

                return new String(result);
            }

            if (!useSecondDecoder) {
                result = new char[indices.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (chars[indices[indices.length - 1 - i] - shift] - length);
                }

                return new String(result);
            }

            scratchIndex = ((counter + 53) % 128);
            result = new char[charSource.length];

            int i = 0;

            while (i < result.length) {
                result[i] = (char) (chars[charSource[charSource.length - 1 - i] - shift] - length);
                i++;
            }

            return new String(result);
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes are rethrown
            // as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so that the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
