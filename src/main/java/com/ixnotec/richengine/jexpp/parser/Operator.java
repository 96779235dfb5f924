package com.ixnotec.richengine.jexpp.parser;

import strings.NativeReporter;

/**
 * Value type for a parser operator. Equality and hashing cover symbol, operand count,
 * associativity and precedence, so the same symbol with a different precedence is a different
 * operator.
 */
public class Operator {
  public static enum Associativity {
    LEFT, RIGHT, NONE
  };

  private String symbol;
  private int operandCount;
  private Associativity associativity;
  private int precedence;

  /**
   * Creates new {@code Operator} instance with given symbol, operand count,
   * associativity and precedence
   *
   * @param symbol
   *            the operator symbol
   * @param operandCount
   *            the operator number of operands
   * @param associativity
   *            the operator associativity
   * @param precedence
   *            the operator precedence
   * @throws NullPointerException
   *             if {@code symbol} or {@code associativity} is {@code null}
   * @throws IllegalArgumentException
   *             if {@code symbol} is an empty string
   * @throws IllegalArgumentException
   *             if {@code operandCount} is below 1 or above 2
   * @throws IllegalArgumentException
   *             if {@code associativity} is {@code NONE}
   */
  public Operator(String symbol, int operandCount,
      Associativity associativity, int precedence) {
    // The null checks come first, so a null symbol throws NullPointerException before the
    // empty-string check would need to read its length.
    if (symbol == null || associativity == null)
      throw new NullPointerException();
    if (symbol.length() == 0)
      throw new IllegalArgumentException(NativeReporter.getString(55337));
    // Only unary (1) and binary (2) operators are accepted; 0 or 3 fail here.
    if (operandCount < 1 || operandCount > 2)
      throw new IllegalArgumentException(NativeReporter.getString(55336));
    // Every constructed operator is LEFT or RIGHT associative, never NONE.
    if (Associativity.NONE.equals(associativity))
      throw new IllegalArgumentException(NativeReporter.getString(55335));
    this.symbol = symbol;
    this.operandCount = operandCount;
    this.associativity = associativity;
    // Precedence is not range-checked; any int, including negative values, is stored as given.
    this.precedence = precedence;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Because instanceof is used, an instance of a subclass can compare equal to an Operator.
    if (obj == null || !(obj instanceof Operator))
      return false;
    Operator other = (Operator) obj;
    if (operandCount != other.operandCount
        || associativity != other.associativity)
      return false;
    if (symbol == null) {
      if (other.symbol != null)
        return false;
    } else if (!symbol.equals(other.symbol))
      return false;
    return precedence == other.precedence;
  }

  /**
   * Returns the operator associativity value
   *
   * @return the operator associativity value
   */
  public Associativity getAssociativity() {
    return associativity;
  }

  /**
   * Returns the operator number of operands
   *
   * @return the operator number of operands
   */
  public int getOperandCount() {
    return operandCount;
  }

  /**
   * Returns the operator precedence value
   *
   * @return the operator precedence value
   */
  public int getPrecedence() {
    return precedence;
  }

  /**
   * Returns the operator symbol
   *
   * @return the operator symbol
   */
  public String getSymbol() {
    return symbol;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal operators always get equal hash
    // codes.
    final int prime = 31;
    int result = 1;
    result = prime * result + operandCount;
    result = prime * result
        + ((associativity == null) ? 0 : associativity.hashCode());
    result = prime * result + ((symbol == null) ? 0 : symbol.hashCode());
    result = prime * result + precedence;
    return result;
  }

}
