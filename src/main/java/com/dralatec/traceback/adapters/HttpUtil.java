package com.dralatec.traceback.adapters;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtil {
    private static int counter = 1;
    private static int phase;
    private static char[] charTable = {};
    private static long seed = 3195872517296393222L;

    public static HttpResult postJson(JSONObject body, String url) {
        HttpResult result;
        try {
            URL url2 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setRequestMethod(decodeString('\u0000', 88, 4).intern());
            connection.setRequestProperty(decodeString('\ud3f2', 92, 12).intern(), decodeString('\u8ae8', 104, 31).intern());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(60 * 1000);
            byte[] payload = buildBody(connection, body);
            long start = UrlParams.getElapsedRealtime();
            DataOutputStream outputStream = null;
            try {
                connection.connect();
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(payload);
                outputStream.flush();
            } catch (Exception exception) {
                throw exception;
            } catch (Throwable error) {
                // Errors close the stream before being passed on
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception ignore) {
                        throw error;
                    }
                }
                int step = counter + 77;
                phase = step % 128;
                int parity = step % 2;
                throw error;
            }
            try {
                outputStream.close();
            } catch (Exception ignore) {
            }
            String responseText = readResponse(connection);
            int statusCode = connection.getResponseCode();
            String statusMessage = connection.getResponseMessage();
            boolean ok = statusCode < 400;
            if (!ok) {
                connection.disconnect();
            }
            long duration = UrlParams.getElapsedRealtime() - start;
            result = new HttpResult(responseText, statusCode, statusMessage, duration);
        } catch (Exception exception) {
            Logger2.errorUnchecked(decodeString('\u0000', 0, 8).intern(), decodeString('\u5927', 8, 28).intern() + exception.getLocalizedMessage(), exception);
            return null;
        }
        int step = phase + 95;
        counter = step % 128;
        int parity = step % 2;
        return result;
    }

    public static HttpResult fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(decodeString('\u36ac', 135, 3).intern());
            long start = UrlParams.getElapsedRealtime();
            String responseText = readResponse(connection);
            int statusCode = connection.getResponseCode();
            String statusMessage = connection.getResponseMessage();
            boolean ok = statusCode < 400;
            if (!ok) {
                int step = counter + 93;
                phase = step % 128;
                int parity = step % 2;
                connection.disconnect();
                int disconnectStep = counter + 55;
                phase = disconnectStep % 128;
                int disconnectParity = disconnectStep % 2;
            }
            long duration = UrlParams.getElapsedRealtime() - start;
            return new HttpResult(responseText, statusCode, statusMessage, duration);
        } catch (Exception exception) {
            Logger2.errorUnchecked(decodeString('\u0000', 0, 8).intern(), decodeString('\u15ff', 36, 27).intern() + exception.getLocalizedMessage(), exception);
            return null;
        }
    }

    private static byte[] buildBody(HttpURLConnection connection, JSONObject jsonObject) throws JSONException, UnsupportedEncodingException {
        String rawJson = jsonObject.toString();
        String encoded = Encoder.encode(rawJson);
        // Inserts the encoded JSON before the object's closing brace
        String trimmed = rawJson.substring(0, rawJson.lastIndexOf('}'));
        String payload = trimmed + decodeString('\u0000', 160, 7).intern() + encoded + decodeString('\u91b3', 167, 2).intern();
        byte[] data = payload.getBytes(decodeString('\u0000', 63, 5).intern());
        boolean sendCompressed = needsCompression(payload);
        if (sendCompressed) {
            connection.setRequestProperty(decodeString('\u0000', 68, 16).intern(), decodeString('\u0000', 84, 4).intern());
            data = gzip(data);
            int step = counter + 113;
            phase = step % 128;
            int parity = step % 2;
        }
        int step = phase + 69;
        counter = step % 128;
        int parity = step % 2;
        return data;
    }

    private static String readResponse(HttpURLConnection connection) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            try {
                inputStream = connection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    int step = phase + 69;
                    counter = step % 128;
                    int parity = step % 2;
                    if (buffer.length() > 0) {
                        buffer.append('\r');
                    }
                    buffer.append(line);
                }
                String text = buffer.toString();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignore) {
                    }
                }
                try {
                    bufferedReader.close();
                } catch (Exception ignore) {
                    return text;
                }
                int step = phase + 109;
                counter = step % 128;
                int parity = step % 2;
                return text;
            } catch (Exception exception) {
                Logger2.errorUnchecked(decodeString('\u0000', 0, 8).intern(), decodeString('\u83ec', 138, 22).intern(), exception);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignore) {
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception ignore) {
                    }
                }
                return null;
            }
        } catch (Throwable error) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignore) {
                }
            }
            if (bufferedReader != null) {
                int step = phase + 57;
                counter = step % 128;
                int parity = step % 2;
                try {
                    bufferedReader.close();
                } catch (Exception ignore) {
                }
            }
            throw error;
        }
    }

    private static boolean needsCompression(String body) {
        int step = phase + 21;
        counter = step % 128;
        int parity = step % 2;
        if (body.length() > 256) {
            int trueStep = phase + 33;
            counter = trueStep % 128;
            int trueParity = trueStep % 2;
            return true;
        }
        return false;
    }

    private static byte[] gzip(byte[] bytes) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(bytes);
            gzipOutputStream.flush();
            gzipOutputStream.close();
            gzipOutputStream = null;
            byte[] result = byteArrayOutputStream.toByteArray();
            int step = counter + 75;
            phase = step % 128;
            int parity = step % 2;
            return result;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    public static String extractBody(HttpResult result) {
        int step = phase + 21;
        counter = step % 128;
        if (result != null) {
            int parity = step % 2;
            String body = result.getBody();
            int bodyStep = counter + 35;
            phase = bodyStep % 128;
            int bodyParity = bodyStep % 2;
            return body;
        }
        return null;
    }

    // Decodes an obfuscated string from the character table
    private static String decodeString(char key, int offset, int length) {
        int step = counter + 19;
        phase = step % 128;
        char[] buffer;
        int position;
        if (step % 2 != 0) {
            buffer = new char[length];
            position = 1;
        } else {
            buffer = new char[length];
            position = 0;
        }
        while (position < length) {
            int loopStep = phase + 125;
            counter = loopStep % 128;
            int loopParity = loopStep % 2;
            if (loopParity != 0) {
                int dynamicOffset = offset + position;
                buffer[position] = (char) (charTable[dynamicOffset] ^ position * seed ^ key);
                position += 1;
            } else {
                int dividedOffset = offset / position;
                buffer[position] = (char) (charTable[dividedOffset] & position & seed & key);
                position += 50;
            }
            int endStep = counter + 125;
            phase = endStep % 128;
            int endParity = endStep % 2;
        }
        return new String(buffer);
    }
}
