/*
 * Describes one ad SDK to its AdNetwork caller: its name, version name, identifier pair and SDK
 * class, plus a factory for MIntegralNetworkAdapter bound to an IAgent. Each returned string is
 * decoded at run time by decodeString and then interned. Each call also steps the shared static
 * counters stateIndex and counterState modulo 128.
 */
package com.dralatec.traceback.adapters;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

public final class MIntegralAdapter implements AdNetwork {
	@Override
	public final String getSdkName() {
		int i = counterState + 95;
		stateIndex = i % 128;
		String s = decodeString("").intern();
		int i1 = counterState + 113;
		stateIndex = i1 % 128;
		return s;
	}

	@Override
	public final Class getSdkClass() {
		int i = stateIndex + 83;
		counterState = i % 128;
		if (i % 2 != 0) {
			((MIntegralAdapter) null).baseHashCode();
		}
		return MIntegralSDK.class;
	}

	@Override
	public final AdapterInfo getIdentifiers() {
		AdapterInfo info = new AdapterInfo(decodeString("").intern(), decodeString("").intern());
		int i = stateIndex + 91;
		counterState = i % 128;
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return info;
	}

	@Override
	public final Adapter2 createAdapter(IAgent agent) {
		MIntegralNetworkAdapter adapter = new MIntegralNetworkAdapter(decodeString("").intern(), agent);
		int i = stateIndex + 115;
		counterState = i % 128;
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return adapter;
	}

	@Override
	public final String getVersionName() {
		int i = counterState + 49;
		stateIndex = i % 128;
		String s = decodeString("").intern();
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return s;
	}
	
	/**
	 * The counters only ever gain positive constants before % 128, so both stay in 0..127.
	 */
	private static int stateIndex = 1;
	private static int counterState;
	
	// The first four decoded chars act as the XOR key for the rest.
	private static String decodeString(String s) {
		int i = counterState + 31;
		stateIndex = i % 128;
		char[] result = StringCipher.decode(xorKey, s != null ? s.toCharArray() : null);
		int i1 = stateIndex + 43;
		counterState = i1 % 128;
		for (int j = 4; j < result.length; j++) {
			int i2 = stateIndex + 113;
			counterState = i2 % 128;
			// The long product is cast to char, which keeps its low 16 bits. At j = 4 the product
			// is 0, so result[4] is XORed only with result[0].
			result[j] = (char) (result[j] ^ result[j % 4] ^ (j - 4) * xorKey);
		}
		// Drops the four key chars, so the returned string is four chars shorter than the cipher
		// output.
		return new String(result, 4, result.length - 4);
	}

	private int baseHashCode() {
		return super.hashCode();
	}
	
	private static long xorKey = -827776896056482501L;
	
}
