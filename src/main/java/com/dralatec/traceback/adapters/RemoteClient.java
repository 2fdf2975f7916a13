package com.dralatec.traceback.adapters;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Posts a JSON body to a URL off the calling thread and tells the callback how it ended.
 */
public final class RemoteClient {

    /**
     * Told, on the main thread, when the server refuses the library (HTTP 403).
     */
    public interface ClientCallback {
        void invoke();
    }

    public final void send(String url, JSONObject body, HttpCallback callback) {
        UrlParams.executeTask(new PostTask(url, body, callback));
    }

    private static final class PostTask extends AsyncTask<Object, Object, Object> {
        private final String url;
        private final JSONObject body;
        private final HttpCallback callback;

        PostTask(String url, JSONObject body, HttpCallback callback) {
            this.url = url;
            this.body = body;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Object... params) {
            HttpResult result;
            try {
                result = HttpUtil.postJson(this.body, this.url);
            } catch (Throwable thrown) {
                this.callback.onFailure(null, String.valueOf(thrown));
                return null;
            }
            if (result == null) {
                this.callback.onFailure(null, null);
            } else {
                this.callback.onResponse(result);
            }
            return null;
        }
    }
}
