/*
 * Empty abstract base class that declares no members and adds no behavior.
 */
package com.bribetra.dot.config;

public abstract class AbstractDataSource {
}
