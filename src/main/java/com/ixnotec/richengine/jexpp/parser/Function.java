package com.ixnotec.richengine.jexpp.parser;

/**
 * A function of the expressions: its name and how many arguments it takes.
 */
public class Function {
  private String name;
  private int argumentCount;

  /**
   * @throws IllegalArgumentException
   *             if {@code argumentCount} is negative
   */
  public Function(String name, int argumentCount) {
    if (argumentCount < 0)
      throw new IllegalArgumentException();
    this.name = name;
    this.argumentCount = argumentCount;
  }

  public String getName() {
    return name;
  }

  public int getArgumentCount() {
    return argumentCount;
  }
}
