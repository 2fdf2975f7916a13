/*
 * Handles the HTTP outcome of sending an event batch for an EventSendListener. A 2xx status logs
 * the sent array, marks each item of the listener's list as sent in the record's event store, and
 * posts ResponseCallback$4 to the main thread. A 403 posts a ResponseCallback$2 for each client
 * callback while holding the record's lock, and any other status logs a warning with the status
 * and body. Every non-2xx response then posts ResponseCallback$1, and transport failures post
 * ResponseCallback$3.
 */
package com.dralatec.traceback.adapters;

import java.util.List;

import com.dralatec.traceback.adapters.RemoteClient.ClientCallback;

final class ResponseCallback implements HttpCallback {

    final EventSendListener owner;

    ResponseCallback(EventSendListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(HttpResult result) {
        final int statusCode
                = result
                .getStatusCode();
        final String body
                = result
                .getBody();
        // Only 200 to 299 inclusive counts as success; for example 204 succeeds, while 199 and 300
        // do not.
        boolean success = statusCode >= 200
                && statusCode <= 299;

        if (success) {
            Logger2.debug(decodeString("")
                            .intern(),
                    decodeString("")
                            .intern(), owner.array);
        } else {
            if (statusCode == 403) {
                // Walking the client callbacks holds the record's monitor, so other code
                // synchronizing on the record cannot run in between.
                synchronized (owner.record) {
                    for (final ClientCallback loading : EventRecord.getClientCallbacks(owner.record)) {
                        HandlerUtil.runOnMain(new ResponseCallback$2(loading));
                    }
                }
            } else {
                Logger2.warn(decodeString("")
                                .intern(),
                        new StringBuilder()
                                .append(decodeString("")
                                        .intern())
                                .append(statusCode)
                                .append(decodeString("")
                                        .intern())
                                .append(body)
                                .toString());
            }
            success = false;
        }

        if (success) {
            for (JsonWrapper item : (List<JsonWrapper>) owner.list) {
                EventRecord.getEventStore(owner.record)
                        .markSent(item.getSource());
            }

            HandlerUtil.runOnMain(new ResponseCallback$4(this, result));
            return;
        }

        HandlerUtil.runOnMain(new ResponseCallback$1(this, result, statusCode, body));
    }

    @Override
    public final void onFailure(HttpResult result, final String message) {
        HandlerUtil.runOnMain(new ResponseCallback$3(this, result, message));
    }

    /**
     * Permutes the chars with cipherKey, then XORs each char from index 4 on with one of the first
     * four and with (i-4) times the key; the first four chars are dropped from the result.
     */
    private static String decodeString(String str) {
        char[] array
                = (char[]) (str != null
                ? str.toCharArray() : null);
        char[] r = CharPermutation.permute(cipherKey, array);
        for (int i = 4; i < r.length; ++i) {
            r[i] ^= r[i % 4];
            r[i] ^= ((i-4) * cipherKey);
        }
        return new String(r, 4, r.length - 4);
    }

    private static long cipherKey = 5755903934483012669L;
}
