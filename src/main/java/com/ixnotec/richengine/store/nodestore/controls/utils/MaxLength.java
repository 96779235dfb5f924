package com.ixnotec.richengine.store.nodestore.controls.utils;

public class MaxLength extends Validation {
    private int count;

    /**
     * A length equal to the count passes.
     */
    public boolean validate(int length) {
        return length <= count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
