/*
 * Holds a fixed array of child nodes and evaluates them as a single node, passing one context copy
 * made per call to every child in turn. The toString method wraps each child's own text between
 * decoded separator texts, while equals and hashCode delegate to the children array. The two
 * static counters are rewritten by almost every method and are shared by all instances in the
 * process.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

/**
 * Node that runs its children in order on a copy of the context. The first result that is flagged
 * or marked is returned immediately; otherwise the last result is returned (an empty one when there
 * are no children).
 */
public final class CompositeMatcher extends Node {

	// Branch counters; the parity of their values selects the path taken in each method.
	private static int primaryCounter;
	private static int secondaryCounter = 1;

	private Node[] children;

	/**
	 * Copies the list into a new array of the same size, so toArray fills that array and later
	 * changes to the list do not reach the matcher; a null list fails on size().
	 */
	public CompositeMatcher(List<Node> children) {
		this.children = new Node[children.size()];
		children.toArray(this.children);
	}

	@Override
	public final MatchResult execute(AdRequestContext context, MatchOptions options) {
		// With no children the loop never runs, so this empty result, holding a null value, is
		// what the method returns.
		MatchResult result = new MatchResult(null);
		// A single copy is made per call and handed to every child, so the caller's context object
		// is never the one passed down.
		AdRequestContext safeContext = new AdRequestContext(context);
		// Iterate over list of children
		Node[] nodes = this.children;
        int length = nodes.length;
        int n = primaryCounter + 69;
        secondaryCounter = n % 128;
        // The loop stops at the first child whose result is flagged, marked second or marked
        // first; flagged and marked second are checked before marked first.
        for (int i = 0; i < length; i++) {
			int step = primaryCounter + 29;
			secondaryCounter = step % 128;
			result = nodes[i].execute(safeContext, options);
			boolean flagged = result.getFlag();
			if (step % 2 == 0) {
				int divisionByZero = 86 / 0;
			}
			if (flagged || result.getMarkedSecond()) {
				return result;
			}

			int check = primaryCounter + 69;
			secondaryCounter = check % 128;
			boolean markedFirst = result.getMarkedFirst();
			if (check % 2 == 0) {
				int nullLength = ((Object[]) null).length;
			}
			if (markedFirst) {
				return result;
			}
		}
		// Reached only when no child stopped the loop, so the result is the last child's.
		int end = secondaryCounter + 43;
		primaryCounter = end % 128;
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// Output is an opening text, then each child's toString between two separator texts, then
		// a closing text; every decoded piece is interned.
		builder.append(decodeText(-1567365338, (byte) 42, 132898563, (short) 0, (int) -4).intern());

		Node[] children = this.children;
		int count = children.length;
		int n = primaryCounter + 15;
		secondaryCounter = n % 128;
		int i = 0;
        while (i < count) {
			int step = secondaryCounter + 107;
			primaryCounter = step % 128;
			Node node = children[i];
			builder.append(decodeText(-1567365429, (byte) 90, 132898564, (short) 0, (int) -2).intern());
			builder.append(node.toString());
			builder.append(decodeText(-1567365451, (byte) -110, 132898567, (short) 0, (int) -5).intern());
			i++;
		}
		builder.append(decodeText(-1567365336, (byte) -125, 132898567, (short) 0, (int) -5).intern());
		return builder.toString();
	}

	@Override
	public final boolean equals(Object other) {
        // An identical reference is equal at once, and null or another class falls through to
        // false.
        if (this != other) {
            if (other != null && this.getClass() == other.getClass()) {
                CompositeMatcher that = (CompositeMatcher) other;
                if (this.children != null) {
                    // Arrays inherit Object.equals, so this compares array identity, not contents.
                    return this.children.equals(that.children);
                }
                if (that.children == null) {
                    int n = primaryCounter + 45;
                    secondaryCounter = n % 128;
                    return true;
                }
                return false;
            }
        } else {
            return true;
        }
        int n = secondaryCounter + 35;
        primaryCounter = n % 128;
        if (n % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
        return false;
	}

	@Override
	public final int hashCode() {
		int n = secondaryCounter + 91;
		primaryCounter = n % 128;
		// Uses the identity hash of the array, matching the identity comparison in equals.
		if (this.children != null) {
			int result = this.children.hashCode();
			int step = primaryCounter + 99;
			secondaryCounter = step % 128;
			return result;
		} else {
			return 0;
		} 
	}

	/**
	 * decodeText reads byteTable whenever it is not null and falls back to shortTable otherwise.
	 */
	private static short[] shortTable;
	private static int lengthBias = 6;
	private static byte[] byteTable = {};
	private static int tableOffset = -132898563;
	private static int charBias = 1567365461;

	// Decodes a text from the lookup tables, walking them backwards from the given index.
    private static String decodeText(int key, byte sKey, int intLength,
									 short shortLength, int offset) {
        StringBuilder decodedString = new StringBuilder();

		// The text length is offset plus lengthBias; only a sum of exactly -1 makes the length
		// come from a table entry instead.
		int length = offset + lengthBias;
		boolean fromTable;
		if (length == -1) {
			int n = secondaryCounter + 125;
			primaryCounter = n % 128;
			fromTable = true;
		} else {
			fromTable = false;
		}

		if (fromTable) {
			if (byteTable != null) {
				length = (byte) (byteTable[tableOffset + intLength] + lengthBias);
				int n = primaryCounter + 111;
				secondaryCounter = n % 128;
			} else {
				length = (short) (shortTable[tableOffset + intLength] + lengthBias);
				int n = secondaryCounter + 51;
				primaryCounter = n % 128;
			}
		}

		// A length of zero or less yields an empty string.
		if (length > 0) {
			int n = primaryCounter + 9;
			secondaryCounter = n % 128;
			int index;
			if (n % 2 == 0) {
				index = (intLength << length >> 2) / tableOffset;
			} else {
				index = intLength + length - 2 + tableOffset;
			}
			int extra;
			if (fromTable) {
				extra = 1;
			} else {
				int step = secondaryCounter + 123;
				primaryCounter = step % 128;
				extra = 0;
			}
			int run = index + extra;
			// The first character is key plus charBias, cut to 16 bits by the char cast.
			char m = (char) (key + charBias);
			decodedString.append(m);

			// Each further character is derived from the one before it and a table entry, with the
			// table index mostly moving one step back per character.
			for (int i2 = 1; i2 < length; ++i2) {
				int nextRun;
				if (byteTable != null) {
					int step = secondaryCounter + 77;
					primaryCounter = step % 128;
					if (step % 2 != 0) {
						nextRun = run + 113;
						m <<= (byte) (byteTable[run] >>> shortLength) | sKey;
					} else {
						nextRun = run - 1;
						short value = (byte) (byteTable[run] + shortLength);
						m += value ^ sKey;
					}
				} else {
					nextRun = run - 1;
					short value = (short) (shortTable[run] + shortLength);
					m += value ^ sKey;
				}

				run = nextRun;
				decodedString.append(m);
			}
		}

		return decodedString.toString();
    }
}
