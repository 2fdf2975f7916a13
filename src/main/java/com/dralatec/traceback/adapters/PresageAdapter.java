/*
 * Describes one ad SDK to its AdNetwork caller: its name, version name, identifier pair and class,
 * plus a PresageNetworkAdapter factory bound to an IAgent. Returned strings are decoded at run
 * time by decodeString and interned. Calls step the shared static counters stateIndex and
 * counterState modulo 128.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageAdapter implements AdNetwork {
	@Override
	public final String getSdkName() {
		int i = counterState + 23;
		stateIndex = i % 128;
		String s = decodeString("").intern();
		int i1 = stateIndex + 53;
		counterState = i1 % 128;
		if (i1 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return s;
	}

	@Override
	public final Class getSdkClass() {
		int i = stateIndex + 1;
		counterState = i % 128;
		if (i % 2 != 0) {
			int quotient = 63 / 0;
		}
		int i1 = counterState + 37;
		stateIndex = i1 % 128;
		if (i1 % 2 == 0) {
			((PresageAdapter) null).baseHashCode();
		}
		// Resolving this class literal requires the Presage SDK to be on the classpath.
		return Presage.class;
	}

	@Override
	public final AdapterInfo getIdentifiers() {
		AdapterInfo info = new AdapterInfo(decodeString("").intern(), decodeString("").intern());
		int i = stateIndex + 57;
		counterState = i % 128;
		return info;
	}

	@Override
	public final Adapter2 createAdapter(IAgent agent) {
		PresageNetworkAdapter adapter = new PresageNetworkAdapter(decodeString("").intern(), agent);
		int i = stateIndex + 87;
		counterState = i % 128;
		if (i % 2 != 0) {
			int quotient = 93 / 0;
		}
		return adapter;
	}

	@Override
	public final String getVersionName() {
		int i = stateIndex + 81;
		counterState = i % 128;
		String s = decodeString("").intern();
		int i1 = counterState + 37;
		stateIndex = i1 % 128;
		if (i1 % 2 == 0) {
			int quotient = 76 / 0;
		}
		return s;
	}
	
	private static long xorKey = 579734323009805744L;
	private static int stateIndex = 1;
	private static int counterState;
	
	// The first four decoded chars act as the XOR key for the rest.
	private static String decodeString(String s) {
		char[] result = StringCipher.decode(xorKey, s != null ? s.toCharArray() : null);
		int i = counterState + 59;
		stateIndex = i % 128;
		for (int j = 4; j < result.length; j++) {
			// Each char from index 4 on is XORed with one of the first four chars and with the low
			// 16 bits of (j - 4) * xorKey. For j = 6, that is result[2] and 2 * xorKey.
			result[j] = (char) (result[j] ^ result[j % 4] ^ (j - 4) * xorKey);
		}
		// Keeps only the chars after the four key chars.
		String decoded = new String(result, 4, result.length - 4);
		int i1 = counterState + 53;
		stateIndex = i1 % 128;
		if (i1 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return decoded;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
