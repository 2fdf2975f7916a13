/*
 * Evaluates a Condition against the request context and delegates the whole call to one of two
 * child nodes. When the condition is false and there is no else node, the result is a MatchResult
 * holding Boolean.FALSE. The toString method assembles decoded fragments around the condition and
 * the branches, choosing a different fragment when a branch is a CompositeMatcher. The equals and
 * hashCode methods cover all three fields with null checks, and the static counters are shared by
 * all instances.
 */
package com.dralatec.traceback.adapters;

public final class ConditionalMatcher extends Node {

	// Branch counters; the parity of their values selects the path taken in each method.
	private static int secondaryCounter = 1;
	private static int primaryCounter;

	/**
	 * condition must be non-null for execute, thenMatcher is needed whenever the condition holds,
	 * and elseMatcher may be null.
	 */
	private Condition condition;
	private Node thenMatcher;
	private Node elseMatcher;

	public ConditionalMatcher(Condition condition,
							  Node thenMatcher,
							  Node elseMatcher) {
		this.condition = condition;
		this.thenMatcher = thenMatcher;
		this.elseMatcher = elseMatcher;
	}

	@Override
	public final MatchResult execute(AdRequestContext context, MatchOptions options) {
		int n = primaryCounter + 79;
		secondaryCounter = n % 128;
		// The context is passed on as received, not copied, so the chosen branch works on the
		// caller's object.
		boolean conditionEvaluate = this.condition.run(context, options).asBoolean();
		if (n % 2 == 0) {
			((ConditionalMatcher) null).superHashCode();
		}
        if (conditionEvaluate) {
            int step = secondaryCounter + 77;
            primaryCounter = step % 128;
            // The branch's result is returned unchanged, with nothing merged from the condition.
            return this.thenMatcher.execute(context, options);
        } else if (this.elseMatcher != null) {
            return this.elseMatcher.execute(context, options);
        } else {
            // A fresh result is built on each call when there is no else branch.
            return new MatchResult(Boolean.FALSE);
        }
	}

	@Override
	public final  String toString() {
		StringBuilder builder = new StringBuilder();
		// StringBuilder.append(Object) goes through String.valueOf, so a null condition or branch
		// prints as "null" and does not throw.
		builder.append(decodeText(196894647, (byte) -72, -1048868043, (short) 0, -43).intern());
		builder.append(this.condition);
		builder.append(decodeText(196894583, (byte) -23, -1048868039, (short) 0, -43).intern());
		// The fragment in front of the then branch depends only on whether that branch is a
		// CompositeMatcher.
		if (this.thenMatcher instanceof CompositeMatcher) {
			builder.append(decodeText(196894574, (byte) -54, -1048868038, (short) 0, -43).intern());
			int n = primaryCounter + 47;
			secondaryCounter = n % 128;
		} else {
			builder.append(decodeText(196894552, (byte) 95, -1048868037, (short) 0, -43).intern());
		}

		builder.append(this.thenMatcher);
		// The else part is written only when an else branch exists: a type-dependent fragment, a
		// separator, then the same type-dependent choice again before the branch.
		if (this.elseMatcher != null) {
			int n = secondaryCounter + 69;
			primaryCounter = n % 128;
			if (this.elseMatcher instanceof CompositeMatcher) {
				int step = secondaryCounter + 95;
				primaryCounter = step % 128;
				builder.append(decodeText(196894574, (byte) -54, -1048868038, (short) 0, -43).intern());
			} else {
				builder.append(decodeText(196894552, (byte) 95, -1048868037, (short) 0, -43).intern());
			}

			builder.append(decodeText(196894643, (byte) -123, -1048868036, (short) 0, -43).intern());
			if (this.elseMatcher instanceof CompositeMatcher) {
				builder.append(decodeText(196894574, (byte) -54, -1048868038, (short) 0, -43).intern());
				int step = primaryCounter + 63;
				secondaryCounter = step % 128;
			} else {
				builder.append(decodeText(196894552, (byte) 95, -1048868037, (short) 0, -43).intern());
			}

			builder.append(this.elseMatcher);
		}

		String text = builder.toString();
		int n = primaryCounter + 59;
		secondaryCounter = n % 128;
		if (n % 2 == 0) {
			int nullLength = ((Object[]) null).length;
		}
		return text;
	}

