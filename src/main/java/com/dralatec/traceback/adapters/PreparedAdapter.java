/*
 * Adapts a plain MediaPlayer prepared listener to the handler that PreparedListenerWrapper calls;
 * it forwards the player and ignores the wrapper.
 */
package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

final class PreparedAdapter implements PreparedListenerWrapper.PreparedHandler {
    private MediaPlayer.OnPreparedListener listener;

    PreparedAdapter(MediaPlayer.OnPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer) {
        listener.onPrepared(mediaPlayer);
    }
}
