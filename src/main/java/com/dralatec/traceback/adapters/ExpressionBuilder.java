/*
 * Turns a token list into a tree of Condition and Node objects by recursive descent. build reads
 * one expression that must use up every token, and buildNode reads statements until the tokens run
 * out and wraps them in one composite. Both reset the shared tokens and pos fields, which every
 * helper reads and advances, so a builder parses one list at a time. Each precedence level takes
 * its operands from the next tighter level and loops while its own sign follows, folding to the
 * left. Syntax errors throw IllegalArgumentException labelled with tag, name and the token's line.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the node tree of a rule from its tokens.
 * <pre>
 * statement  := '{' statement* '}' | 'if' '(' expr ')' statement ('else' statement)?
 *             | 'while' '(' expr ')' statement | 'for' '(' expr? ';' expr ';' expr? ')' statement
 *             | 'try' block ('catch' ('(' name ')')? block)? | 'return' expr? ';' | 'break' ';' | 'continue' ';'
 *             | expr ';'
 * expr       := name '=' expr | or
 * or         := and ('||' and)*              and      := equality ('&&' equality)*
 * equality   := compare ('==' compare)*      compare  := sum (('<' | '>=') sum)*
 * sum        := quotient ('+' quotient)*     quotient := call ('/' call)*
 * call       := primary ('.' name ('[' exprs ']')? '(' exprs ')')*
 * primary    := number | string | 'null' | name '(' exprs ')' | name | '(' expr ')' | '[' exprs ']'
 *             | '{' ((name | string) ':' expr (',' ...)*)? '}'
 * </pre>
 */
final class ExpressionBuilder {
    private String tag;
    private String name;
    private List<Token> tokens;
    /**
     * Index of the next unread token in tokens; it only moves forward, through next, accept and
     * expect.
     */
    private int pos;