	@Override
	public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && this.getClass() == other.getClass()) {
                ConditionalMatcher that = (ConditionalMatcher) other;
                // Fields are compared null-safely in the order condition, then branch, else
                // branch, returning false at the first mismatch.
                if (this.condition != null) {
                    if (!this.condition.equals(that.condition)) {
                        return false;
                    }
                } else if (that.condition != null) {
                    return false;
                }

                if (this.thenMatcher != null) {
                    int n = primaryCounter + 13;
                    secondaryCounter = n % 128;
                    if (!this.thenMatcher.equals(that.thenMatcher)) {
                        return false;
                    }
                } else if (that.thenMatcher != null) {
                    return false;
                }
                // The else branch alone decides the result once the first two fields match.
                if (this.elseMatcher != null) {
                    return this.elseMatcher.equals(that.elseMatcher);
                } else if (that.elseMatcher != null) {
                    return false;
                } else {
                    int n = secondaryCounter + 19;
                    primaryCounter = n % 128;
                    if (n % 2 != 0) {
                        int nullLength = ((Object[]) null).length;
                    }
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
	}

	@Override
	public final int hashCode() {
		int n = secondaryCounter + 31;
		primaryCounter = n % 128;
		// Combines the three hashes as 31 * (31 * c + t) + e; for example, hashes 1 and 2 with a
		// null else branch give 31 * (31 * 1 + 2) + 0 = 1023.
		int result = this.condition != null ? this.condition.hashCode() : 0;
		int thenHash;
		if (this.thenMatcher != null) {
			int step = secondaryCounter + 5;
			primaryCounter = step % 128;
			thenHash = this.thenMatcher.hashCode();
			if (step % 2 != 0) {
				int divisionByZero = 64 / 0;
			}
			int after = primaryCounter + 43;
			secondaryCounter = after % 128;
		} else {
			int step = secondaryCounter + 25;
			primaryCounter = step % 128;
			thenHash = 0;
		}
		result = 31 * result + thenHash;
		result = 31 * result + (this.elseMatcher != null ? this.elseMatcher.hashCode() : 0);
		return result;
	}

	/**
	 * decodeText reads byteTable when it is not null and shortTable otherwise.
	 */
	private static short[] shortTable;
	private static int lengthBias = 42;
	private static byte[] byteTable = {};
	private static int tableOffset = 1048868043;
	private static int charBias = -196894542;

	// Decodes a text from the lookup tables, walking them backwards from the given index.
	private static String decodeText(int key, byte sKey, int intLength,
									 short shortLength, int offset) {
        StringBuilder decodedString = new StringBuilder();

		// Only a sum of -1 can switch the length source to a table, and even then the parity of
		// the counter decides.
		int length = offset + lengthBias;
		boolean fromTable;
		if (length == -1) {
			int n = primaryCounter + 29;
			secondaryCounter = n % 128;
			fromTable = n % 2 != 0;
		} else {
			int n = primaryCounter + 35;
			secondaryCounter = n % 128;
			fromTable = false;
		}

		if (fromTable) {
			byte[] byteBuffer = byteTable;
			if (byteBuffer != null) {
				length = (byte) (byteBuffer[tableOffset + intLength] + lengthBias);
				int n = secondaryCounter + 33;
				primaryCounter = n % 128;
			} else {
				length = (short) (shortTable[tableOffset + intLength] + lengthBias);
			}
		}

		if (length > 0) {
			// The start index is intLength + length - 2 + tableOffset, plus one more when the
			// length came from a table.
			int i1 = intLength + length - 2 + tableOffset;
			int extra;
			if (fromTable) {
				int n = primaryCounter + 53;
				secondaryCounter = n % 128;
				extra = 1;
			} else {
				extra = 0;
			}
			int run = i1 + extra;
			char m = (char) (key + charBias);
			decodedString.append(m);

			// Each character is the previous one plus (table entry + shortLength) XOR sKey,
			// walking the table backwards; a byteTable entry is cut to a byte before the XOR.
			for (int i2 = 1; i2 < length; ++i2) {
				byte[] byteBuffer = byteTable;
				int nextRun;
				short value;
				if (byteBuffer != null) {
					nextRun = run - 1;
					value = (byte) (byteBuffer[run] + shortLength);
				} else {
					short[] shortBuffer = shortTable;
					nextRun = run - 1;
					value = (short) (shortBuffer[run] + shortLength);
				}

				m += value ^ sKey;
				run = nextRun;
				decodedString.append(m);
			}
		}

		String text = decodedString.toString();
		int n = secondaryCounter + 71;
		primaryCounter = n % 128;
		if (n % 2 != 0) {
			int nullLength = ((Object[]) null).length;
		}
		return text;
    }

	/**
	 * Calls Node's hashCode, bypassing this class's override.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
