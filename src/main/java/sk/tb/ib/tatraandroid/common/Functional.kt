package sk.tb.ib.tatraandroid.common

// Partial application: `f - x` fixes the second parameter of f to x
operator fun <P1, P2, R> ((P1, P2) -> R).minus(p2: P2): (P1) -> R = { p1 -> this(p1, p2) }

/**
 * Parameters after the fixed one keep their order. For f(a, b, c), f - 2 gives { a, c -> f(a, 2,
 * c) }.
 */
operator fun <P1, P2, P3, R> ((P1, P2, P3) -> R).minus(p2: P2): (P1, P3) -> R = { p1, p3 -> this(p1, p2, p3) }

operator fun <P1, P2, P3, P4, R> ((P1, P2, P3, P4) -> R).minus(p2: P2): (P1, P3, P4) -> R =
    { p1, p3, p4 -> this(p1, p2, p3, p4) }

operator fun <P1, P2, P3, P4, P5, R> ((P1, P2, P3, P4, P5) -> R).minus(p2: P2): (P1, P3, P4, P5) -> R =
    { p1, p3, p4, p5 -> this(p1, p2, p3, p4, p5) }

// Partial application: `f % x` fixes the first parameter of f to x
operator fun <P1, R> ((P1) -> R).rem(p1: P1): () -> R = { this(p1) }

/**
 * % binds tighter than -, so f % x - y on a three-parameter f fixes its first and third
 * parameters.
 */
operator fun <P1, P2, R> ((P1, P2) -> R).rem(p1: P1): (P2) -> R = { p2 -> this(p1, p2) }

operator fun <P1, P2, P3, R> ((P1, P2, P3) -> R).rem(p1: P1): (P2, P3) -> R = { p2, p3 -> this(p1, p2, p3) }

operator fun <P1, P2, P3, P4, R> ((P1, P2, P3, P4) -> R).rem(p1: P1): (P2, P3, P4) -> R =
    { p2, p3, p4 -> this(p1, p2, p3, p4) }

operator fun <P1, P2, P3, P4, P5, R> ((P1, P2, P3, P4, P5) -> R).rem(p1: P1): (P2, P3, P4, P5) -> R =
    { p2, p3, p4, p5 -> this(p1, p2, p3, p4, p5) }
