package com.dralatec.traceback.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods for parsing and extracting URL query parameters,
 * JSON key filtering, SharedPreferences access, and decryption.
 */
public class UrlParams {

    /**
     * Executes an AsyncTask using the appropriate thread pool based on OS version.
     * On older OS versions (API 10 and below), uses execute(). On API 11+, uses executeOnExecutor().
     *
     * @param task The AsyncTask to execute.
     * @param params The parameters to pass to the task.
     */
    @TargetApi(3)
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // On older OS versions (API 10 and below), use execute
            task.execute(params);
        } else {
            // On API 11 and above, use executeOnExecutor
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }

    /**
     * Retrieves the value of a query parameter from a URL.
     * The URL is normalized with a fixed replacement before parsing.
     *
     * @param urlStr The URL string to parse.
     * @param name The name of the query parameter.
     * @return The value of the query parameter, or null if not found or on error.
     */
    public static String getQueryParameter(String urlStr, String name) {
        try {
            urlStr = urlStr.replace(decodeString('\0', 0, 5).intern(), decodeString('\0', 5, 1).intern());
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(
                    urlStr);

            if (sanitizer.hasParameter(name)) {
                return sanitizer.getValue(name);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Splits a string by a separator and returns every part after the first one,
     * each prefixed with the separator and cut at a fixed terminator.
     *
     * @param s The string to split.
     * @param separator The separator string.
     * @return A list of strings, each starting with the separator.
     */
    public static List<String> splitKeepingDelimiter(String s, String separator) {
        List<String> splitted = new ArrayList<>();
        try {
            String[] parts = s.split(separator);
            for (int i = 1; i < parts.length; i++) {
                splitted.add(separator + parts[i].split(decodeString('\0', 6, 5).intern())[0]);
            }
        } catch (Exception ex) {
            Logger.error(decodeString('\ud301', 11, 14).intern(),
                    decodeString('\0', 25, 14).intern() + separator + decodeString('\u36da', 39, 15).intern(),
                    ex);
        }

        return splitted;
    }

    /**
     * Extracts a URL embedded within query parameters of another URL.
     * Recursively checks if any query parameter value is itself a URL.
     *
     * @param url The URL to check for embedded URLs.
     * @return The embedded URL if found, otherwise the original URL.
     */
    private static String extractEmbeddedUrl(String url) {
        if (url.contains(decodeString('\u3126', 54, 1).intern())) {
            try {
                String queryPart = url.substring(url.indexOf(decodeString('\u3126', 54, 1).intern()) + 1);
                String[] params = queryPart.split(decodeString('\0', 5, 1).intern());

                for (String param : params) {
                    String[] keyValue = param.split(decodeString('\0', 55, 1).intern());
                    if (keyValue.length > 1) {
                        String decodedValue = URLDecoder.decode(keyValue[1], decodeString('\0', 56, 5).intern());
                        if (decodedValue.startsWith(decodeString('\0', 61, 7).intern()) ||
                                decodedValue.startsWith(decodeString('\0', 68, 8).intern())) {
                            return extractEmbeddedUrl(decodedValue);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(decodeString('\ud301', 11, 14).intern(), decodeString('\0', 76, 29).intern() + url, e);
            }
        }

        return url;
    }

    /**
     * Compares two version strings component by component, numerically.
     *
     * @param version1 The first version string.
     * @param version2 The second version string.
     * @return -1 if version1 < version2, 0 if version1 == version2, 1 if version1 > version2.
     */
    public static int compareVersions(String version1, String version2) {

        String cleanVersion1 = version1.replaceAll(decodeString('\0', 105, 7).intern(), "");
        String cleanVersion2 = version2.replaceAll(decodeString('\0', 105, 7).intern(), "");

        // Split the versions and compare component by component
        String[] parts1 = cleanVersion1.split(decodeString('\u95d1', 112, 2).intern());
        String[] parts2 = cleanVersion2.split(decodeString('\u95d1', 112, 2).intern());

        int i = 0;

        // Compare each level of the version
        while (i < parts1.length && i < parts2.length && parts1[i].equals(parts2[i])) {
            i++;
        }

        if (i < parts1.length && i < parts2.length) {
            // Compare numerically
            return Integer.signum(Integer.valueOf(parts1[i]).compareTo(Integer.valueOf(parts2[i])));
        } else {
            // If one version is longer than the other, the shorter one is smaller
            return Integer.signum(parts1.length - parts2.length);
        }
    }

    public static long getCalendarTimeMillis() {
        return  Calendar.getInstance().getTimeInMillis();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Removes all tracking-related keys from the given JSON object.
     * Removes keys defined in getTrackingKeys() as well as two additional keys.
     *
     * @param json The JSON object to remove keys from.
     */
    public static void removeExcludedKeys(JSONObject json) {
        List<String> keysToRemove = getTrackingKeys();
        keysToRemove.add(JsonKeys.FIRST_EXTRA_KEY);
        keysToRemove.add(JsonKeys.SECOND_EXTRA_KEY);

        for (String key : keysToRemove) {
            json.remove(key);
        }
    }

    /**
     * Extracts only the tracking-related keys and their values from the given JSON object.
     * Used to collect excluded/tracking fields separately from custom data.
     *
     * @param json The JSON object to extract from.
     * @return A new JSON object containing only the tracking/excluded keys.
     */
    public static JSONObject pickExcludedKeys(JSONObject json) {
        JSONObject result = new JSONObject();

        if (json != null) {
            List<String> keysToPick = getTrackingKeys();
            keysToPick.add(JsonKeys.FIRST_EXTRA_KEY);
            keysToPick.add(JsonKeys.SECOND_EXTRA_KEY);

            for (String key : keysToPick) {
                try {
                    result.put(key, json.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }

        return result;
    }

    /**
     * Checks if the given JSON object contains a non-empty value for at least one tracking key.
     *
     * @param json The JSON object to check.
     * @return true if any tracking-related value is found, false otherwise.
     */
    public static boolean hasAnyValue(JSONObject json) {
        if (json != null) {
            List<String> keysToCheck = UrlParams.getTrackingKeys();

            for (String key : keysToCheck) {
                if (!TextUtils.isEmpty(json.optString(key))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a new, modifiable list of the JSON keys that are considered tracking-related.
     *
     * @return A list of tracking key names.
     */
    private static List<String> getTrackingKeys() {
        List<String> trackingKeys  = new ArrayList<>();
        trackingKeys.add(JsonKeys.FIRST_TRACKING_KEY);
        trackingKeys.add(JsonKeys.SECOND_TRACKING_KEY);
        trackingKeys.add(JsonKeys.THIRD_TRACKING_KEY);
        trackingKeys.add(JsonKeys.FOURTH_TRACKING_KEY);
        trackingKeys.add(JsonKeys.FIFTH_TRACKING_KEY);
        trackingKeys.add(JsonKeys.SIXTH_TRACKING_KEY);
        trackingKeys.add(JsonKeys.SEVENTH_TRACKING_KEY);
        return trackingKeys;
    }

    /**
     * @param context The context used to access preferences.
     * @return The SharedPreferences instance for the given context.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(decodeString('\u09ec', 114, 16).intern(), Context.MODE_PRIVATE);
    }

    /**
     * Decrypts an encrypted string using the provided secret, IV, and salt.
     *
     * @param encryptedText The Base64-encoded encrypted string.
     * @param secret The passphrase used to derive the decryption key.
     * @param ivHex The hex-encoded initialization vector.
     * @param saltHex The hex-encoded salt.
     * @return The decrypted plaintext string, or what was decrypted before an error.
     */
    public static String decrypt(String encryptedText, String secret, String ivHex, String saltHex) {
        byte[] encryptedData = Base64.decode(encryptedText.getBytes(), Base64.DEFAULT);

        // Skip the first 16 bytes
        byte[] actualCipherData = Arrays.copyOfRange(encryptedData, 16, encryptedData.length);

        StringBuilder result = new StringBuilder();

        CipherInputStream cipherInputStream = null;
        try {
            // Convert hex strings to byte arrays
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);

            // Initialize the cipher for decryption
            Cipher cipher = Cipher.getInstance(decodeString('\u8502', 130, 20).intern());

            // Derive the key from the secret and salt
            PBEKeySpec pbeKeySpec = new PBEKeySpec(secret.toCharArray(), salt, 1, 256); // 1 iteration
            SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeString('\0', 150, 34).intern(),
                    decodeString('\0', 184, 2).intern());
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);

            // Set up the cipher for decryption with the key and IV
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv, 0, cipher.getBlockSize()));

            // Initialize CipherInputStream for decrypting data in chunks
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(actualCipherData);
            cipherInputStream = new CipherInputStream(byteArrayInputStream, cipher);

            // Charset and buffer for reading chunks
            String string = decodeString('\0', 56, 5).intern();
            byte[] buffer = new byte[8192];
            int bytesRead;

            // Read the data in chunks and append it to StringBuilder
            while ((bytesRead = cipherInputStream.read(buffer)) >= 0) {
                result.append(new String(buffer, 0, bytesRead, string));
            }
        } catch (Exception e) {
            Logger.error(decodeString('\ud301', 11, 14).intern(), decodeString('\0', 186, 23).intern(), e);
        } finally {
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Return the decrypted string
        return result.toString();
    }

    /**
     * Converts a hexadecimal string to a byte array.
     * For example, "1234" is converted to [18, 52].
     *
     * @param hexString The hex-encoded string to convert.
     * @return The decoded byte array.
     */
    private static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) +
                    Character.digit(hexString.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * Extracts the host from a URL string, handling embedded URLs.
     * First extracts any embedded URL, then parses the host using java.net.URI.
     * Falls back to substring-based parsing if URI parsing fails.
     *
     * @param urlString The URL string to extract the host from.
     * @return The host string, or null if it cannot be determined.
     */
    public static String getHost2(String urlString) {
        String test = UrlParams.extractEmbeddedUrl(urlString);

        URI uri;
        String host = null;
        try {
            uri = new URI(test);
            host = uri.getHost();
        } catch (URISyntaxException e) {

            try {
                if (test.contains(decodeString('\0', 5, 1).intern())) {
                    String substring = test.substring(0, test.indexOf(decodeString('\0', 5, 1).intern()));
                    uri = new URI(substring);
                    host = uri.getHost();
                } else {
                    if (test.contains(decodeString('\u3126', 54, 1).intern())) {
                        String substring = test.substring(0, test.indexOf(decodeString('\u3126', 54, 1).intern()));
                        uri = new URI(substring);
                        host = uri.getHost();
                    }
                }
            } catch (URISyntaxException ex) {
                Logger2.errorUnchecked(
                        decodeString('\ud301', 11, 14).intern(),
                        decodeString('\ub3c2', 209, 29).intern() + test,
                        ex
                );
            }
        }
        return host;
    }

    /**
     * Repeatedly URL-decodes a string until the result no longer changes.
     * If decoding fails, falls back to a series of fixed replacements,
     * each applied until the string no longer changes.
     *
     * @param encodedUrl The potentially encoded URL string.
     * @return The fully decoded URL string.
     */
    private static String fullyUrlDecode(String encodedUrl) {
        while (true) {
            String decodedUrl;
            try {
                decodedUrl = URLDecoder.decode(encodedUrl, decodeString('\0', 56, 5).intern());
            } catch (Exception e) {
                String replacedUrl;

                String target = decodeString('\ubbb3', 238, 3).intern();
                String replacement = decodeString('\u4c28', 241, 1).intern();
                while (!(replacedUrl = encodedUrl.replace(target, replacement)).equals(encodedUrl)) {
                    encodedUrl = replacedUrl;
                }

                target = decodeString('\0', 242, 3).intern();
                replacement = decodeString('\u3126', 54, 1).intern();
                while (!(replacedUrl = encodedUrl.replace(target, replacement)).equals(encodedUrl)) {
                    encodedUrl = replacedUrl;
                }

                target = decodeString('\0', 245, 3).intern();
                replacement = decodeString('\0', 55, 1).intern();
                while (!(replacedUrl = encodedUrl.replace(target, replacement)).equals(encodedUrl)) {
                    encodedUrl = replacedUrl;
                }

                target = decodeString('\ua4eb', 248, 3).intern();
                replacement = decodeString('\0', 251, 1).intern();
                while (!(replacedUrl = encodedUrl.replace(target, replacement)).equals(encodedUrl)) {
                    encodedUrl = replacedUrl;
                }

                return encodedUrl;
            }

            if (decodedUrl.equals(encodedUrl)) {
                return decodedUrl;
            }
            encodedUrl = decodedUrl;
        }
    }

    /**
     * Finds all substrings in the given string that match the provided regex pattern.
     *
     * @param input The string to search for matches.
     * @param regex The regular expression pattern to match against.
     * @return A list of all matched substrings. Returns an empty list if no matches are found.
     */
    public static List<String> findMatches(String input, String regex) {
        return matchRegex(input, regex, false /* matchOnlyOne */);
    }

    /**
     * Applies multiple regex patterns from a JSON array to the input string
     * and collects all matches from all patterns into a single list.
     *
     * @param input The string to search for matches.
     * @param regex A JSONArray containing regex pattern strings to apply sequentially.
     * @return A list of all matched substrings from all patterns.
     */
    public static List<String> findMatchesForPatterns(String input, JSONArray regex) {
        List<String> patternMatches = new ArrayList<>();
        for (int i = 0; i < regex.length(); i++) {
            patternMatches.addAll(matchRegex(input, regex.optString(i), false /* matchOnlyOne */));
        }
        return patternMatches;
    }

    /**
     * Extracts the first match from a string after URL-decoding it,
     * using multiple regex patterns applied sequentially.
     *
     * @param partialRegex The potentially URL-encoded string to match against.
     * @param paths A JSONArray of regex patterns applied in order.
     * @return The first matched group/substring, or null if no match is found.
     */
    public static String extractFirstMatch(String partialRegex, JSONArray paths) {
        if (TextUtils.isEmpty(partialRegex)) {
            return null;
        }

        partialRegex = UrlParams.fullyUrlDecode(partialRegex);
        return UrlParams.matchFirstPattern(partialRegex, paths);
    }

    public static String matchFirstPattern(String partialRegex, JSONArray paths) {
        if (paths != null) {
            // try to get result from paths
            for (int i = 0; i < paths.length(); i++) {
                String regex = paths.optString(i);
                List<String> matches = matchRegex(partialRegex, regex, true /* matchOnlyOne */);

                // Get only first match
                String clickIDFromPartialRegex = matches.size() > 0 ? matches.get(0) : null;

                if (clickIDFromPartialRegex != null) {
                    return clickIDFromPartialRegex;
                }
            }
        }

        return null;
    }

    /**
     * Generic method to collect regex matches.
     *
     * @param input        The input string to search for matches.
     * @param regex        The regular expression pattern to use for matching.
     * @param matchOnlyOne Whether to stop after the first match.
     * @return The matched substrings (or capture groups), possibly empty.
     */
    private static List<String> matchRegex(String input, String regex, boolean matchOnlyOne) {
        List<String> matchedGroups = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                // No capture groups, return the whole match
                matchedGroups.add(matcher.group());
                if (matchOnlyOne) {
                    return matchedGroups;
                }
            } else {
                // Capture groups are present, collect each capture group
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matchedGroups.add(matcher.group(i));
                    if (matchOnlyOne) {
                        return matchedGroups;
                    }
                }
            }
        }

        return matchedGroups;
    }

    /**
     * Iterates through an array of parameter names and returns the first
     * non-null value found in the URL query parameters.
     *
     * @param partialRegex The URL string to search for parameters.
     * @param params A JSONArray of parameter names to check in order.
     * @return The first non-null parameter value found, or null if none found.
     */
    public static String getFirstQueryParameter(String partialRegex, JSONArray params) {
        for (int i = 0; i < params.length(); i++) {
            String value = getQueryParameter(partialRegex, params.optString(i));

            if (value != null) {
                return value;
            }
        }

        return null;
    }

    /**
     * Removes the specified suffix from the input string.
     *
     * @param input  The input string.
     * @param suffix The suffix to remove.
     * @return The input string with the suffix removed.
     */
    public static String removeSuffix(String input, String suffix) {
        return input.substring(0, input.length() - suffix.length());
    }

    private static char[] alphabet = {};
    private static long seed = 7465530019487319087L;

    // Decodes an obfuscated string from the character table.
    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (alphabet[offset + i] ^ i * seed ^ key);
        }
        return new String(chars);
    }

}
