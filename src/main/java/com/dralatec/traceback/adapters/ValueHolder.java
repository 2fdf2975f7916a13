/*
 * Stores an index, a total, an enabled flag and a count for a request, and answers lookups for
 * them by name. setState writes all four together, reset clears them, and the final getters read
 * them back. invoke hashes the requested name, confirms the match against a string built by
 * decodeString, and returns the matching field boxed, or null for an unknown name. Most methods
 * also advance the static counters flowSeed and flowStep, which every instance shares.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * Holds an index, a total, an enabled flag and a count, and resolves them by name.
 */
public abstract class ValueHolder extends AdBaseRequest implements AdRequestListener {

	/**
	 * Static counters shared by all instances; methods step them modulo 128, so they stay in
	 * 0..127.
	 */
	private static int flowSeed = 1;
	private static int flowStep;
	private static short[] shortTable;
	/**
	 * Added to lengthOffset in decodeString to give the built string's length, so a call with
	 * lengthOffset 0 yields 18 characters.
	 */
	private static int lengthBias = 18;
	private static byte[] byteTable = {};
	private static int tableOffset = 1805861039;
	private static int charBias = -1796439068;

	/**
	 * Each of these is written only by reset or setState, so the four values change together.
	 */
	protected int index;
	protected int total;
	protected boolean enabled;
	protected int count;

	/**
	 * Returns every field to its default: zero for the numbers and false for the flag.
	 */
	protected void reset() {
		flowStep = (flowSeed + 85) % 128;
		int i = flowStep % 2;
		index = 0;
		total = 0;
		enabled = false;
		count = 0;
		flowStep = (flowSeed + 69) % 128;
		int parity = flowStep % 2;
	}

