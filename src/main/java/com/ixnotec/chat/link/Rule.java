package com.ixnotec.chat.link;

import androidx.core.util.Supplier;

/** A rule of the link handling: when it applies, and what it then yields. */
final class Rule<T> {
    final Supplier<Boolean> condition;
    final Supplier<T> process;

    Rule(Supplier<Boolean> condition, Supplier<T> process) {
        this.condition = condition;
        this.process = process;
    }
}
