package com.dralatec.traceback.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {

	public interface TouchCallback {

		boolean onTouchEvent(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
	}
	private TouchCallback touchCallback;

	public TouchListenerWrapper(View.OnTouchListener wrappedInstance, TouchCallback touchCallback) {
		super(wrappedInstance);
		this.touchCallback = touchCallback;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		try {
			this.touchCallback.onTouchEvent(this, v, event);
			flowStep = (flowSeed + 93) % 128;
			int i2 = flowStep % 2;
		} catch (Throwable th) {
			Logger.error(decodeTouchString("\u0000\u0000\u0000\u0000", 0, "", '\u0000', "").intern(), decodeTouchString("\u0000\u0000\u0000\u0000", 0, "", '\ua578', "").intern(), th);
		}
		if ((get() != null ? 0 : 1) != 1) {
			flowSeed = (flowStep + 29) % 128;
			if ((flowSeed % 2 == 0 ? 74 : 4) != 4) {
				boolean handled = get().onTouch(v, event);
				try {
					((TouchListenerWrapper) null).superHashCode();
					return handled;
				} catch (Throwable e) {
					throw e;
				}
			}
			return get().onTouch(v, event);
		}
		return false;
	}

	private static int flowStep;
	private static int flowSeed = 1;
	private static long longMask;
	private static int intMask = 903501787;
	private static char charMask;

	private static String decodeTouchString(String mixKey, int keyShift, String data, char firstXor, String mixState) {
		Object stateChars = mixState;
		Object dataChars = data;
		Object keyChars = mixKey;
		flowStep = (flowSeed + 31) % 128;
		int i2 = flowStep % 2;
		if ((mixState != null ? 75 : 46) == 75) {
			flowSeed = (flowStep + 17) % 128;
			if (flowSeed % 2 == 0) {
				stateChars = mixState.toCharArray();
				try {
					((TouchListenerWrapper) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
			} else {
				stateChars = mixState.toCharArray();
			}
		}
		char[] stateArray = (char[]) stateChars;
		char[] dataArray = (char[]) (data != null ? data.toCharArray() : dataChars);
		if (mixKey != null) {
			keyChars = mixKey.toCharArray();
			flowSeed = (flowStep + 57) % 128;
		}
		char[] keyArray = (char[]) keyChars;
		char[] mixedState = stateArray.clone();
		char[] mixedKey = keyArray.clone();
		mixedState[0] = (char) (firstXor ^ mixedState[0]);
		mixedKey[2] += (char) keyShift;
		int length = dataArray.length;
		char[] decoded = new char[length];
		for (int i = 0; (i < length ? 0 : 18) == 0; i++) {
			CharMixer.mix(mixedState, mixedKey, i);
			decoded[i] = (char) (int) (dataArray[i] ^ mixedState[(i + 3) % 4] ^ longMask ^ intMask ^ charMask);
		}
		String result = new String(decoded);
		flowSeed = (flowStep + 75) % 128;
		int i3 = flowSeed % 2;
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
