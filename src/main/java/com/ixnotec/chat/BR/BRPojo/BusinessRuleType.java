package com.ixnotec.chat.BR.BRPojo;

/** One business rule of the tag server's rules file. */
public class BusinessRuleType {
    private int id;
    private boolean active;
    private int priority;
    private double qThreshold;
    private ConditionType condition;
    private Action action;

    public void setId(int id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setQThreshold(double qThreshold) {
        this.qThreshold = qThreshold;
    }

    public void setCondition(ConditionType condition) {
        this.condition = condition;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
