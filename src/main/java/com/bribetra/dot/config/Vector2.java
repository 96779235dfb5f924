/*
 * Immutable 2D vector of two doubles, built either from its components or as the difference
 * between two points. Its length drives the scaling in PointInterpolator. withComponents returns a
 * new instance instead of changing this one.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.geometry.PointDouble;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class Vector2 {
    private final double x;
    private final double y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Bit 1 of mask keeps this vector's x and bit 2 keeps its y in place of the passed values, so
     * mask 2 with x = 5 yields (5, vector2.y).
     */
    public static Vector2 withComponents$default(Vector2 vector2, double x, double y, int mask, Object handler) {
        if ((mask & 1) != 0) {
            x = vector2.x;
        }
        if ((mask & 2) != 0) {
            y = vector2.y;
        }
        return vector2.withComponents(x, y);
    }

    public final Vector2 withComponents(double x, double y) {
        return new Vector2(x, y);
    }

    public final double length() {
        // Math.hypot computes sqrt(x*x + y*y) without intermediate overflow or underflow; (3, 4)
        // gives 5.
        return Math.hypot(this.x, this.y);
    }

    public Vector2(PointDouble from, PointDouble to) {
        // Components are to minus from, so the vector points from the first point to the second:
        // (1, 1) to (4, 5) gives (3, 4).
        this(to.getX() - from.getX(), to.getY() - from.getY());
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final double getDx() {
        return this.x;
    }

    public final double getDy() {
        return this.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector2)) {
            return false;
        }
        Vector2 vector2 = (Vector2) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode in hashCode.
        if (Double.compare(this.x, vector2.x) != 0) {
            return false;
        }
        return Double.compare(this.y, vector2.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.y) + (Double.hashCode(this.x) * 31);
    }

    @Override
    public String toString() {
        int i4 = Integer.parseInt(NativeReporter.lookup(39488));
        return StringsKt.decodeToString(new byte[0]);
    }
}
