package com.dralatec.traceback.adapters;

/**
 * One token of a rule's text: a number, a string, a name or a sign, with the line it stands on.
 */
final class Token {
    static final int NUMBER = 0;
    static final int STRING = 1;
    static final int NAME = 2;
    static final int SIGN = 3;

    private int type;
    private String text;
    private Object value;
    private int line;

    Token(int type, String text, Object value, int line) {
        this.type = type;
        this.text = text;
        this.value = value;
        this.line = line;
    }

    final int getType() {
        return type;
    }

    final String getText() {
        return text;
    }

    // The number or the unescaped string a literal stands for.
    final Object getValue() {
        return value;
    }

    final int getLine() {
        return line;
    }

    final boolean is(int type, String text) {
        return this.type == type && this.text.equals(text);
    }

    @Override
    public final String toString() {
        return text;
    }
}
