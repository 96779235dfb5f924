/*
 * Final class with no members, so its instances carry no state.
 */
package com.bribetra.dot.config;

public final class EmptyHolder {
}
