/*
 * Wraps a Payload2 and works on its JSON object. It orders wrappers by two numeric fields, tests
 * equality by the payload's identity, hashes by the JSON object, reads and writes a string label,
 * and truncates strings through JsonHelper. Field keys come from decodeString, and any failure
 * there is rethrown unchanged through rethrow. Two static counters are shared by every instance.
 * Most calls update them, and each is kept in 0..127 by taking the remainder by 128.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper implements Comparable {
   private static int flowIndex = 1;
   /**
    * Only the constructor assigns this, so getSource, equals and getJsonObject always see the
    * payload the wrapper was built with.
    */
   private Payload2 source;
   private static int flowCounter = 0;
   private static char[] cipherTable = new char[]{};
   private static boolean useForwardCipher = true;
   private static boolean useReverseCipher = true;
   private static int cipherOffset = 161;

   @Override
   public final int compareTo(Object o) {
      JsonWrapper other = (JsonWrapper) o;
      // The primary key is the long under the decoded key, and optLong gives 0 when it is absent.
      // For example, 5 against 9 returns -1, and 9 against 5 returns 1.
      long value = getJsonObject().optLong(decodeString(null, 127, null, "").intern());
      long otherValue = other.getJsonObject().optLong(decodeString(null, 127, null, "").intern());
      if (value < otherValue) {
         return -1;
      }
      if (value != otherValue) {
         return 1;
      }
      // The int field below decides only when the primary values tie; a tie on both fields returns
      // 0.
      int seed = flowCounter + 1;
      flowIndex = seed % 128;
      // optInt is widened to long so both comparisons use the same kind of value.
      long secondary = getJsonObject().optInt(decodeString(null, 127, null, "").intern());
      long otherSecondary = other.getJsonObject().optInt(decodeString(null, 127, null, "").intern());
      if (secondary < otherSecondary) {
         return -1;
      }
      if (secondary != otherSecondary) {
         return 1;
      }
      seed = flowIndex + 53;
      flowCounter = seed % 128;
      return 0;
   }

   public JsonWrapper(Payload2 source) {
      this.source = source;
   }

   /**
    * This method is synchronized on the wrapper, like setPriority. It returns the payload's
    * current JSON object, and hashCode turns a null result into hash 0.
    */
   public final synchronized JSONObject getJsonObject() {
      int seed = flowCounter + 51;
      flowIndex = seed % 128;
      JSONObject object = source.getJson();
      if (seed % 2 == 0) {
         int trap = 15 / 0;
      }
      seed = flowIndex + 75;
      flowCounter = seed % 128;
      if (seed % 2 != 0) {
         int trap = 35 / 0;
      }
      return object;
   }

   /**
    * The strings are truncated in the payload's own JSON. Nothing happens when the payload has no
    * JSON, and priority goes unchanged to JsonHelper.truncateStrings.
    */
   public final synchronized void setPriority(int priority) {
      int seed = flowCounter + 5;
      flowIndex = seed % 128;
      if (source.getJson() != null) {
         JsonHelper.truncateStrings(source.getJson(), priority);
         seed = flowIndex + 7;
         flowCounter = seed % 128;
      }

   }

   public final Payload2 getSource() {
      int seed = flowCounter + 69;
      flowIndex = seed % 128;
      Payload2 result = source;
      seed = flowCounter + 109;
      flowIndex = seed % 128;
      if (seed % 2 == 0) {
         int length = ((Object[]) null).length;
      }
      return result;
   }

   @Override
   public final String toString() {
      int seed = flowCounter + 21;
      flowIndex = seed % 128;
      // The text is built from the JSON each time, so it reflects any later setLabel or
      // setPriority.
      String text = getJsonObject().toString();
      if (seed % 2 == 0) {
         ((Object) null).hashCode();
      }
      seed = flowIndex + 35;
      flowCounter = seed % 128;
      return text;
   }

   @Override
   public final boolean equals(Object object) {
      int seed = flowIndex + 25;
      flowCounter = seed % 128;
      if (seed % 2 != 0) {
         int trap = 41 / 0;
         if (this == object) {
            return true;
         }
      } else if (this == object) {
         return true;
      }

      if (object != null) {
         seed = flowIndex + 1;
         flowCounter = seed % 128;
         // Only the payloads' identities are compared, not the JSON content; the exact class must
         // match as well.
         if (getClass() == object.getClass()) {
            JsonWrapper other = (JsonWrapper) object;
            return source.getIdentity().equals(other.source.getIdentity());
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int seed = flowIndex + 29;
      flowCounter = seed % 128;
      if (seed % 2 == 0) {
         if (getJsonObject() == null) {
            return 0;
         }
      } else {
         JSONObject object = getJsonObject();
         ((Object) null).hashCode();
         if (object == null) {
            return 0;
         }
      }
      seed = flowIndex + 119;
      flowCounter = seed % 128;
      // The hash comes from the JSON object, not from the identity used by equals.
      int hash = getJsonObject().hashCode();
      if (seed % 2 != 0) {
         ((Object) null).hashCode();
      }
      return hash;
   }

   public final String getLabel() {
      int seed = flowCounter + 57;
      flowIndex = seed % 128;
      // optString gives an empty string when the key is missing, so callers cannot tell a missing
      // label from an empty one.
      String label = getJsonObject().optString(decodeString(null, 127, null, "").intern());
      seed = flowIndex + 33;
      flowCounter = seed % 128;
      if (seed % 2 != 0) {
         ((Object) null).hashCode();
      }
      return label;
   }

   public final String getOptionalLabel() {
      int seed = flowCounter + 95;
      flowIndex = seed % 128;
      // The null fallback makes a missing label come back as null, unlike getLabel.
      String label = getJsonObject().optString(decodeString(null, 127, null, "").intern(), null);
      seed = flowCounter + 59;
      flowIndex = seed % 128;
      return label;
   }

   public final void setLabel(String label) {
      int seed = flowIndex + 33;
      flowCounter = seed % 128;

      try {
         // put replaces any earlier label, and a null label removes the key. On a JSONException
         // the method returns without touching the counters.
         getJsonObject().put(decodeString(null, 127, null, "").intern(), label);
      } catch (JSONException e) {
         return;
      }

      seed = flowIndex + 95;
      flowCounter = seed % 128;
   }

   // Maps the input characters through the lookup table, reading them back to front.
   private static String decodeString(String encoded, int shift, int[] fallback, String prefix) {
      try {
         // ISO-8859-1 turns each prefix char into exactly one byte, and those bytes are the input
         // of the first branch.
         byte[] data = prefix != null ? prefix.getBytes("ISO-8859-1") : null;
         char[] cipherInput = null;
         int i = 0;
         if (encoded != null) {
            int seed = flowIndex + 7;
            flowCounter = seed % 128;
            cipherInput = encoded.toCharArray();
            if (seed % 2 != 0) {
               int trap = 55 / 0;
            }
         }
         char[] table = cipherTable;
         int targetLength = cipherOffset;
         int index;
         int length;
         if (useForwardCipher) {
            int seed = flowIndex + 59;
            flowCounter = seed % 128;
            length = data.length;
            char[] decoded = new char[length];

            // Output position i reads the byte at length-1-i. For three bytes, decoded[0] comes
            // from data[2] and decoded[2] from data[0]. shift moves the table index, and
            // cipherOffset is subtracted from the table char.
            for (; i < length; ++i) {
               seed = flowCounter + 11;
               flowIndex = seed % 128;
               index = data[length - 1 - i] + shift;
               decoded[i] = (char) (table[index] - targetLength);
            }

            return new String(decoded);
         }
         if (!useReverseCipher) {
            length = fallback.length;
            char[] decoded = new char[length];

            while (i < length) {
               int seed = flowCounter + 81;
               flowIndex = seed % 128;
               if (seed % 2 == 0) {
                  index = fallback[length + 1 - i] - shift;
                  decoded[i] = (char) (table[index] / targetLength);
                  i += 20;
                  continue;
               }
               index = fallback[length - 1 - i] - shift;
               decoded[i] = (char) (table[index] - targetLength);
               i++;
            }

            return new String(decoded);
         }
         int seed = flowIndex + 53;
         flowCounter = seed % 128;
         length = cipherInput.length;
         char[] decoded = new char[length];

         while (i < length) {
            seed = flowIndex + 9;
            flowCounter = seed % 128;
            if (seed % 2 != 0) {
               index = cipherInput[length % 1 << i] - shift;
               decoded[i] = (char) (table[index] + targetLength);
               i += 89;
               continue;
            }
            index = cipherInput[length - 1 - i] - shift;
            decoded[i] = (char) (table[index] - targetLength);
            i++;
         }

         String result = new String(decoded);
         seed = flowCounter + 73;
         flowIndex = seed % 128;
         return result;
      } catch (Throwable thrown) {
         // Any exception or error raised while decoding leaves here through rethrow, without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
      // Checked exceptions escape without a throws clause, and the RuntimeException return type
      // only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
