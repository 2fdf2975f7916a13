/*
 * Holds the four parts of a request URL (host, root, path and query) and joins them into a string.
 * While the endpoint is active, a prefix read from Settings2 is added before the host. Callers
 * supply only host and path through one of the four nested subclasses. Each subclass decodes its
 * own root and query constants with a different routine before passing them to the private
 * constructor. deactivate() drops the prefix from later builds, and buildSanitizedUrl() runs a
 * literal replacement over the built URL.
 */
package com.dralatec.traceback.adapters;

import android.text.TextUtils;

public class Endpoint {

    private static int counterA=1;
    private static char keyA = '\ud50b';
    private static char keyB = '\uea08';
    private static char keyC = '\ub82e';
    private static char keyD = '\u17ef';
    private static int counterB=0;
    private String host;
    private String path;
    private String query;
    private String root;

    /**
     * Starts true. deactivate() clears it and nothing sets it back, so the prefix is dropped
     * permanently.
     */
    private boolean active;

    /**
     * Private, so instances come only from the nested subclasses, which decide root and query.
     */
    private Endpoint(String host, String root, String path, String query) {
        this.host = host;
        this.root = root;
        this.path = path;
        this.query = query;
        this.active = true;
    }

    public final String getHost() {
        int i2 = counterB;
        int i3 = i2 + 95;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
        }
        String value = this.host;
        int i4 = counterA;
        int i5 = i4 + 1;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return value;
    }

    public final String getPath() {
        int i2 = counterB;
        int i3 = i2 + 85;
        counterA = i3 % 128;
        String value = this.path;
        if (i3 % 2 == 0) {
            ((Endpoint) null).baseHashCode();
        }
        int i4 = counterA;
        int i5 = i4 + 95;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return value;
    }

    public final void deactivate() {
        int i = counterA;
        int i2 = i + 35;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // Affects only later calls to buildUrl(); URLs already built are unchanged.
        this.active = false;
        int i3 = counterA;
        int i4 = i3 + 109;
        counterB = i4 % 128;
        int i5 = i4 % 2;
    }

    public final String buildUrl() {
        int i = counterB;
        int i2 = i + 27;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        String url = decode("").intern();
        // Read on every call, so a changed prefix takes effect on the next build.
        String prefix = Settings2.getInstance().getUrlPrefix();
        if (this.active) {
            int i3 = counterB;
            int i4 = i3 + 97;
            counterA = i4 % 128;
            boolean empty;
            if (i4 % 2 != 0) {
                // TextUtils.isEmpty treats null and "" alike, so either one leaves the prefix out.
                empty = TextUtils.isEmpty(prefix);
            } else {
                empty = TextUtils.isEmpty(prefix);
                int length = ((Object[]) null).length;
            }
            if (!empty) {
                url = url + decode("").intern() + prefix + decode("").intern();
            }
        }
        // The host, root, path and query are always appended, each joined by a decoded separator,
        // whether or not a prefix was added.
        String result = url + this.host + decode("").intern() + this.root + decode("").intern() + this.path + decode("").intern() + this.query;
        int i5 = counterA;
        int i6 = i5 + 101;
        counterB = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    public final String buildSanitizedUrl() {
        int i2 = counterA;
        int i3 = i2 + 47;
        counterB = i3 % 128;
        // String.replace is literal and replaces every occurrence, not just the first.
        String replaced = buildUrl().replace(decode("").intern(), decode("").intern());
        if (i3 % 2 != 0) {
            int i4 = 47 / 0;
        }
        return replaced;
    }

    // Deciphers the input in pairs; the first decoded char holds the result length.
    private static String decode(String str) {
        char[] input = null;
        int i = counterA;
        int i2 = i + 105;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
        }
        if (str != null) {
            int i3 = counterA;
            int i4 = i3 + 93;
            counterB = i4 % 128;
            input = str.toCharArray();
            if (i4 % 2 != 0) {
                int i5 = 2 / 0;
            }
        }
        // Input is consumed in pairs, so an odd-length input overruns at input[next].
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int index = 0; index < input.length; index += 2) {
            int i6 = counterB;
            int i7 = i6 + 113;
            counterA = i7 % 128;
            if (i7 % 2 != 0) {
            }
            pair[0] = input[index];
            int next = index + 1;
            pair[1] = input[next];
            // Deciphers the pair in place with the keys in the order C, B, A, D.
            CharCipher.decipher(pair, keyC, keyB, keyA, keyD);
            output[index] = pair[0];
            output[next] = pair[1];
        }
        // The first deciphered char is a count. For example, six input chars whose first deciphers
        // to 3 yield output chars 1 to 3. The count must not exceed input.length - 1.
        char length = output[0];
        return new String(output, 1, length);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    public static final class SeededPart extends Endpoint {
        private static long seed = -3160218939083887255L;
        private static int counterA6=1;
        private static int counterB6= 0;

        public SeededPart(String host, String path) {
            // Root and query come from decodeSeeded; only host and path come from the caller.
            super(host, decodeSeeded("").intern(), path, decodeSeeded("").intern());
        }

        // Permutes the input, then unmasks everything after the four-char header.
        private static String decodeSeeded(String str) {
            char[] input = null;
            if (str != null) {
                int i3 = counterB6;
                int i4 = i3 + 17;
                counterA6 = i4 % 128;
                if (i4 % 2 != 0) {
                }
                input = str.toCharArray();
                int i5 = counterA6;
                int i6 = i5 + 115;
                counterB6 = i6 % 128;
                if (i6 % 2 != 0) {
                }
            }
            // The permuted chars begin with a four-char header that acts as a repeating key. Char
            // i (for i of 4 or more) is XORed with header[i % 4] and the low bits of (i - 4) *
            // seed. For example, i = 4 uses header[0] with a zero seed term, and i = 5 uses
            // header[1] with seed.
            char[] permute = CharPermutation.permute(seed, input);
            int i = 4;
            while (i < permute.length) {
                permute[i] = (char) ((int) (permute[i] ^ permute[i % 4] ^ ((long) (i - 4) * seed)));
                i++;
                int i7 = counterB6;
                int i8 = i7 + 63;
                counterA6 = i8 % 128;
                if (i8 % 2 == 0) {
                }
            }
            // Returns only what follows the header. Input shorter than four chars makes the count
            // negative, and the String constructor throws.
            return new String(permute, 4, permute.length - 4);
        }
    }

    public static final class BlockPart extends Endpoint {
        private static int counterA3=1;
        private static int counterB3;
        private static int[] table = {};

        public BlockPart(String host, String path) {
            // The second argument is how many decoded chars are kept: 4 for the root and 8 for the
            // query.
            super(host, decodeBlocks(new int[]{}, 4).intern(), path, decodeBlocks(new int[]{}, 8).intern());
        }

        // Deciphers the blocks four chars at a time and keeps the first length chars.
        private static String decodeBlocks(int[] blocks, int length) {
            char[] quad = new char[4];
            // Each int carries two chars, in its high and low 16 bits, so the output is twice as
            // long as blocks. For example, 0x00010002 yields chars 1 and 2.
            char[] output = new char[(blocks.length << 1)];
            // Works on a copy, so whatever BlockCipher does to the array leaves the static table
            // unchanged for the next call.
            int[] key = table.clone();
            int i = counterB3;
            int i1 = i + 29;
            counterA3 = i1 % 128;
            if (i1 % 2 != 0) {
            }
            // Consumes ints in pairs, so blocks must have even length, and length must not exceed
            // twice blocks.length.
            for (int index = 0; index < blocks.length; index += 2) {
                int i4 = counterA3;
                int i5 = i4 + 105;
                counterB3 = i5 % 128;
                if (i5 % 2 != 0) {
                }
                quad[0] = (char) (blocks[index] >> 16);
                quad[1] = (char) blocks[index];
                int next = index + 1;
                quad[2] = (char) (blocks[next] >> 16);
                quad[3] = (char) blocks[next];
                BlockCipher.decipher(quad, key, false);
                int position = index << 1;
                output[position] = quad[0];
                output[(position + 1)] = quad[1];
                output[(position + 2)] = quad[2];
                output[(position + 3)] = quad[3];
            }
            return new String(output, 0, length);
        }
    }

    public static final class ShuffledPart extends Endpoint {
        private static int counterA4=1;
        private static char[] table = {};
        private static int counterB4=0;

        public ShuffledPart(String host, String path) {
            super(host, decodeShuffled("", new int[]{}, false).intern(), path, decodeShuffled("", new int[]{}, true).intern());
        }

        // spec holds the table offset, the length, the value to subtract and the rotation.
        private static String decodeShuffled(String str, int[] spec, boolean reverse) {
            try {
                byte[] bytes = null;
                int i = counterB4;
                int i1 = i + 21;
                counterA4 = i1 % 128;
                int index = 0;
                if (i1 % 2 == 0) {
                    int length = ((Object[]) null).length;
                    if (str != null) {
                        bytes = str.getBytes("");
                    }
                } else if (str != null) {
                    bytes = str.getBytes("");
                }
                int start = spec[0];
                int count = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] source = new char[count];
                // Copies count chars starting at spec[0] from the static table, so start + count
                // must fit within it.
                System.arraycopy(table, start, source, 0, count);
                char[] decoded;
                // When bytes are given, each char is twice the source char, plus one if its flag
                // byte is 1, minus the previous decoded char. For example, source {3, 5} with
                // flags {1, 0} gives 7 - 0 = 7, then 10 - 7 = 3.
                if (bytes != null) {
                    decoded = new char[count];
                    char previous = 0;
                    for (int j = 0; j < count; j++) {
                        if (bytes[j] == 1) {
                            decoded[j] = (char) (((source[j] << 1) + 1) - previous);
                        } else {
                            decoded[j] = (char) ((source[j] << 1) - previous);
                        }
                        previous = decoded[j];
                    }
                } else {
                    decoded = source;
                }
                // Rotates left by rotation places. For example, count 5 and rotation 2 turn {a, b,
                // c, d, e} into {c, d, e, a, b}.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(decoded, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                    int i8 = counterA4;
                    int i9 = i8 + 59;
                    counterB4 = i9 % 128;
                    if (i9 % 2 != 0) {
                    }
                }
                char[] result;
                if (reverse) {
                    result = new char[count];
                    int j = 0;
                    while (j < count) {
                        int i8 = counterA4;
                        int i9 = i8 + 19;
                        counterB4 = i9 % 128;
                        if (i9 % 2 != 0) {
                            result[j] = decoded[(count >> j) % 1];
                            j += 2;
                            continue;
                        }
                        // Fills result back to front, so the last decoded char becomes the first.
                        result[j] = decoded[count - j - 1];
                        j++;
                    }
                } else {
                    result = decoded;
                }
                // A positive spec[2] is subtracted from every char of the result.
                if (shift > 0) {
                    for (; index < count; index++) {
                        result[index] -= spec[2];
                    }
                }
                return new String(result);
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged, so checked exceptions from getBytes
                // reach the caller without a throws clause.
                throw rethrowUnchecked(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the compiler needs no throws
            // clause. The unchecked cast lets any Throwable escape as-is, and the return type lets
            // callers write throw rethrowUnchecked(...).
            throw (T) thrown;
        }
    }

    public static final class XorPart extends Endpoint {
        private static int counterA5=1;
        private static long key = -7301233900890507220L;

        private static int counterB5;
        public XorPart(String host, String path) {
            super(host, decodeXor("").intern(), path, decodeXor("").intern());
        }

        // The first char of the input seeds the mask for the remaining chars.
        private static String decodeXor(String str) {
            char[] input = null;
            int i = counterA5;
            int i1 = i + 3;
            counterB5 = i1 % 128;
            int index = 1;
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
                if (str != null) {
                    input = str.toCharArray();
                }
            } else if (str != null) {
                input = str.toCharArray();
            }
            // The first char seeds the mask, so an empty input throws here, and the output is one
            // char shorter than the input.
            char first = input[0];
            char[] output = new char[(input.length - 1)];
            while (index < input.length) {
                // Output char i - 1 is input[i] XOR i times the first char, XOR the low bits of
                // key. For example, at i = 1 the mask includes the first char once.
                output[index - 1] = (char) ((int) (input[index] ^ index * first ^ key));
                index++;
                int i3 = counterA5;
                int i4 = i3 + 119;
                counterB5 = i4 % 128;
                if (i4 % 2 == 0) {
                }
            }
            return new String(output);
        }

    }
}
