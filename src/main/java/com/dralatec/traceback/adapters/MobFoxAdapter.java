package com.dralatec.traceback.adapters;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxAdapter implements AdNetwork {
	@Override
	public final String getSdkName() {
		int i = stateIndex + 113;
		counterState = i % 128;
		int length;
		int key;
		if (i % 2 == 0) {
			length = 35;
			key = 121;
		} else {
			length = 58;
			key = 28;
		}
		return decodeBigram(length, "", (byte) key).intern();
	}

	@Override
	public final Class getSdkClass() {
		int i = stateIndex + 119;
		counterState = i % 128;
		Class<MobFoxReport> module = MobFoxReport.class;
		int i1 = stateIndex + 111;
		counterState = i1 % 128;
		if (i1 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return module;
	}

	@Override
	public final AdapterInfo getIdentifiers() {
		int i = counterState + 47;
		stateIndex = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = stateIndex + 33;
		counterState = i1 % 128;
		return null;
	}

	@Override
	public final Adapter2 createAdapter(IAgent agent) {
		int i = stateIndex + 9;
		counterState = i % 128;
		int i1 = counterState + 71;
		stateIndex = i1 % 128;
		return null;
	}

	@Override
	public final String getVersionName() {
		int i = counterState + 39;
		stateIndex = i % 128;
		int i1 = stateIndex + 41;
		counterState = i1 % 128;
		return null;
	}

	private static int counterState;
	private static int stateIndex = 1;

	// Decodes character pairs against a square lookup grid of side gridSize.
	private static String decodeBigram(int length, String s, byte b) {
		int pos = 0;
		char[] value = s != null ? s.toCharArray() : null;
		char[] table = charTable;
		char size = gridSize;
		char[] decoded = new char[length];
		if (length % 2 != 0) {
			int i = stateIndex + 21;
			counterState = i % 128;
			if (i % 2 != 0) {
				length += 89;
				decoded[length] = (char) (value[length] + b);
			} else {
				length--;
				decoded[length] = (char) (value[length] - b);
			}
		}
		if (length > 1) {
			int i = counterState + 15;
			stateIndex = i % 128;
			for (; pos < length; pos += 2) {
				int i1 = stateIndex + 31;
				counterState = i1 % 128;
				char first = value[pos];
				int next = pos + 1;
				char second = value[next];
				if (first == second) {
					decoded[pos] = (char) (first - b);
					decoded[next] = (char) (second - b);
				} else {
					int row1 = MathUtil.divide(first, size);
					int col1 = MathUtil.remainder(first, size);
					int row2 = MathUtil.divide(second, size);
					int col2 = MathUtil.remainder(second, size);
					if (col1 == col2) {
						int prevRow1 = MathUtil.previousIndex(row1, size);
						int prevRow2 = MathUtil.previousIndex(row2, size);
						decoded[pos] = table[MathUtil.multiplyAdd(prevRow1, col1, size)];
						decoded[next] = table[MathUtil.multiplyAdd(prevRow2, col2, size)];
					} else if (row1 == row2) {
						int prevCol1 = MathUtil.previousIndex(col1, size);
						int prevCol2 = MathUtil.previousIndex(col2, size);
						decoded[pos] = table[MathUtil.multiplyAdd(row1, prevCol1, size)];
						decoded[next] = table[MathUtil.multiplyAdd(row2, prevCol2, size)];
					} else {
						decoded[pos] = table[MathUtil.multiplyAdd(row1, col2, size)];
						decoded[next] = table[MathUtil.multiplyAdd(row2, col1, size)];
					}
				}
			}
		}
		String result = new String(decoded);
		int i = stateIndex + 117;
		counterState = i % 128;
		return result;
	}

	private static char gridSize = '\u0005';

	private static char[] charTable = {};
}