    ExpressionBuilder(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    // A single expression taking the whole text: a value the configuration names.
    final Condition build(List<Token> tokens) {
        this.tokens = tokens;
        this.pos = 0;
        Condition result = expression();
        // Leftover tokens mean the text held more than one expression: for a b, expression stops
        // after a, and the error names b.
        if (pos < tokens.size()) {
            throw error(tokens.get(pos));
        }
        return result;
    }

    // The statements of a rule function, run in order.
    final Node buildNode(List<Token> tokens) {
        this.tokens = tokens;
        this.pos = 0;
        List<Node> nodes = new ArrayList<Node>();
        // The body has no outer braces, so statements are read until the tokens run out; an empty
        // list gives an empty composite.
        while (pos < tokens.size()) {
            nodes.add(statement());
        }
        return new CompositeMatcher(nodes);
    }

    private Node statement() {
        Token token = peek();
        // The '{' is only peeked here because block consumes it itself.
        if (token.is(Token.SIGN, "{")) {
            return block();
        }
        // Keywords arrive as NAME tokens and are matched by text, so at the start of a statement
        // if, while, for, try, return, break and continue are taken as keywords, never as names.
        if (accept(Token.NAME, "if")) {
            Condition condition = parenthesized();
            Node then = statement();
            // The nested statement call reads any else first, so in if (a) if (b) x; else y; the
            // else belongs to the inner if.
            Node otherwise = accept(Token.NAME, "else") ? statement() : null;
            return new ConditionalMatcher(condition, then, otherwise);
        }
        if (accept(Token.NAME, "while")) {
            Condition condition = parenthesized();
            return new WhileNode(condition, statement());
        }
        if (accept(Token.NAME, "for")) {
            expect("(");
            // The first and third parts of the header may be empty and then stay null; the middle
            // one is required.
            Condition guard = peek().is(Token.SIGN, ";") ? null : expression();
            expect(";");
            Condition condition = expression();
            expect(";");
            Condition recovery = peek().is(Token.SIGN, ")") ? null : expression();
            expect(")");
            return new RecoveryLoopNode(guard, condition, recovery, statement());
        }
        if (accept(Token.NAME, "try")) {
            CompositeMatcher tryNode = block();
            CompositeMatcher catchNode = null;
            NameExpression errorName = null;
            // Both catch and its parenthesised name are optional; without them catchNode and
            // errorName stay null.
            if (accept(Token.NAME, "catch")) {
                if (accept(Token.SIGN, "(")) {
                    Token errorToken = next();
                    if (errorToken.getType() != Token.NAME) {
                        throw error(errorToken);
                    }
                    errorName = new NameExpression(errorToken.getText(), counter(errorToken));
                    expect(")");
                }
                catchNode = block();
            }
            return new CatchNode(tryNode, catchNode, errorName);
        }
        if (accept(Token.NAME, "return")) {
            // A bare return; builds the node with a null value.
            Condition value = peek().is(Token.SIGN, ";") ? null : expression();
            expect(";");
            return new FlaggedDelegateNode(value);
        }
        if (accept(Token.NAME, "break")) {
            expect(";");
            return new MarkSecondNode();
        }
        if (accept(Token.NAME, "continue")) {
            expect(";");
            return new EmptyMatcher();
        }
        // Any other statement is an expression that must end in ';'.
        Condition expression = expression();
        expect(";");
        return new DelegateNode(expression);
    }

    private CompositeMatcher block() {
        expect("{");
        List<Node> nodes = new ArrayList<Node>();
        // If the tokens run out before the closing '}', statement's peek throws the end error.
        while (!accept(Token.SIGN, "}")) {
            nodes.add(statement());
        }
        return new CompositeMatcher(nodes);
    }

    private Condition parenthesized() {
        expect("(");
        Condition condition = expression();
        expect(")");
        return condition;
    }

    /**
     * The right side recurses into expression, so a = b = c binds as a = (b = c). Only a bare
     * NameExpression may stand on the left: (a) = 1 parses (a) as a WrapperExpr and throws at the
     * '='.
     */
    private Condition expression() {
        Condition left = or();
        Token token = peekOrNull();
        if (token != null && accept(Token.SIGN, "=")) {
            if (!(left instanceof NameExpression)) {
                throw error(token);
            }
            return new BindExpression((NameExpression) left, expression(), counter(token));
        }
        return left;
    }

    /**
     * Folds left, so a || b || c becomes OrExpr(OrExpr(a, b), c); operands come from and, so a ||
     * b && c becomes OrExpr(a, LogicalAndExpr(b, c)).
     */
    private Condition or() {
        Condition left = and();
        while (peekOrNull() != null && peek().is(Token.SIGN, "||")) {
            Token token = next();
            left = new OrExpr(left, and(), counter(token));
        }
        return left;
    }

    private Condition and() {
        Condition left = equality();
        while (peekOrNull() != null && peek().is(Token.SIGN, "&&")) {
            Token token = next();
            left = new LogicalAndExpr(left, equality(), counter(token));
        }
        return left;
    }

    /**
     * Equality binds tighter than && but looser than the comparisons, so a < b == c compares the
     * LessThanExpr result with c.
     */
    private Condition equality() {
        Condition left = compare();
        while (peekOrNull() != null && peek().is(Token.SIGN, "==")) {
            Token token = next();
            left = new EqualityExpr(left, compare(), counter(token));
        }
        return left;
    }

    /**
     * Only '<' and '>=' are recognised, since the tokenizer has no '>' or '<=' sign. Chains fold
     * left, so 1 < 2 < 3 compares the first result with 3.
     */
    private Condition compare() {
        Condition left = sum();
        while (peekOrNull() != null) {
            Token token = peek();
            if (token.is(Token.SIGN, "<")) {
                next();
                left = new LessThanExpr(left, sum(), counter(token));
            } else if (token.is(Token.SIGN, ">=")) {
                next();
                left = new GreaterOrEqualExpr(left, sum(), counter(token));
            } else {
                break;
            }
        }
        return left;
    }

    /**
     * '-' is never a sign here: the tokenizer reads it only as the start of a negative number, so
     * a-3 arrives as the name a followed by the number -3, and the caller then rejects the -3.
     */
    private Condition sum() {
        Condition left = quotient();
        while (peekOrNull() != null && peek().is(Token.SIGN, "+")) {
            Token token = next();
            left = new AddExpr(left, quotient(), counter(token));
        }
        return left;
    }

    /**
     * '/' binds tighter than '+', so 1 + 6 / 2 becomes AddExpr(1, DivideExpr(6, 2)).
     */
    private Condition quotient() {
        Condition left = call();
        while (peekOrNull() != null && peek().is(Token.SIGN, "/")) {
            Token token = next();
            left = new DivideExpr(left, call(), counter(token));
        }
        return left;
    }

    /**
     * Calls chain left to right, so a.b().c(1) calls c on the result of a.b(). A '.' must be
     * followed by a name and an argument list; there is no bare member access.
     */
    private Condition call() {
        Condition target = primary();
        while (peekOrNull() != null && peek().is(Token.SIGN, ".")) {
            next();
            Token method = next();
            if (method.getType() != Token.NAME) {
                throw error(method);
            }
            // The bracketed type list is optional: absent it gives null, while an empty [] gives
            // an empty list.
            List<Condition> types = accept(Token.SIGN, "[") ? list("]") : null;
            expect("(");
            target = new MethodCallExpr(target, method.getText(), types, list(")"), counter(method));
        }
        return target;
    }

    private Condition primary() {
        Token token = next();
        switch (token.getType()) {
            case Token.NUMBER:
                // The tokenizer picked Integer, Long or Double from the literal's form and size,
                // and that class picks the constant node.
                if (token.getValue() instanceof Double) {
                    return new DoubleConstant((Double) token.getValue(), counter(token));
                }
                if (token.getValue() instanceof Long) {
                    return new LongConstant((Long) token.getValue(), counter(token));
                }
                return new IntegerConstant((Integer) token.getValue(), counter(token));
            case Token.STRING:
                return new StringConstant((String) token.getValue(), counter(token));
            case Token.NAME:
                // null becomes the shared NullCondition instance and, unlike the other names, gets
                // no counter.
                if (token.getText().equals("null")) {
                    return NullCondition.getInstance();
                }
                // A name followed by '(' is a function call, e.g. f(1, 2); otherwise it is a
                // variable reference.
                if (accept(Token.SIGN, "(")) {
                    return new FunctionCall(token.getText(), list(")"), counter(token));
                }
                return new NameExpression(token.getText(), counter(token));
            default:
                // Parentheses stay in the tree as a WrapperExpr, which is what makes (a) = 1 fail
                // in expression.
                if (token.is(Token.SIGN, "(")) {
                    Condition inner = expression();
                    expect(")");
                    return new WrapperExpr(inner, counter(token));
                }
                if (token.is(Token.SIGN, "[")) {
                    return new ListExpression(list("]"), counter(token));
                }
                // An object literal is only reachable in expression position; at the start of a
                // statement '{' opens a block instead.
                if (token.is(Token.SIGN, "{")) {
                    // Keeps keys in source order; a repeated key keeps its first position but
                    // takes the last value.
                    Map<String, Condition> entries = new LinkedHashMap<String, Condition>();
                    // {} gives an empty map; a trailing comma fails, because after ',' the next
                    // token must be a key.
                    if (!accept(Token.SIGN, "}")) {
                        do {
                            Token key = next();
                            if (key.getType() != Token.NAME && key.getType() != Token.STRING) {
                                throw error(key);
                            }
                            expect(":");
                            // A NAME key's value is its text and a STRING key's value is the
                            // decoded string, so {a: 1} and {'a': 1} give the same key.
                            entries.put((String) key.getValue(), expression());
                        } while (accept(Token.SIGN, ","));
                        expect("}");
                    }
                    return new JsonObjectExpression(entries, counter(token));
                }
                throw error(token);
        }
    }

    // The comma-separated expressions up to the closing sign, which is read too.
    private List<Condition> list(String close) {
        List<Condition> items = new ArrayList<Condition>();
        if (accept(Token.SIGN, close)) {
            return items;
        }
        do {
            items.add(expression());
        } while (accept(Token.SIGN, ","));
        expect(close);
        return items;
    }

    private LabeledCounter counter(Token token) {
        // For binary operators the token passed in is the operator, so the counter's line is where
        // that sign stands.
        return LabeledCounter.create(name, token.getLine());
    }

    private Token peekOrNull() {
        return pos < tokens.size() ? tokens.get(pos) : null;
    }

    private Token peek() {
        Token token = peekOrNull();
        if (token == null) {
            // Running out where a token is required reports end instead of a line number.
            throw new IllegalArgumentException(tag + "/" + name + ": end");
        }
        return token;
    }

    private Token next() {
        Token token = peek();
        pos++;
        return token;
    }

    private boolean accept(int type, String text) {
        // Consumes only on a match, and returns false at the end of input instead of throwing.
        if (peekOrNull() != null && peek().is(type, text)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String sign) {
        Token token = next();
        if (!token.is(Token.SIGN, sign)) {
            throw error(token);
        }
    }

    private IllegalArgumentException error(Token token) {
        // Returned rather than thrown, so callers write throw error(token); the message ends with
        // the token's string form.
        return new IllegalArgumentException(tag + "/" + name + ":" + token.getLine() + ": " + token);
    }
}
