package com.bribetra.dot.config;

public interface TimestampHolder {

    DataMessage getState();

    void setTimestamp(long value);
}
