package com.dralatec.traceback.adapters;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

/**
 * Holds the supported Inneractive network adapters.
 */
public final class NetworkAdapters {

    static public final class InneractiveLegacyAdapter implements AdNetwork {

        private static int[] key = {};

        @Override
        public String getSdkName() {
            return decode(new int[]{}, 48).intern();
        }

        @Override
        public Class getSdkClass() {
            return com.inneractive.api.ads.sdk.InneractiveAdManager.class;
        }

        @Override
        public AdapterInfo getIdentifiers() {
            return new AdapterInfo(decode(new int[]{}, 25).intern(),
                    decode(new int[]{}, 3).intern());
        }

        @Override
        public Adapter2 createAdapter(IAgent agent) {
            return new InneractiveAdapters.LegacyAdapter(decode(new int[]{}, 13).intern(), agent);
        }

        @Override
        public String getVersionName() {
            return decode(new int[]{}, 11).intern();
        }

        /**
         * Unpacks two chars from every int, deciphers them four at a time and keeps the first
         * {@code length} chars.
         */
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            int[] cipherKey = key.clone();
            for (int pos = 0; pos < data.length; pos += 2) {
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                int next = pos + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, cipherKey, false);
                int out = pos << 1;
                chars[out] = block[0];
                chars[out + 1] = block[1];
                chars[out + 2] = block[2];
                chars[out + 3] = block[3];
            }
            return new String(chars, 0, length);
        }
    }

    static public final class InneractiveAdapter implements AdNetwork {

        private static char key = '\u0006';
        private static char[] table = {};

        @Override
        public String getSdkName() {
            return decode(55, "", (byte) 105).intern();
        }

        @Override
        public Class getSdkClass() {
            return InneractiveAdManager.class;
        }

        @Override
        public AdapterInfo getIdentifiers() {
            return new AdapterInfo(decode(25, "", (byte) 111).intern(),
                    decode(3, "", (byte) 13).intern());
        }

        @Override
        public Adapter2 createAdapter(IAgent agent) {
            if (isSdkAvailable()) {
                return new InneractiveAdapters.VideoAdapter(decode(13, "", (byte) 95).intern(), agent);
            } else {
                return new InneractiveAdapters.BasicAdapter(decode(18, "", (byte) 55).intern(), agent);
            }
        }

        @Override
        public String getVersionName() {
            return decode(11, "", (byte) 82).intern();
        }

        private static boolean isSdkAvailable() {
            try {
                if (!Prode.isEnabled()) {
                    Class.forName(decode(71, "", (byte) 67).intern());
                    return true;
                }
                // a missing class fails here and is caught below
                Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }

        /**
         * Decodes char pairs over a Playfair-style grid; equal pairs and an odd last char are
         * only shifted back by {@code shift}.
         */
        private static String decode(int length, String data, byte shift) {
            char[] chars = data != null ? data.toCharArray() : null;
            char[] alphabet = table;
            char gridKey = key;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int pos = 0; pos < length; pos += 2) {
                    char first = chars[pos];
                    int next = pos + 1;
                    char second = chars[next];
                    if (first == second) {
                        result[pos] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        int firstRow = PlayfairGrid.row(first, gridKey);
                        int firstColumn = PlayfairGrid.column(first, gridKey);
                        int secondRow = PlayfairGrid.row(second, gridKey);
                        int secondColumn = PlayfairGrid.column(second, gridKey);
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = PlayfairGrid.shift(firstRow, gridKey);
                            int shiftedSecondRow = PlayfairGrid.shift(secondRow, gridKey);
                            result[pos] = alphabet[PlayfairGrid.index(shiftedFirstRow, firstColumn, gridKey)];
                            result[next] = alphabet[PlayfairGrid.index(shiftedSecondRow, secondColumn, gridKey)];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = PlayfairGrid.shift(firstColumn, gridKey);
                            int shiftedSecondColumn = PlayfairGrid.shift(secondColumn, gridKey);
                            result[pos] = alphabet[PlayfairGrid.index(firstRow, shiftedFirstColumn, gridKey)];
                            result[next] = alphabet[PlayfairGrid.index(secondRow, shiftedSecondColumn, gridKey)];
                        } else {
                            result[pos] = alphabet[PlayfairGrid.index(firstRow, secondColumn, gridKey)];
                            result[next] = alphabet[PlayfairGrid.index(secondRow, firstColumn, gridKey)];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    public static final class SmaatoAdapter extends AgentAdapter {
        public SmaatoAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }

    public static final class SomaAdapter extends AgentAdapter {
        public SomaAdapter(String name, IAgent agent) {
            super(name, agent);
        }
    }
}
