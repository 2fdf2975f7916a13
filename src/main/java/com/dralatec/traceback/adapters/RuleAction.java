package com.dralatec.traceback.adapters;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class RuleAction.
 */
public class RuleAction {
	
	/** The rule name. */
	private String ruleName;
	
	/** The arg names. */
	private String[] argNames;
	
	/** The processor. */
	private Node processor;
	
	/* For obfuscation String decoding */
	private static char[] blockTable = new char[] {  };

	/* For obfuscation String decoding */
	private static String decodeBlock(String str, int[] blockInfo, boolean isReversed) {

		byte[]		sChars = null;
		if (str != null) {
			int counter = stateLast + 81;
			stateCounter = counter % 128;
			try {
				sChars = str.getBytes("");
			} catch (UnsupportedEncodingException e) {
				throw sneakyThrow(e);
			}
			if (counter % 2 == 0) {
				int trap = 74 / 0;
			}
		}

		int blockIndex = blockInfo[0];
		int blockSize = blockInfo[1];
		int off0Index = blockInfo[2];
		int off1Index = blockInfo[3];
		char[] tChars = blockTable;
		char[] result = new char[blockSize];
		System.arraycopy(tChars, blockIndex, result, 0, blockSize);
		if (sChars != null) {
			char[] x = new char[blockSize];
			char off = 0;
			for (int i = 0; (!(i < blockSize) ? false : true); i++) {
				if (sChars[i] == 1) {
					int counter = stateLast + 3;
					stateCounter = counter % 128;
					x[i] = (char)((result[i] << 1) + 1 - off);
				} else {
					x[i] = (char)((result[i] << 1) - off);
				}
				off = x[i];
			}
			result = x;
		}

		if (off1Index > 0) {
			char[] x = new char[blockSize];
			System.arraycopy(result, 0, x, 0, blockSize);
			System.arraycopy(x, 0, result, blockSize - off1Index, off1Index);
			System.arraycopy(x, off1Index, result, 0, blockSize - off1Index);
		}

		if (isReversed) {
			int counter = stateCounter + 55;
			stateLast = counter % 128;
			char[] x = new char[blockSize];
			for	(int i = 0; i < blockSize; i++) {
				x[i] = result[blockSize - i - 1];
				int loopCounter = stateLast + 7;
				stateCounter = loopCounter % 128;
			}
			result = x;
		}

		if (off0Index > 0) {
			int counter = stateCounter + 97;
			stateLast = counter % 128;
			for (int i = 0; (!(i < blockSize) ? false : true); i++) {
				result[i] -= blockInfo[2];
			}
		}

		return new String(result);

	}

	/* Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/** The state counter. */
	private static int stateCounter = 1;
	
	/** The state last. */
	private static int stateLast;

	/**
	 * Gets the rule name.
	 *
	 * @return the rule name
	 */
	public final String getRuleName() {
		int counter = stateCounter + 69;
		stateLast = counter % 128;
		String name;
		if (counter % 2 != 0) {
			name = this.ruleName;
			int trap = 74 / 0;
		} else {
			name = this.ruleName;
		}
		int nextCounter = stateLast + 19;
		stateCounter = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			return name;
		}
		int trap = ((Object[]) null).length;
		return name;
	}

	/**
	 * Instantiates a new rule action.
	 *
	 * @param app the app
	 * @param name the name
	 * @param json the json
	 */
	public RuleAction(String app, String name, JSONObject json) {
		this.ruleName = InternPool.intern(name);
		List names = JsonHelper.toList(json.optJSONArray(decodeBlock("", new int[] {  }, false).intern()), new JsonHelper.JsonArrayMapper() {
			@Override
			public Object map(JSONArray jsonArray, int index) {
				return InternPool.intern(jsonArray.optString(index));
			}
		});
		this.argNames = new String[names.size()];
		names.toArray(this.argNames);
		try {
			List<Token> rules = ExpressionParser.parse(app, name, json.optString(decodeBlock("\u0001\u0001\u0001\u0001", new int[] {  }, true).intern()));
			ExpressionBuilder ruleSet = new ExpressionBuilder(app, name);
			this.processor = ruleSet.buildNode(rules);
		} catch (Throwable e) {
			ErrorLog.logError(app, decodeBlock("",
					new int[] {  }, false).intern() + this.ruleName, e);
		}
	}

	/**
	 * Execute.
	 *
	 * @param parentScope the parent scope
	 * @param context the context
	 * @param parameters the parameters
	 * @return the dynamic value
	 */
	public final MatchResult execute(AdRequestContext parentScope, MatchOptions context, List<Object> parameters) {
		AdRequestContext scope = new AdRequestContext(mapArguments(context, parameters, Arrays.asList(this.argNames)), parentScope.getRoot());
		if (this.processor == null) {
			ErrorLog.logError(context.getTag(), decodeBlock("",
					new int[] {  }, true).intern() + this.ruleName +
					decodeBlock("",
							new int[] {  }, true).intern(), null);
			int counter = stateCounter + 31;
			stateLast = counter % 128;
			return null;
		}
		int counter = stateCounter + 107;
		stateLast = counter % 128;
		return this.processor.execute(scope, context);
	}

	/**
	 * Map arguments.
	 *
	 * @param context the context
	 * @param parameters the parameters
	 * @param names the names
	 * @return the map
	 */
	private Map<String, Object> mapArguments(MatchOptions context, List<Object> parameters, List<String> names) {
		int counter = stateCounter + 121;
		stateLast = counter % 128;
		int parameterCount = parameters.size();
		int nameCount = names.size();
		if (counter % 2 != 0) {
			int trap = 32 / 0;
		}
		if (parameterCount != nameCount) {
			ErrorLog.logError(context.getTag(), this.ruleName + decodeBlock("", new int[] {  }, false).intern() + names.size() + decodeBlock("", new int[] {  }, false).intern() + parameters.size(), null);
			int errorCounter = stateCounter + 73;
			stateLast = errorCounter % 128;
			if (errorCounter % 2 != 0) {
				int trap = 31 / 0;
			}
			return null;
		}
		Map<String, Object> result = new HashMap<String, Object>();
		int i = 0;
		while (i < parameters.size()) {
			int loopCounter = stateCounter + 11;
			stateLast = loopCounter % 128;
			result.put(names.get(i), parameters.get(i));
			if (loopCounter % 2 != 0) {
				i += 124;
			} else {
				i++;
			}
		}
		return result;
	}
}
