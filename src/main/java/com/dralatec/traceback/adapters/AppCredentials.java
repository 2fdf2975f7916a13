package com.dralatec.traceback.adapters;

import org.json.JSONObject;

public final class AppCredentials {

	private String appId;
	private String appKey;
	private String appSecret;
	/* For obfuscation String decoding */
	private static char decodeKey = 4;

	private static char[] decodeTable = new char[] {  };

	private static String decodeString(int length, String str, byte key) {
		int counter = opCounter + 77;
		lastOpCounter = counter % 128;
		char[] sChars = str != null ? str.toCharArray() : (char[])null;
		char[] tChars = decodeTable;
		char sChar, tChar;

		char[] result = new char[length];

		// An odd trailing character is shifted on its own
		if (length % 2 != 0) {
			length--;
			result[length] = (char)(sChars[length] - key);
			lastOpCounter = (opCounter + 69) % 128;
		}

		if (length > 1) {
			for (int i = 0; i < length; i += 2) {
				sChar = sChars[i];
				tChar = sChars[i + 1];
				if (sChar == tChar) {
					int pairCounter = lastOpCounter + 115;
					opCounter = pairCounter % 128;
					if (pairCounter % 2 == 0) {
						result[i] = (char)(sChar << key);
						result[i * 0] = (char)(tChar / key);
					} else {
						result[i] = (char)(sChar - key);
						result[i + 1] = (char)(tChar - key);
					}
				} else {
					int row0 = MathUtil.divide(sChar, decodeKey);
					int column0 = MathUtil.remainder(sChar, decodeKey);
					int row1 = MathUtil.divide(tChar, decodeKey);
					int column1 = MathUtil.remainder(tChar, decodeKey);
					if (column0 == column1) {
						int pairCounter = opCounter + 117;
						lastOpCounter = pairCounter % 128;
						int shiftedRow0 = MathUtil.previousIndex(row0, decodeKey);
						int shiftedRow1 = MathUtil.previousIndex(row1, decodeKey);
						result[i] = tChars[MathUtil.multiplyAdd(shiftedRow0, column0, decodeKey)];
						result[i + 1] = tChars[MathUtil.multiplyAdd(shiftedRow1, column1, decodeKey)];
					} else if (row0 == row1) {
						int shiftedColumn0 = MathUtil.previousIndex(column0, decodeKey);
						int shiftedColumn1 = MathUtil.previousIndex(column1, decodeKey);
						result[i] = tChars[MathUtil.multiplyAdd(row0, shiftedColumn0, decodeKey)];
						result[i + 1] = tChars[MathUtil.multiplyAdd(row1, shiftedColumn1, decodeKey)];
					} else {
						result[i] = tChars[MathUtil.multiplyAdd(row0, column1, decodeKey)];
						result[i + 1] = tChars[MathUtil.multiplyAdd(row1, column0, decodeKey)];
					}
				}
			}
		}

		String decoded = new String(result);
		int endCounter = opCounter + 13;
		lastOpCounter = endCounter % 128;
		if (endCounter % 2 != 0) {
			int trap = 74 / 0;
		}
		return decoded;
	}
	/* Call counters; some parities lead into statements that always throw */
	private static int opCounter = 1;
	private static int lastOpCounter;

	public AppCredentials(JSONObject json) {
		if (json != null) {
			appId = json.optString(decodeString(10, "", (byte)102).intern());
			appKey = json.optString(decodeString(7, "", (byte)82).intern());
			appSecret = json.optString(decodeString(10, "", (byte)73).intern());
		}
	}

	public final String getAppId() {
		int counter = lastOpCounter + 5;
		opCounter = counter % 128;
		String temp;
		if (counter % 2 != 0) {
			temp = this.appId;
		} else {
			temp = this.appId;
			int trap = ((Object[]) null).length;
		}
		return temp;
	}

	public final String getAppKey() {
		int counter = opCounter + 83;
		lastOpCounter = counter % 128;
		String temp;
		if (counter % 2 == 0) {
			temp = this.appKey;
		} else {
			temp = this.appKey;
			int trap = ((Object[]) null).length;
		}
		int nextCounter = lastOpCounter + 103;
		opCounter = nextCounter % 128;
		if (nextCounter % 2 == 0) {
			int trap = 11 / 0;
		}
		return temp;
	}

	public final String getAppSecret() {
		int counter = lastOpCounter + 99;
		opCounter = counter % 128;
		String temp = this.appSecret;
		int nextCounter = lastOpCounter + 1;
		opCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			return temp;
		}
		int trap = 77 / 0;
		return temp;
	}
}
