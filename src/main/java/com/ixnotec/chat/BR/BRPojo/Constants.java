package com.ixnotec.chat.BR.BRPojo;

import java.util.HashMap;
import java.util.Map;

/** The named constants of the rules file. */
public class Constants {
    private final Map<String, Object> constants = new HashMap<>();

    public void setConstants(String name, Object value) {
        constants.put(name, value);
    }
}
