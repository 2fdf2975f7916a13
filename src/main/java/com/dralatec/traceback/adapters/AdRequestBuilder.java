package com.dralatec.traceback.adapters;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects ad-request values passed in through {@link #invoke} and builds them
 * into a JSON object.
 */
public final class AdRequestBuilder extends AdBaseRequest implements AdRequestListener {

	private List<String> keywords = new ArrayList<>();
	private Advertising.CreativeType creativeType;
	private List<String> categories = new ArrayList<>();
	private List<String> placements = new ArrayList<>();
	private List<String> blockedKeywords = new ArrayList<>();
	private List<String> genres = new ArrayList<>();
	private List<String> blockedCategories = new ArrayList<>();
	private List<String> blockedPlacements = new ArrayList<>();

	@Override
	public final Object invoke(final String method, final List<Object> args,
						  final AdRequestParams params, final AdRequestContext context) {
		if (method.equals(decodeChars('\u0779', 44, 16).intern())) {
			addUnique(this.getArg(args, 0, List.class), keywords);
		} else if (method.equals(decodeChars('\uc740', 32, 12).intern())) {
			addUnique(this.getArg(args, 0, String.class), keywords);
		} else if (method.equals(decodeChars('\uc232', 226, 15).intern())) {
			final Advertising.CreativeType creativeType =
					this.getArg(args, 0, Advertising.CreativeType.class);
			if (creativeType != null) {
				this.creativeType = creativeType;
			}
		} else if (method.equals(decodeChars('\ucacb', 70, 14).intern())) {
			addUnique(this.getArg(args, 0, List.class), categories);
		} else if (method.equals(decodeChars('\u4b7d', 60, 10).intern())) {
			addUnique(this.getArg(args, 0, String.class), categories);
		} else if (method.equals(decodeChars('\u8aea', 95, 15).intern())) {
			addUnique(this.getArg(args, 0, List.class), placements);
		} else if (method.equals(decodeChars('\u0000', 84, 11).intern())) {
			addUnique(this.getArg(args, 0, String.class), placements);
		} else if (method.equals(decodeChars('\u0000', 121, 15).intern())) {
			addUnique(this.getArg(args, 0, List.class), blockedKeywords);
		} else if (method.equals(decodeChars('\u3964', 110, 11).intern())) {
			addUnique(this.getArg(args, 0, String.class), blockedKeywords);
		} else if (method.equals(decodeChars('\udddf', 154, 22).intern())) {
			addUnique(this.getArg(args, 0, List.class), genres);
		} else if (method.equals(decodeChars('\uff5e', 136, 18).intern())) {
			addUnique(this.getArg(args, 0, String.class), genres);
		} else if (method.equals(decodeChars('\u0000', 186, 14).intern())) {
			addUnique(this.getArg(args, 0, List.class), blockedCategories);
		} else if (method.equals(decodeChars('\u849c', 176, 10).intern())) {
			addUnique(this.getArg(args, 0, String.class), blockedCategories);
		} else if (method.equals(decodeChars('\u514d', 211, 15).intern())) {
			addUnique(this.getArg(args, 0, List.class), blockedPlacements);
		} else if (method.equals(decodeChars('\u0000', 200, 11).intern())) {
			addUnique(this.getArg(args, 0, String.class), blockedPlacements);
		} else if (method.equals(decodeChars('\u0000', 241, 12).intern())) {
			return toJson();
		}
		return null;
	}

	/**
	 * Insert all Strings of source to destination that do not exist there.
	 */
	private static void addUnique(final List<String> source, final List<String> dest) {
		if (null != source)
			for (String s : source) {
				addUnique(s, dest);
			}
	}

	/** Insert String to destination list if it does not exist there. */
	private static void addUnique(final String keyword, final List<String> dest) {
		if (null != dest &&
				!TextUtils.isEmpty(keyword) &&
				!dest.contains(keyword)) {
			dest.add(keyword);
		}
	}

	private JSONObject toJson() {
		final JSONObject jsonObject = new JSONObject();
		try {
			if (null != creativeType)
				jsonObject.put(JsonKeys.creativeType, creativeType.getValue());
			if (keywords.size() > 0)
				jsonObject.put(JsonKeys.keywords, new JSONArray(keywords));
			if (categories.size() > 0) {
				jsonObject.put(JsonKeys.category, categories.get(0));
				if (categories.size() > 1)
					jsonObject.put(JsonKeys.adCategory, new JSONArray(categories));
			}
			if (placements.size() > 0) {
				jsonObject.put(JsonKeys.placement, placements.get(0));
				if (placements.size() > 1)
					jsonObject.put(JsonKeys.adPlacement, new JSONArray(placements));
			}
			if (blockedKeywords.size() > 0) {
				jsonObject.put(JsonKeys.nKeywords, new JSONArray(blockedKeywords));
			}
			if (genres.size() > 0) {
				jsonObject.put(JsonKeys.contentGenre, new JSONArray(genres));
			}
			if (blockedCategories.size() > 0) {
				jsonObject.put(JsonKeys.nCategories, new JSONArray(blockedCategories));
			}
			if (blockedPlacements.size() > 0) {
				jsonObject.put(JsonKeys.nPlacements, new JSONArray(blockedPlacements));
			}
		} catch (JSONException e) {
			Logger2.errorUnchecked(logTag, decodeChars('\ud2b9', 0, 32).intern(), e);
		}
		return jsonObject;
	}

	private static int sequenceA = 1;

	private static int sequenceB;

	private static String logTag;

	private static long seedKey;

	private static char[] charTable;

	static {
		initTables();
		logTag = decodeChars('\u0000', 253, 20).intern();
	}

	/** Decodes an obfuscated string from the character table. */
	private static String decodeChars(char seedRoot, int seedShift, int blockLen) {
		sequenceA = (sequenceB + 77) % 128;
		char[] buffer = new char[blockLen];
		int positionId = 0;
		while ((positionId < blockLen) ? true : false) {
			int step = sequenceB + 51;
			sequenceA = step % 128;
			if (step % 2 == 0) {
				buffer[positionId] =
						(char) (int) ((charTable[positionId * seedShift] | positionId & seedKey) / seedRoot);
				positionId += 35;
			} else {
				buffer[positionId] = (char) (int)
						(charTable[positionId + seedShift] ^ positionId * seedKey ^ seedRoot);
				++positionId;
			}
		}
		return new String(buffer);
	}

	static void initTables() {
		charTable =
				new char[] { };
		seedKey = 7749537200160383286L;
	}
}
