/*
 * FieldLink points at a value in one of three forms: a reflected Field on a target object, a
 * Collection, or a Map. Each form also keeps a target and a parent Link. In the field form, values
 * are read and written by reflection, while the collection and map forms can hand back the target
 * itself. invoke matches a command string first by hash code and then by equals against a decoded
 * name, and maps it to getValue, a field write, a form check, or a stored member. Each constructor
 * sets only one of field, collection and map.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldLink<T>
        extends AdBaseRequest implements AdRequestListener, Link<T> {

    /**
     * In the field form, collection and map stay null, so hasField decides every read and write.
     */
    FieldLink(Field field, Object obj, Link link) {
        this.field = field;
        this.target = obj;
        this.link = link;
    }

    /**
     * In the collection form, the stored target is what getValue can return.
     */
    FieldLink(Collection collection, Object obj, Link link) {
        this.collection = collection;
        this.target = obj;
        this.link = link;
    }

    /**
     * In the map form, as in the collection form, only target is returned as the value.
     */
    FieldLink(Map map, Object obj, Link link) {
        this.map = map;
        this.target = obj;
        this.link = link;
    }

    /**
     * The forms are tried in the order field, collection, map. Any exception from the reflective
     * read gives null instead of being thrown.
     */
    @Override
    public final T getValue() {
        int i = counterB + 69;
        counterA = i % 128;
        if (i % 2 != 0) {
            hasField();
            int i2 = 3 / 0;
        }
        if (!(!hasField())) {
            Object value;
            try {
                value = this.field.get(this.target);
            } catch (Exception e) {
                int i3 = counterB + 91;
                counterA = i3 % 128;
                return null;
            }
            int i3 = counterB + 19;
            counterA = i3 % 128;
            // This cast is unchecked, so a value of the wrong type only fails with
            // ClassCastException where the caller uses it.
            return (T) value;
        } else if (!(!hasCollection())) {
            return (T) this.target;
        } else {
            int i3 = counterA + 65;
            counterB = i3 % 128;
            if (!hasMap()) {
                int i4 = counterB + 91;
                counterA = i4 % 128;
                return null;
            }
            return (T) this.target;
        }
    }

    /**
     * A write only happens in the field form. Reflective failures, such as a type mismatch or an
     * inaccessible field, are swallowed without notice, and the other forms do nothing.
     */
    @Override
    public final void set(T t) {
        if (hasField()) {
            try {
                this.field.set(this.target, t);
            } catch (Exception e) {
                int i = counterB + 105;
                counterA = i % 128;
                return;
            }
            int i = counterA + 67;
            counterB = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        int i = counterB + 105;
        counterA = i % 128;
    }

    /**
     * This is null for the collection and map forms, because their constructors never set field.
     */
    @Override
    public final Field getField() {
        int i = counterB + 39;
        counterA = i % 128;
        Field result = this.field;
        int i2 = counterA + 111;
        counterB = i2 % 128;
        return result;
    }

    /**
     * This reports whether the field form is in use, by checking field for null.
     */
    private boolean hasField() {
        int i = counterB + 101;
        counterA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.field == null) {
            return false;
        }
        int i2 = counterA + 17;
        counterB = i2 % 128;
        return true;
    }

    private boolean hasCollection() {
        int i = counterA + 109;
        counterB = i % 128;
        if (this.collection == null) {
            return false;
        }
        int i2 = counterA + 1;
        counterB = i2 % 128;
        return i2 % 2 != 0;
    }

    private boolean hasMap() {
        int i = counterB + 73;
        counterA = i % 128;
        if (this.map != null) {
            int i2 = counterA + 11;
            counterB = i2 % 128;
            boolean result = i2 % 2 != 0;
            int i3 = counterB + 51;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 89 / 0;
            }
            return result;
        }
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Resolution has two stages. The hash-code switch picks a candidate, and equals against the
     * decoded name confirms it, so a string that merely collides on hash leaves i at -1. Result
     * codes: 0 reads the value, 1 writes the first list argument, 2 to 7 return form checks or
     * stored members, and 8 returns the parent link. Any unknown name returns null.
     */
    @Override
    public final Object invoke(String str, List<Object> list,
                               AdRequestParams adRequestParams,
                               AdRequestContext adRequestContext) {
        int i = -1;
        // A null str throws NullPointerException here, before any name is compared.
        switch (str.hashCode()) {
            case -2039060844: {
                if (str.equals(decode("")
                        .intern())) {
                    i = 5;
                }
                break;
            }
            case -1249356250: {
                if (str.equals(decode("")
                        .intern())) {
                    i = 7;
                }
                break;
            }
            case 100472786: {
                if (str.equals(decode("")
                        .intern())) {
                    int i2 = counterB + 19;
                    counterA = i2 % 128;
                    i = i2 % 2 != 0 ? 122 : 6;
                }
                break;
            }
            case 429960040: {
                if (str.equals(decode("")
                        .intern())) {
                    i = 4;
                }
                break;
            }
            case 700591008: {
                if (str.equals(decode("")
                        .intern())) {
                    i = 8;
                }
                break;
            }
            case 1406685743: {
                if (str.equals(decode("")
                        .intern())) {
                    int i2 = counterB + 89;
                    counterA = i2 % 128;
                    i = 1;
                }
                break;
            }
            case 1953253188: {
                if (str.equals(decode("")
                        .intern())) {
                    i = 3;
                }
                break;
            }
            case 1967798203: {
                if (str.equals(decode("")
                        .intern())) {
                    int i3 = counterA + 15;
                    counterB = i3 % 128;
                    if (i3 % 2 == 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                }
                break;
            }
            case 2058833392: {
                if (str.equals(decode("")
                        .intern())) {
                    int i4 = counterB + 21;
                    counterA = i4 % 128;
                    if (i4 % 2 != 0) {
                        i = 5;
                    } else {
                        i = 2;
                    }
                }
                break;
            }
            default:
                break;
        }
        switch (i) {
            case 0:
                return getValue();
            case 1:
                // The first argument is fetched as an Object, and the write that follows swallows
                // exceptions just as set does.
                Object arg = getArg(list, 0, Object.class);
                if (hasField()) {
                    try {
                        this.field.set(this.target, arg);
                    } catch (Exception e) {
                    }
                }
                return null;
            case 2:
                return Boolean.valueOf(hasField());
            case 3:
                return this.field;
            case 4:
                return Boolean.valueOf(hasCollection());
            case 5:
                return this.collection;
            case 6:
                return Boolean.valueOf(hasMap());
            case 7:
                return this.map;
            case 8:
                return this.link;
            default:
                return null;
        }
    }

    /**
     * The constructors assign these fields, and nothing in this class reassigns them later.
     */
    private Field field;
    private Object target;
    private Link link;
    private Collection collection;

    private Map map;

    /**
     * decode XORs this long into each char. The result is cast to char, so only its low 16 bits
     * reach the output.
     */
    private static long decodeKey = 169007894258635919L;

    private static int counterB = 1;
    private static int counterA = 0;

    // Decodes an XOR-encoded string: the first char seeds the key for the rest.
    private static String decode(String str) {
        Object source = str;
        int i = counterA + 69;
        counterB = i % 128;
        if (i % 2 != 0) {
            if (str != null) {
                source = str.toCharArray();
            }
        } else {
            int i2 = 84 / 0;
            if (str != null) {
                source = str.toCharArray();
            }
        }
        // str must be non-null with at least one char, or chars[0] fails. The output is one char
        // shorter than the input, and output char k comes from chars[k+1] XOR (k+1)*seed XOR
        // decodeKey. For example, a 5-char input gives 4 chars.
        char[] chars = (char[]) source;
        char seed = chars[0];
        char[] cArr = new char[(chars.length - 1)];
        int i5 = 1;
        while (i5 < chars.length) {
            int i3 = counterA + 31;
            counterB = i3 % 128;

            if (i3 % 2 != 0) {
                cArr[i5 - 1] = (char) (((long) (chars[i5] ^ (i5 * seed))) ^ decodeKey);
                i5++;
            } else {
                cArr[i5 / 0] = (char) (((long) (chars[i5] ^ (i5 * seed))) ^ decodeKey);
                i5 += 43;
            }

            int i4 = counterB + 11;
            counterA = i4 % 128;
        }
        return new String(cArr);
    }
}
