package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.jexpp.parser.Function;
import com.ixnotec.richengine.jexpp.parser.Operator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Evaluates the guards of a guide, such as {@code $node.control >= 18 && !isEmpty($node.name)}, to
 * "true" or "false". Operands are resolved through {@link ValueMapper} when they are compared;
 * comparisons go to {@link ValueComparator} and functions to {@link FunctionEvaluator}.
 */
public class LogicalExpressionEvaluator {

    public static final Operator NOT = new Operator("!", 1, Operator.Associativity.RIGHT, 3);
    public static final Operator AND = new Operator("&&", 2, Operator.Associativity.LEFT, 2);
    public static final Operator OR = new Operator("||", 2, Operator.Associativity.LEFT, 1);
    public static final Operator EQUAL = new Operator("==", 2, Operator.Associativity.LEFT, 4);
    public static final Operator NEQUAL = new Operator("!=", 2, Operator.Associativity.LEFT, 4);
    public static final Operator GT = new Operator(">", 2, Operator.Associativity.LEFT, 5);
    public static final Operator GTE = new Operator(">=", 2, Operator.Associativity.LEFT, 5);
    public static final Operator LT = new Operator("<", 2, Operator.Associativity.LEFT, 5);
    public static final Operator LTE = new Operator("<=", 2, Operator.Associativity.LEFT, 5);

    public static final Function IS_EMPTY = new Function("isEmpty", 1);
    public static final Function REGEX_MATCH = new Function("regexMatch", 2);
    public static final Function BOOLEAN = new Function("boolean", 1);

    /**
     * Two-character symbols come first so that ">=" is not read as ">".
     */
    private static final Operator[] OPERATORS = {AND, OR, EQUAL, NEQUAL, GTE, LTE, GT, LT, NOT};
    private static final Function[] FUNCTIONS = {IS_EMPTY, REGEX_MATCH, BOOLEAN};
    private static final String OPEN = "(";
    private static final String CLOSE = ")";
    private static final String SEPARATOR = ",";

    /**
     * Returns "true" or "false". The tokens of the expression are added to {@code tokens} in
     * postfix order.
     *
     * @throws IllegalArgumentException if the parentheses or the operands don't match
     */
    public String evaluate(String expression, ArrayList tokens, RenderingEngine engine) {
        toPostfix(tokenize(expression), tokens);
        Deque<Object> stack = new ArrayDeque<>();
        for (Object token : tokens) {
            if (token instanceof Operator) {
                Operator operator = (Operator) token;
                if (stack.size() < operator.getOperandCount()) {
                    throw new IllegalArgumentException(expression);
                }
                if (operator == NOT) {
                    stack.push(new Result(String.valueOf(!isTrue(stack.pop(), engine))));
                } else {
                    Object right = stack.pop();
                    Object left = stack.pop();
                    stack.push(new Result(String.valueOf(apply(operator, left, right, engine))));
                }
            } else if (token instanceof Function) {
                Function function = (Function) token;
                if (stack.size() < function.getArgumentCount()) {
                    throw new IllegalArgumentException(expression);
                }
                ArrayList<String> arguments = new ArrayList<>();
                for (int i = 0; i < function.getArgumentCount(); i++) {
                    arguments.add(0, String.valueOf(stack.pop()));
                }
                stack.push(new Result(FunctionEvaluator.evaluate(function, arguments.iterator(), engine)));
            } else {
                stack.push(token);
            }
        }
        if (stack.size() != 1) {
            throw new IllegalArgumentException(expression);
        }
        return String.valueOf(isTrue(stack.pop(), engine));
    }

    private static boolean apply(Operator operator, Object left, Object right, RenderingEngine engine) {
        if (operator == AND) {
            return isTrue(left, engine) && isTrue(right, engine);
        } else if (operator == OR) {
            return isTrue(left, engine) || isTrue(right, engine);
        }
        return ValueComparator.evaluateExpression(operator, String.valueOf(left), String.valueOf(right), engine);
    }

    /**
     * A computed value is read as it is; an operand of the expression is resolved first.
     */
    private static boolean isTrue(Object value, RenderingEngine engine) {
        String text = value instanceof Result ? value.toString() : ValueMapper.getValue((String) value, engine);
        return text.trim().startsWith(String.valueOf(true));
    }

    private static List<Object> tokenize(String expression) {
        List<Object> tokens = new ArrayList<>();
        StringBuilder operand = new StringBuilder();
        int i = 0;
        while (i < expression.length()) {
            char c = expression.charAt(i);
            String symbol = null;
            if (Character.isWhitespace(c)) {
                symbol = "";
            } else if (c == '(' || c == ')' || c == ',') {
                symbol = String.valueOf(c);
            } else {
                for (Operator operator : OPERATORS) {
                    if (expression.startsWith(operator.getSymbol(), i)) {
                        symbol = operator.getSymbol();
                        break;
                    }
                }
            }
            if (symbol == null) {
                operand.append(c);
                i++;
                continue;
            }
            if (operand.length() > 0) {
                tokens.add(operand.toString());
                operand.setLength(0);
            }
            if (!symbol.isEmpty()) {
                tokens.add(toToken(symbol));
            }
            i += Math.max(symbol.length(), 1);
        }
        if (operand.length() > 0) {
            tokens.add(operand.toString());
        }
        // A name followed by an opening parenthesis is a function call.
        for (int j = 0; j + 1 < tokens.size(); j++) {
            if (OPEN.equals(tokens.get(j + 1))) {
                for (Function function : FUNCTIONS) {
                    if (function.getName().equals(tokens.get(j))) {
                        tokens.set(j, function);
                    }
                }
            }
        }
        return tokens;
    }

    private static Object toToken(String symbol) {
        for (Operator operator : OPERATORS) {
            if (operator.getSymbol().equals(symbol)) {
                return operator;
            }
        }
        return symbol;
    }

    /**
     * Shunting-yard: operators wait on a stack until one of lower precedence, a closing
     * parenthesis or the end of the expression comes.
     */
    private static void toPostfix(List<Object> tokens, List<Object> output) {
        Deque<Object> stack = new ArrayDeque<>();
        for (Object token : tokens) {
            if (token instanceof Function || OPEN.equals(token)) {
                stack.push(token);
            } else if (SEPARATOR.equals(token)) {
                while (!stack.isEmpty() && !OPEN.equals(stack.peek())) {
                    output.add(stack.pop());
                }
            } else if (CLOSE.equals(token)) {
                while (!stack.isEmpty() && !OPEN.equals(stack.peek())) {
                    output.add(stack.pop());
                }
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException(CLOSE);
                }
                stack.pop();
                if (!stack.isEmpty() && stack.peek() instanceof Function) {
                    output.add(stack.pop());
                }
            } else if (token instanceof Operator) {
                Operator operator = (Operator) token;
                while (!stack.isEmpty() && stack.peek() instanceof Operator && operator.getOperandCount() == 2) {
                    Operator top = (Operator) stack.peek();
                    if (top.getPrecedence() > operator.getPrecedence()
                            || (top.getPrecedence() == operator.getPrecedence()
                            && operator.getAssociativity() == Operator.Associativity.LEFT)) {
                        output.add(stack.pop());
                    } else {
                        break;
                    }
                }
                stack.push(operator);
            } else {
                output.add(token);
            }
        }
        while (!stack.isEmpty()) {
            Object token = stack.pop();
            if (OPEN.equals(token)) {
                throw new IllegalArgumentException(OPEN);
            }
            output.add(token);
        }
    }

    /**
     * A value computed by a function or an operator, as opposed to an operand still to resolve.
     */
    private static final class Result {
        private final String value;

        Result(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
