/*
 * Scans rule text once, left to right, into the token list ExpressionBuilder reads, counting '\n'
 * to give each token a line. The current character picks the branch: whitespace is skipped, a
 * digit or a '-' followed by a digit goes to readNumber, a quote to readString, an identifier
 * start becomes a NAME, and anything else must match one of SIGNS. The helpers return the index
 * just past what they read, which becomes the new position. An unknown character, an unterminated
 * string or an out-of-range number throws.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a rule's text into tokens: numbers (an int, a long when it ends with L or is too big for an int,
 * a double when it has a point; a minus sign right before the digits is part of the number),
 * strings in double or single quotes, names, and the signs of the language.
 */
final class ExpressionParser {
    // Longest first, so that "&&" is read before "&" would be.
    private static final String[] SIGNS = {"&&", "||", "==", ">=", "<", "+", "/", "=", "(", ")", "[", "]", "{", "}",
            ",", ";", ":", "."};

    private ExpressionParser() {
    }

    static List<Token> parse(String tag, String name, String text) {
        List<Token> tokens = new ArrayList<Token>();
        int line = 1;
        int pos = 0;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            // Only '\n' advances the line, so a "\r\n" pair counts once because '\r' is skipped as
            // whitespace.
            if (c == '\n') {
                line++;
                pos++;
            } else if (Character.isWhitespace(c)) {
                pos++;
            } else if (Character.isDigit(c)
                    || (c == '-' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1)))) {
                pos = readNumber(tokens, text, pos, line);
            } else if (c == '"' || c == '\'') {
                pos = readString(tokens, text, pos, line, name);
            } else if (Character.isJavaIdentifierStart(c)) {
                int end = pos + 1;
                while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
                    end++;
                }
                String word = text.substring(pos, end);
                // Keywords such as if and null stay NAME tokens whose value equals their text; the
                // builder tells them apart.
                tokens.add(new Token(Token.NAME, word, word, line));
                pos = end;
            } else {
                String sign = null;
                // The first match wins, which is why "==" is listed before its prefix "=".
                for (String candidate : SIGNS) {
                    if (text.startsWith(candidate, pos)) {
                        sign = candidate;
                        break;
                    }
                }
                if (sign == null) {
                    throw new IllegalArgumentException(name + ":" + line + ": " + c);
                }
                tokens.add(new Token(Token.SIGN, sign, sign, line));
                pos += sign.length();
            }
        }
        return tokens;
    }

    private static int readNumber(List<Token> tokens, String text, int start, int line) {
        int end = start + 1;
        boolean point = false;
        while (end < text.length()) {
            char c = text.charAt(end);
            // Allows at most one point, and only when a digit follows it: 1.5.2 gives 1.5, then
            // the sign '.', then 2.
            if (c == '.' && !point && end + 1 < text.length() && Character.isDigit(text.charAt(end + 1))) {
                point = true;
            } else if (!Character.isDigit(c)) {
                break;
            }
            end++;
        }
        String digits = text.substring(start, end);
        Object value;
        if (point) {
            value = Double.valueOf(digits);
        } else if (end < text.length() && (text.charAt(end) == 'L' || text.charAt(end) == 'l')) {
            value = Long.valueOf(digits);
            end++;
        } else {
            // An unsuffixed literal is parsed as a long and kept as an Integer only if the int
            // cast round-trips: 2147483647 stays Integer, 2147483648 becomes Long, and anything
            // beyond the long range throws NumberFormatException.
            long number = Long.parseLong(digits);
            if (number == (int) number) {
                value = Integer.valueOf((int) number);
            } else {
                value = Long.valueOf(number);
            }
        }
        tokens.add(new Token(Token.NUMBER, text.substring(start, end), value, line));
        return end;
    }

    /**
     * Reads up to the next quote of the same kind, so the other kind may appear inside unescaped.
     * The token's text keeps the quotes and escapes, and its value is the decoded string.
     */
    private static int readString(List<Token> tokens, String text, int start, int line, String name) {
        char quote = text.charAt(start);
        StringBuilder value = new StringBuilder();
        int pos = start + 1;
        while (true) {
            if (pos >= text.length()) {
                throw new IllegalArgumentException(name + ":" + line + ": " + text.substring(start));
            }
            char c = text.charAt(pos++);
            if (c == quote) {
                break;
            }
            // Backslash-n and backslash-t decode to newline and tab, and any other escaped
            // character, including a quote or a backslash, is kept as itself. A backslash as the
            // very last character is kept, and the next turn throws for the missing quote.
            if (c == '\\' && pos < text.length()) {
                c = text.charAt(pos++);
                if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            value.append(c);
        }
        tokens.add(new Token(Token.STRING, text.substring(start, pos), value.toString(), line));
        return pos;
    }
}
