package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

public final class SeekCompleteWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

	public interface SeekCallback {

		void onSeek(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer);
	}
	private SeekCallback callback;

	public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener wrappedInstance, SeekCallback callback) {
		super(wrappedInstance);
		this.callback = callback;
	}

	@Override
	public final void onSeekComplete(MediaPlayer mp) {
		flowSeed = (flowStep + 49) % 128;
		int i = flowSeed % 2;
		Throwable error = null;
		try {
			if (i != 0) {
				this.callback.onSeek(this, mp);
			} else {
				this.callback.onSeek(this, mp);
				try {
					int trap = ((Object[]) null).length;
				} catch (Throwable th) {
					error = th;
				}
			}
		} catch (Throwable th) {
			error = th;
		}
		if (error != null) {
			Logger.error(decodeString("").intern(), decodeString("").intern(), error);
		} else {
			flowStep = (flowSeed + 75) % 128;
			int i2 = flowStep % 2;
		}
		if (get() != null) {
			get().onSeekComplete(mp);
		}
		flowSeed = (flowStep + 109) % 128;
		int i3 = flowSeed % 2;
	}

	private static long cipherKey = 3748332518662446816L;
	private static int flowStep;
	private static int flowSeed = 1;

	private static String decodeString(String str) {
		Object charArray = str;
		if ((str != null ? 14 : 33) != 33) {
			flowStep = (flowSeed + 87) % 128;
			if (flowStep % 2 != 0) {
				charArray = str.toCharArray();
				try {
					int trap = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				charArray = str.toCharArray();
			}
		}
		char[] permute = Crypto.permute(cipherKey, (char[]) charArray);
		int i = 4;
		while (i < permute.length) {
			flowStep = (flowSeed + 123) % 128;
			if ((flowStep % 2 != 0 ? 'C' : '\u0003') != 'C') {
				permute[i] = (char) (int) (permute[i] ^ permute[i % 4] ^ (i - 4) * cipherKey);
				i++;
				continue;
			}
			permute[i] = (char) (int) ((permute[i] | permute[i >>> 3]) % ((i >>> 5) * cipherKey));
			i += 102;
		}
		String result = new String(permute, 4, permute.length - 4);
		flowSeed = (flowStep + 45) % 128;
		int i3 = flowSeed % 2;
		return result;
	}
}
