package com.ralderel.sdk.module.mobilecobrowsing;

/**
 * A rectangle of the screen, in pixels, that co-browsing covers in the shared image. Setters
 * return the area so that updates chain.
 */
public class PrivateArea {
  private final String id;
  private int x;
  private int y;
  private int width;
  private int height;

  public PrivateArea(String id, int x, int y, int width, int height) {
    this.id = id;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public String getId() { return id; }

  public int getX() { return x; }

  public int getY() { return y; }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  public PrivateArea setX(int x) { this.x = x; return this; }

  public PrivateArea setY(int y) { this.y = y; return this; }

  public PrivateArea setWidth(int width) { this.width = width; return this; }

  public PrivateArea setHeight(int height) { this.height = height; return this; }

  /**
   * Left and top edges are inside, right and bottom edges outside.
   */
  public boolean contains(int px, int py) {
    return px >= x && px < x + width && py >= y && py < y + height;
  }
}
