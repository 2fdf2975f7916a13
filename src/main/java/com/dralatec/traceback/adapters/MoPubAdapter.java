/*
 * Describes one ad SDK to its AdNetwork caller: its name, version name, identifier pair and SDK
 * class, plus a factory for MoPubNetworkAdapter bound to an IAgent. Every returned string comes
 * from decodeString and is interned. Calls also step the shared static counters modulo 128.
 */
package com.dralatec.traceback.adapters;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubAdapter implements AdNetwork {
	@Override
	public final String getSdkName() {
		int i = stateIndex + 85;
		counterState = i % 128;
		// The offset depends on counter parity. With stateIndex at 1, 1 + 85 = 86 is even, so 127
		// is passed.
		return decodeString(null, null, i % 2 == 0 ? 127 : 102, "").intern();
	}

	@Override
	public final Class getSdkClass() {
		int i = stateIndex + 63;
		counterState = i % 128;
		if (i % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = counterState + 25;
		stateIndex = i1 % 128;
		return MoPub.class;
	}

	@Override
	public final AdapterInfo getIdentifiers() {
		AdapterInfo info = new AdapterInfo(decodeString(null, null, 127, "").intern(),
						decodeString(null, null, 127, "").intern());
		int i = counterState + 17;
		stateIndex = i % 128;
		return info;
	}

	@Override
	public final Adapter2 createAdapter(IAgent agent) {
		MoPubNetworkAdapter adapter = new MoPubNetworkAdapter(decodeString(null, null, 127, "")
						.intern(),
						agent);
		int i = stateIndex + 89;
		counterState = i % 128;
		if (i % 2 != 0) {
			((MoPubAdapter) null).baseHashCode();
		}
		return adapter;
	}

	@Override
	public final String getVersionName() {
		int i = counterState + 63;
		stateIndex = i % 128;
		String s = decodeString(null, null, 127, "").intern();
		int i1 = counterState + 25;
		stateIndex = i1 % 128;
		return s;
	}
	
	private static int stateIndex = 1;
	private static int counterState;
	
	// Maps each source code, read from the end, through charTable and subtracts keyOffset.
	private static String decodeString(int[] codes, String chars, int offset, String bytes) {
		try {
			byte[] bs = null;
			if (bytes != null) {
				int i = stateIndex + 115;
				counterState = i % 128;
				bs = bytes.getBytes("");
			}
			char[] cs = chars != null ? chars.toCharArray() : null;
			char[] table = charTable;
			int keyValue = keyOffset;
			// useBytes is tested first, so the bytes path wins whenever it is set. Only when it is
			// not set does useChars choose between the chars path and the codes array.
			if (!useBytes) {
				if (useChars) {
					int len = cs.length;
					char[] strings = new char[len];
					for (int i1 = 0; i1 < len; i1++) {
						// Output index i1 reads input index len - 1 - i1, so for len 3, strings[0]
						// comes from cs[2]. The offset is subtracted from the code before it is
						// used as a table index.
						strings[i1] = (char) (table[cs[len - 1 - i1] - offset] - keyValue);
					}
					return new String(strings);
				}
				int len = codes.length;
				char[] strings = new char[len];
				for (int i1 = 0; i1 < len; i1++) {
					int i = stateIndex + 1;
					counterState = i % 128;
					strings[i1] = (char) (table[codes[len - 1 - i1] - offset] - keyValue);
				}
				return new String(strings);
			}
			int i = stateIndex + 35;
			counterState = i % 128;
			int len = bs.length;
			char[] strings = new char[len];
			for (int i1 = 0; i1 < len; i1++) {
				// Unlike the other two paths, this one adds the offset to the signed byte value.
				strings[i1] = (char) (table[bs[len - 1 - i1] + offset] - keyValue);
			}
			return new String(strings);
		} catch (Throwable t) {
			// Rethrows any failure, including the checked exception that getBytes declares,
			// without wrapping it.
			throw sneakyThrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable propagates as-is and
		// callers need not declare it.
		throw (T) thrown;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
	
	private static boolean useChars = true;
	
	private static int keyOffset = 124;
	private static boolean useBytes = true;
	private static char[] charTable = {};
	
}
