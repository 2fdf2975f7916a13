/*
 * Describes the Tapjoy SDK to the AdNetwork interface. It reports the Tapjoy class, builds an
 * AdapterInfo from two decoded strings, and creates a TapjoyAdapter from a decoded string and the
 * caller's agent. All strings come from decodeString, which shifts each char, rotates the array
 * and may reverse it. The methods share two static counters kept in 0..127, and getVersionName
 * picks one of two decode calls from the parity of the counter.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyDescriptor implements AdNetwork {
	// Branch state of the obfuscated control flow; some values make a call fail on purpose.
	private static int flowSeed = 1;
	/**
	 * Subtracted from every shifted char. With offset 269 the net shift is 269 - 169 = +100.
	 */
	private static int charBias = 169;
	private static int flowState;

	@Override public final String getSdkName() {
		int state = flowState + 83;
		flowSeed = state % 128;
		String str = decodeString(true, 11, "", 17, 269).intern();
		state = flowState + 1;
		flowSeed = state % 128;
		if (state % 2 == 0) {
			((TapjoyDescriptor) null).superHashCode();
		}
		return str;
	}

	@Override public final Class getSdkClass() {
		int state = flowSeed + 7;
		flowState = state % 128;
		if (state % 2 != 0) {
			((TapjoyDescriptor) null).superHashCode();
		}
		state = flowState + 15;
		flowSeed = state % 128;
		if (state % 2 == 0) {
			int quotient = 22 / 0;
		}
		return Tapjoy.class;
	}

	@Override public final AdapterInfo getIdentifiers() {
		AdapterInfo adapterInfo = new AdapterInfo(
				decodeString(false, 14, "", 17, 274).intern(),
				decodeString(false, 2, "", 3, 216).intern()
		);
		int state = flowSeed + 125;
		flowState = state % 128;
		return adapterInfo;
	}

	@Override public final Adapter2 createAdapter(IAgent agent) {
		// The decoded string and the agent are handed to TapjoyAdapter; this descriptor keeps no
		// reference to the adapter.
		TapjoyAdapter tapjoyAdapter = new TapjoyAdapter(decodeString(true, 1, "", 6, 279).intern(), agent);
		int state = flowSeed + 33;
		flowState = state % 128;
		if (state % 2 != 0) {
			int quotient = 19 / 0;
		}
		return tapjoyAdapter;
	}

	@Override public final String getVersionName() {
		int state = flowState + 117;
		flowSeed = state % 128;
		// When flowState is 0, as before any call, state is 117, which is odd. The second branch
		// then runs, the same call createAdapter uses.
		return (state % 2 == 0 ? decodeString(false, 1, "", 30, 7441) : decodeString(true, 1, "", 6, 279)).intern();
	}

	// Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
	private static String decodeString(boolean reverse, int rotation, String data, int length, int offset) {
		char[] source = null;
		if (data != null) {
			int state = flowState + 37;
			flowSeed = state % 128;
			source = data.toCharArray();
			if (state % 2 == 0) {
				int quotient = 60 / 0;
			}
		}
		// Each output char reads source at the same index, so the source needs at least length
		// chars.
		char[] arrayOfChar = new char[length];
		for (int i = 0; i < length; i++) {
			int state = flowSeed + 109;
			flowState = state % 128;
			// Each char becomes source + offset - charBias. For example, offset 274 gives a net
			// +105.
			arrayOfChar[i] = (char) (source[i] + offset);
			arrayOfChar[i] -= charBias;
		}
		if (rotation > 0) {
			int state = flowSeed + 19;
			flowState = state % 128;
			char[] arrayOfChar2 = new char[length];
			System.arraycopy(arrayOfChar, 0, arrayOfChar2, 0, length);
			// This is a left rotation by rotation places. With length 17 and rotation 11, k is 6:
			// entries 11..16 move to 0..5 and entries 0..10 move to 6..16. A rotation greater than
			// length makes k negative and arraycopy throws.
			int k = length - rotation;
			System.arraycopy(arrayOfChar2, 0, arrayOfChar, k, rotation);
			System.arraycopy(arrayOfChar2, rotation, arrayOfChar, 0, k);
		}
		char[] arrayOfChar3;
		if (reverse) {
			arrayOfChar3 = new char[length];
			for (int j = 0; j < length; j++) {
				int state = flowSeed + 97;
				flowState = state % 128;
				// Reversal is applied after the rotation, so the two steps cannot be swapped
				// without changing the output.
				arrayOfChar3[j] = arrayOfChar[length - j - 1];
			}
		} else {
			arrayOfChar3 = arrayOfChar;
		}
		return new String(arrayOfChar3);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
