package com.bribetra.dot.serialization;

/**
 * Which of Payload's one-of fields is set (payloadCase): MESSAGE, field 3, holds a RecordMessage;
 * NOT_SET, 0, holds nothing.
 */
public enum Kind {
    MESSAGE,
    NOT_SET
}
