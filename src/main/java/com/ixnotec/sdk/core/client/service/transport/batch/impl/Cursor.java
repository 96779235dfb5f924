/*
 * Mutable read position shared across successive readField calls on one buffer.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

final class Cursor {
    public int offset = 0;
}
