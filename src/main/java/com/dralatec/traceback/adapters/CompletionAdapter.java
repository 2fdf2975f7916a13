/*
 * Adapts a plain MediaPlayer completion listener to the handler callback that
 * CompletionListenerWrapper calls; it passes on only the player and ignores the wrapper argument.
 */
package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

final class CompletionAdapter implements CompletionListenerWrapper.CompletionHandler {
    private MediaPlayer.OnCompletionListener listener;

    CompletionAdapter(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(CompletionListenerWrapper l, MediaPlayer mediaPlayer) {
        listener.onCompletion(mediaPlayer);
    }
}
