package com.ixnotec.chat.BR.BRPojo;

import java.util.HashMap;

/** What a business rule does: the action's name and its data. */
public class Action {
    private String name;
    private HashMap<String, String> datum;

    public void setName(String name) {
        this.name = name;
    }

    public void setDatum(HashMap<String, String> datum) {
        this.datum = datum;
    }
}
