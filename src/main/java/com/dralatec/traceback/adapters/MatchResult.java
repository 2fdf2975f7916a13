package com.dralatec.traceback.adapters;

import android.text.TextUtils;

import java.nio.charset.Charset;

public final class MatchResult {
    private static int lastSlot;
    private static int nextSlot = 1;
    private static char[] charTable = new char[]{'\u0011'};
    private Object value;
    private boolean flag;
    private boolean markedSecond;
    private boolean markedFirst;

    public MatchResult(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        int i = (nextSlot + 83) % 128;
        lastSlot = i;
        Object obj = this.value;
        int i2 = (lastSlot + 3) % 128;
        nextSlot = i2;
        if (i2 % 2 == 0) {
            int crash = 61 / 0;
        }
        return obj;
    }

    public final boolean asBoolean() {
        if (this.value == null) {
            int i = (nextSlot + 57) % 128;
            lastSlot = i;
            int i2 = i % 2;
            return false;
        }
        if (!(this.value instanceof Boolean)) {
            if (this.value instanceof Integer) {
                int i3 = (nextSlot + 11) % 128;
                lastSlot = i3;
                if (((Integer) this.value).intValue() == 0) {
                    return false;
                }
                int i4 = (lastSlot + 57) % 128;
                nextSlot = i4;
                int i5 = i4 % 2;
                return true;
            }
            if (this.value instanceof Long) {
                return ((Long) this.value).longValue() != 0L;
            }
            if (this.value instanceof Double) {
                int i6 = (lastSlot + 5) % 128;
                nextSlot = i6;
                if (((Double) this.value).doubleValue() != 0.0d) {
                    int i7 = (lastSlot + 65) % 128;
                    nextSlot = i7;
                    int i8 = i7 % 2;
                    return true;
                }
                int i9 = (lastSlot + 47) % 128;
                nextSlot = i9;
                if (i9 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return false;
            }
            if (this.value instanceof String) {
                return !TextUtils.isEmpty((String) this.value);
            }
            return true;
        }
        Boolean bool = (Boolean) this.value;
        return bool.booleanValue();
    }

    public final Number asNumber() {
        int i = (nextSlot + 99) % 128;
        lastSlot = i;
        int i2 = i % 2;
        if (this.value instanceof Integer) {
            int i3 = (nextSlot + 103) % 128;
            lastSlot = i3;
            Integer num = (Integer) this.value;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return num;
        }
        if (this.value instanceof Long) {
            Long l = (Long) this.value;
            int i3 = (nextSlot + 99) % 128;
            lastSlot = i3;
            int i4 = i3 % 2;
            return l;
        }
        if (this.value instanceof Double) {
            return (Double) this.value;
        }
        return null;
    }

    public final boolean getFlag() {
        int i = (lastSlot + 9) % 128;
        nextSlot = i;
        boolean current = this.flag;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = (lastSlot + 43) % 128;
        nextSlot = i2;
        int i3 = i2 % 2;
        return current;
    }

    public final MatchResult setFlag(boolean flag) {
        int i = (lastSlot + 105) % 128;
        nextSlot = i;
        int i2 = i % 2;
        this.flag = flag;
        int i3 = (lastSlot + 109) % 128;
        nextSlot = i3;
        if (i3 % 2 != 0) {
            return this;
        }
        int crash = 13 / 0;
        return this;
    }

    public final boolean getMarkedSecond() {
        int i = (lastSlot + 35) % 128;
        nextSlot = i;
        if (i % 2 != 0) {
            return this.markedSecond;
        }
        int crash = 18 / 0;
        return this.markedSecond;
    }

    public final MatchResult markSecond() {
        int i = (nextSlot + 15) % 128;
        lastSlot = i;
        int i2 = i % 2;
        this.markedSecond = true;
        int i3 = (lastSlot + 51) % 128;
        nextSlot = i3;
        int i4 = i3 % 2;
        return this;
    }

    public final boolean getMarkedFirst() {
        int i = (nextSlot + 121) % 128;
        lastSlot = i;
        if (i % 2 != 0) {
            int crash = 70 / 0;
        }
        boolean current = this.markedFirst;
        int i2 = (lastSlot + 25) % 128;
        nextSlot = i2;
        int i3 = i2 % 2;
        return current;
    }

    public final MatchResult markFirst() {
        int i = (lastSlot + 97) % 128;
        nextSlot = i;
        int i2 = i % 2;
        this.markedFirst = true;
        int i3 = (nextSlot + 103) % 128;
        lastSlot = i3;
        if (i3 % 2 == 0) {
            return this;
        }
        int crash = 11 / 0;
        return this;
    }

    @Override
    public final String toString() {
        if (!(this.value instanceof String)) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.value);
            String obj = sb.toString();
            int i = (nextSlot + 37) % 128;
            lastSlot = i;
            int i2 = i % 2;
            return obj;
        }
        String intern = decodeString("\u0000", new int[]{0, 1, 0, 1}, false).intern();
        String intern2 = decodeString("\u0000", new int[]{0, 1, 0, 1}, false).intern();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(intern);
        sb2.append(this.value);
        sb2.append(intern2);
        String sb3 = sb2.toString();
        int i3 = (lastSlot + 53) % 128;
        nextSlot = i3;
        if (i3 % 2 == 0) {
            int crash = 27 / 0;
        }
        return sb3;
    }

    private static String decodeString(String src, int[] indexes, boolean reverse) {
        byte[] bytes = null;
        if (src != null) {
            bytes = src.getBytes(Charset.forName("ISO-8859-1"));
        }

        int offset = indexes[0];
        int length = indexes[1];
        int lap = indexes[2];
        int remainder = indexes[3];

        char[] buffer = new char[length];
        char[] result;
        System.arraycopy(charTable, offset, buffer, 0, length);
        if (bytes != null) {
            result = new char[length];
            char tmp = 0;
            for (int i = 0; i < buffer.length; i++) {
                byte b = bytes[i];
                if (b == 1) {
                    result[i] = (char) (((buffer[i] << 1) + 1) - tmp);
                } else {
                    result[i] = (char) (((buffer[i] << 1) - tmp));
                }
                tmp = result[i];
            }
        } else {
            result = buffer;
        }

        if (remainder > 0) {
            char[] buffer2;
            int counter = (nextSlot + 9) % 128;
            lastSlot = counter;
            if ((counter % 2 != 0 ? 'S' : '*') == '*') {
                buffer2 = new char[length];
                System.arraycopy(result, 0, buffer2, 0, length);
                System.arraycopy(buffer2, 0, result, length - remainder, remainder);
                System.arraycopy(buffer2, remainder, result, 0, length - remainder);
            } else {
                buffer2 = new char[length];
                System.arraycopy(result, 0, buffer2, 0, length);
                System.arraycopy(buffer2, 0, result, length << remainder, remainder);
                System.arraycopy(buffer2, remainder, result, 0, length << remainder);
            }
        }

        if (reverse) {
            int counter2 = (lastSlot + 121) % 128;
            nextSlot = counter2;
            int counter3 = counter2 % 2;
            char[] buffer3 = new char[length];
            for (int i = 0; i < length; i++) {
                buffer3[i] = result[(length - i) - 1];
            }
            result = buffer3;
        }

        if (lap > 0) {
            for (int i = 0; i < length; i++) {
                int counter4 = (lastSlot + 55) % 128;
                nextSlot = counter4;
                int counter5 = counter4 % 2;
                result[i] -= indexes[2];
            }
        }
        return new String(result);
    }
}
