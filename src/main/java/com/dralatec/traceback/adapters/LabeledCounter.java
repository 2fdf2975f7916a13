package com.dralatec.traceback.adapters;

public final class LabeledCounter {

	private String name;
	private int oldCount;

	private LabeledCounter(String name, int oldCount) {
		this.name = name;
		this.oldCount = oldCount;
	}

	public final int getCount() {
		int counter = stateCounter + 99;
		stateLast = counter % 128;
		int count = this.oldCount;
		int nextCounter = stateLast + 101;
		stateCounter = nextCounter % 128;
		return count;
	}

	public static LabeledCounter create(String name, int oldCount) {
		int counter = stateLast + 117;
		stateCounter = counter % 128;
		if (counter % 2 != 0) {
			if (!Licensing.getInstance().isValid()) {
				return null;
			}
		} else {
			boolean valid = Licensing.getInstance().isValid();
			int trap = ((LabeledCounter) null).hashCode();
			if (!valid) {
				return null;
			}
		}
		LabeledCounter createdCounter = new LabeledCounter(name, oldCount);
		int nextCounter = stateCounter + 31;
		stateLast = nextCounter % 128;
		return createdCounter;
	}

	@Override
	public final String toString() {
		String text = this.name + decodeString(new int[] { -582357830, 705063143 }, 1).intern() + this.oldCount;
		int counter = stateCounter + 47;
		stateLast = counter % 128;
		if (counter % 2 != 0) {
			int trap = ((Object[]) null).length;
		}
		return text;
	}
	/* Call counters; some parities lead into statements that always throw */
	private static int stateCounter = 1;
	private static int stateLast;
	private static int[] keyTable = {};
	private static String decodeString(int[] coded, int outputLen) {
		int counter = stateLast + 7;
		stateCounter = counter % 128;
		char[] block;
		int outputLength;
		if (counter % 2 == 0) {
			block = new char[4];
			outputLength = coded.length + 0;
		} else {
			block = new char[4];
			outputLength = coded.length << 1;
		}
		char[] result = new char[outputLength];
		int[] keys = keyTable.clone();
		for (int i = 0; (i < coded.length) ? true : false; i += 2) {
			int loopCounter = stateCounter + 59;
			stateLast = loopCounter % 128;
			block[0] = (char)(coded[i] >> 16);
			block[1] = (char)coded[i];
			block[2] = (char)(coded[i + 1] >> 16);
			block[3] = (char)coded[i + 1];
			BlockCipher.decode(block, keys, false);
			result[(i << 1)] = block[0];
			result[(i << 1) + 1] = block[1];
			result[(i << 1) + 2] = block[2];
			result[(i << 1) + 3] = block[3];
		}
		return new String(result, 0, outputLen);
	}
}
