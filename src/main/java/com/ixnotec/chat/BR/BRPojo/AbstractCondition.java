package com.ixnotec.chat.BR.BRPojo;

import java.util.List;

/** A condition of a business rule: its type and either a value or nested conditions. */
public class AbstractCondition {
    private String type;
    private String value;
    private List<Object> conditions;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setConditions(List<Object> conditions) {
        this.conditions = conditions;
    }
}