	public final int getIndex() {
		flowSeed = (flowStep + 121) % 128;
		int i = flowSeed % 2;
		int value = index;
		flowStep = (flowSeed + 103) % 128;
		if ((flowStep % 2 != 0 ? 15 : 17) != 17) {
			try {
				int trap = ((Object[]) null).length;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	public final int getTotal() {
		flowStep = (flowSeed + 59) % 128;
		int i = flowStep % 2;
		int value = total;
		flowStep = (flowSeed + 119) % 128;
		int parity = flowStep % 2;
		return value;
	}

	public final boolean isEnabled() {
		flowSeed = (flowStep + 11) % 128;
		int i = flowSeed % 2;
		boolean value = enabled;
		flowStep = (flowSeed + 79) % 128;
		int parity = flowStep % 2;
		return value;
	}

	public final int getCount() {
		flowSeed = (flowStep + 19) % 128;
		int i = flowSeed % 2;
		int value = count;
		flowSeed = (flowStep + 111) % 128;
		int parity = flowSeed % 2;
		return value;
	}

	/**
	 * Writes all four fields in one call so readers never see a mix of old and new values from
	 * this method.
	 */
	protected final void setState(int index, int total, boolean enabled, int count) {
		flowStep = (flowSeed + 107) % 128;
		if ((flowStep % 2 != 0 ? 12 : 11) != 11) {
			this.index = index;
			this.total = total;
			this.enabled = enabled;
			this.count = count;
			try {
				int trap = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.index = index;
			this.total = total;
			this.enabled = enabled;
			this.count = count;
		}
	}

	/**
	 * Looks up a field by name; the args, params and context arguments are not read here.
	 */
	@Override
	public Object invoke(String name, List<Object> args, AdRequestParams params, AdRequestContext context) {
		// Stays -1 when the name matches none of the cases, which leads to the null return below.
		int key = -1;
		// The hash only narrows the candidates; the equals check in each case confirms the name,
		// so a different string with the same hash still gets key -1.
		switch (name.hashCode()) {
			case -1364618692:
				if (name.equals(decodeString(1796439171, (byte) 88, -1805860976, (short) 0, 0).intern())) {
					key = 3;
				}
				break;
			case 40343229:
				if ((name.equals(decodeString(1796439183, (byte) 31, -1805860999, (short) 0, 6).intern()) ? 5 : 29) != 29) {
					flowSeed = (flowStep + 115) % 128;
					if ((flowSeed % 2 == 0 ? 'L' : 'a') != 'a') {
						key = 5;
						break;
					}
					key = 2;
				}
				break;
			case 624599687:
				if (name.equals(decodeString(1796439171, (byte) -26, -1805861039, (short) 0, 3).intern())) {
					key = 0;
				}
				break;
			case 1655843769:
				if (name.equals(decodeString(1796439171, (byte) 8, -1805861019, (short) 0, 3).intern())) {
					key = 1;
				}
				break;
			default:
				break;
		}
		// Keys 0 to 3 return index, total, the enabled flag and count; any other key, including -1
		// and 5, returns null.
		if (key != 0) {
			if (key != 1) {
				if (key != 2) {
					if (key != 3) {
						return null;
					}
					return count;
				}
				return isEnabled();
			}
			return total;
		}
		Integer value = index;
		flowStep = (flowSeed + 57) % 128;
		if (flowStep % 2 != 0) {
			try {
				int trap = ((Object[]) null).length;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	/**
	 * Builds a string one character at a time: the first character comes from firstChar plus
	 * charBias, and each later one adds a delta taken from a table entry combined with shift and
	 * key.
	 */
	private static String decodeString(int firstChar, byte key, int offset, short shift, int lengthOffset) {
		StringBuilder stringBuilder = new StringBuilder();
		// A length of -1 makes the code read the length from a table instead; for example,
		// lengthOffset 6 gives 24 and skips that lookup.
		int length = lengthOffset + lengthBias;
		boolean lengthFromTable;
		if ((length == -1 ? 6 : 74) != 6) {
			lengthFromTable = false;
		} else {
			flowSeed = (flowStep + 93) % 128;
			int i = flowSeed % 2;
			flowSeed = (flowStep + 47) % 128;
			int parity = flowSeed % 2;
			lengthFromTable = true;
		}
		if ((lengthFromTable ? 1 : 0) == 1) {
			flowStep = (flowSeed + 3) % 128;
			if ((flowStep % 2 != 0 ? 0 : 1) != 1) {
				byte[] table = byteTable;
				int choice;
				try {
					int trap = ((Object[]) null).length;
					choice = table != null ? 84 : 72;
				} catch (Throwable e) {
					throw e;
				}
				if (choice != 84) {
					length = (short) (shortTable[tableOffset + offset] + lengthBias);
				} else {
					length = (byte) (byteTable[tableOffset + offset] + lengthBias);
				}
			} else if (byteTable == null) {
				length = (short) (shortTable[tableOffset + offset] + lengthBias);
			} else {
				length = (byte) (byteTable[tableOffset + offset] + lengthBias);
			}
		}
		if (length > 0) {
			// Starts at the far end of the table span and steps backwards in the usual branch, so
			// entries are read in reverse order.
			int cursor = offset + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
			char current = (char) (firstChar + charBias);
			stringBuilder.append(current);
			for (int position = 1; position < length; position++) {
				int next;
				short value;
				int delta;
				// The byte table is used whenever it is non-null; the short table is used only if
				// it is null.
				if ((byteTable != null ? 29 : 93) != 29) {
					short[] table = shortTable;
					next = cursor - 1;
					value = (short) (table[cursor] + shift);
					delta = value ^ key;
				} else {
					flowSeed = (flowStep + 53) % 128;
					if (flowSeed % 2 == 0) {
						byte[] table = byteTable;
						next = cursor + 71;
						delta = (byte) (table[cursor] >> shift) & key;
					} else {
						byte[] table = byteTable;
						next = cursor - 1;
						value = (byte) (table[cursor] + shift);
						delta = value ^ key;
					}
				}
				// Each delta is added to the running character, so every character depends on all
				// the earlier ones.
				current += delta;
				cursor = next;
				stringBuilder.append(current);
			}
		}
		return stringBuilder.toString();
	}

	public abstract static class Node extends AdBaseRequest {
	}
}
