package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class Announcement {

	/** The title. */
	private String title;

	/** The extras. */
	private JSONObject extras;

	/** The tags. */
	private List<String> tags;

	/** The description. */
	private String description;

	/** For obfuscation String decoding. */
	private static long decodeKey = -6191444735487675748L;
	private static String decodeString(String str) {
		char[] chars = null;
		if (str != null) {
			int counter = lastOpCounter + 55;
			opCounter = counter % 128;
			chars = str.toCharArray();
			if (counter % 2 == 0) {
				int trap = 2 / 0;
			}
		}
		char[] ac = CharPermutation.permute(decodeKey, chars);
		int counter = opCounter + 41;
		lastOpCounter = counter % 128;
		for (int i = 4; i < ac.length; i++) {
			int loopCounter = opCounter + 7;
			lastOpCounter = loopCounter % 128;
			ac[i] = (char) (ac[i] ^ ac[i % 4] ^ ((i - 4) * decodeKey));
		}
		String decoded = new String(ac, 4, ac.length - 4);
		int endCounter = lastOpCounter + 125;
		opCounter = endCounter % 128;
		return decoded;
	}
	/* Call counters; some parities lead into statements that always throw */
	private static int opCounter = 1;
	private static int lastOpCounter;

	/**
	 * Instantiates a new announcement.
	 *
	 * @param json the json
	 */
	public Announcement(JSONObject json) {

		this.title = InternPool.intern(json.optString(decodeString("").intern()));
		this.extras = json.optJSONObject(decodeString("").intern());
		this.tags = JsonHelper.optStringList(json,
				decodeString("")
				.intern(), new ArrayList());
		this.description = InternPool.intern(json.optString(decodeString("").intern()));
	}


	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public final String getTitle() {
		int counter = lastOpCounter + 89;
		opCounter = counter % 128;
		String value;
		if (counter % 2 == 0) {
			value = this.title;
			int trap = ((Object[]) null).length;
		} else {
			value = this.title;
		}
		int nextCounter = opCounter + 5;
		lastOpCounter = nextCounter % 128;
		return value;
	}


	/**
	 * Gets the extras.
	 *
	 * @return the extras
	 */
	public final JSONObject getExtras() {
		int counter = opCounter + 49;
		lastOpCounter = counter % 128;
		JSONObject value = this.extras;
		int nextCounter = opCounter + 77;
		lastOpCounter = nextCounter % 128;
		return value;
	}


	/**
	 * Gets the tags.
	 *
	 * @return the tags
	 */
	public final List<String> getTags() {
		int counter = opCounter + 89;
		lastOpCounter = counter % 128;
		List<String> value = this.tags;
		int nextCounter = opCounter + 33;
		lastOpCounter = nextCounter % 128;
		return value;
	}


	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public final String getDescription() {
		int counter = opCounter + 85;
		lastOpCounter = counter % 128;
		String value = this.description;
		int nextCounter = opCounter + 55;
		lastOpCounter = nextCounter % 128;
		return value;
	}
}
