/*
 * Node that ignores both context and options and returns a new MatchResult with a null value,
 * marked as first. The toString method returns an interned text from a decoder that picks byte,
 * char or int input according to two static flags.
 */
package com.dralatec.traceback.adapters;

/**
 * Node whose result is always empty and marked as first.
 */
public final class EmptyMatcher extends Node {

	// Branch counters; the parity of their values selects the path taken in each method.
	private static int secondaryCounter = 1;
	private static int primaryCounter;
	private static boolean useByteInput = true;
	private static int charShift = 127;
	private static boolean useCharInput = true;
	private static char[] alphabet = {};

	@Override
	public final MatchResult execute(AdRequestContext context, MatchOptions options) {
		// A new result on every call keeps callers from sharing one result object.
		MatchResult result = new MatchResult(null);
		result.markFirst();
		int n = secondaryCounter + 83;
		primaryCounter = n % 128;
		if (n % 2 != 0) {
			((EmptyMatcher) null).superHashCode();
		}
		return result;
	}

	@Override
	public final String toString() {
		int n = secondaryCounter + 113;
		primaryCounter = n % 128;
		// Only the latin1 argument is given, since useByteInput is true and the byte path is the
		// one taken.
		String text = decodeText(null, null, 127, "").intern();
		int step = secondaryCounter + 49;
		primaryCounter = step % 128;
		return text;
	}

	// Decodes a text by mapping each code, read from the end, through the alphabet table.
	private static String decodeText(int[] codes, String chars, int base, String latin1) {
		// Any throwable from decoding, including the checked UnsupportedEncodingException of
		// getBytes, is rethrown unchanged through rethrow.
		try {
			byte[] bytes = latin1 != null ? latin1.getBytes("ISO-8859-1") : null;
			char[] charCodes = chars != null ? chars.toCharArray() : null;
			char[] table = alphabet;
			int shift = charShift;
			int i = 0;
			// The flags pick the input: bytes when useByteInput is set, else chars when
			// useCharInput is set, else the int codes.
			if (!useByteInput) {
				if (!useCharInput) {
					int length = codes.length;
					char[] decoded = new char[length];
					for (; i < length; i++) {
						int n = secondaryCounter + 45;
						primaryCounter = n % 128;
						// Codes are read from the end, so output order is reversed; each maps to
						// table[code - base] minus shift.
						decoded[i] = (char) (table[codes[length - 1 - i] - base] - shift);
					}
					return new String(decoded);
				}
				int n = secondaryCounter + 1;
				primaryCounter = n % 128;
				int length = charCodes.length;
				char[] decoded = new char[length];
				for (; i < length; i++) {
					decoded[i] = (char) (table[charCodes[length - 1 - i] - base] - shift);
				}
				return new String(decoded);
			}
			int length = bytes.length;
			char[] decoded = new char[length];
			int n = primaryCounter + 41;
			secondaryCounter = n % 128;
			while (i < length) {
				int step = secondaryCounter + 89;
				primaryCounter = step % 128;
				if (step % 2 != 0) {
					decoded[i] = (char) (table[bytes[length + i] >> base] / shift);
					i += 124;
					continue;
				}
				// Reads bytes from the last one back to the first, mapping each through table[byte
				// + base] minus shift.
				decoded[i] = (char) (table[bytes[length - 1 - i] + base] - shift);
				i++;
			}
			return new String(decoded);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Calls Node's hashCode, bypassing any override in this class.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
