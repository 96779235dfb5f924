/*
 * Holds a condition string plus what to do when it holds (one OnTrue or a list of them) and when
 * it fails (an OnFalse with an error text). It only stores and returns values; nothing here
 * evaluates the condition.
 */
package com.ixnotec.richengine.store.transitionstore;

import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class Guard implements Serializable {

    String condition;
    /**
     * Kept beside the single onTrue field; nothing here keeps the two in step.
     */
    ArrayList<OnTrue> onTrues;
    private OnTrue onTrue;
    private OnFalse onFalse;

    public Guard() {
    }

    public String getCondition() {
        return condition;
    }

    public OnFalse getOnFalse() {
        return onFalse;
    }

    public OnTrue getOnTrue() {
        return onTrue;
    }

    public ArrayList<OnTrue> getOnTrues() {
        return onTrues;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setOnFalse(OnFalse onFalse) {
        this.onFalse = onFalse;
    }

    public void setOnTrue(OnTrue onTrue) {
        this.onTrue = onTrue;
    }

    public void setOnTrues(ArrayList<OnTrue> onTrues) {
        this.onTrues = onTrues;
    }

    /**
     * Non-static inner class, so each instance is created through an existing Guard and keeps a
     * reference to it.
     */
    public class OnFalse {
        String errorText;
        String onFalse;

        public String getErrorText() {
            return errorText;
        }

        public String getOnFalse() {
            return onFalse;
        }

        public void setErrorText(String errorText) {
            this.errorText = errorText;
        }

        public void setOnFalse(String onFalse) {
            this.onFalse = onFalse;
        }

    }

    /**
     * Can carry a custom action event, an engage event and a text, each optional; like OnFalse, it
     * is created through an enclosing Guard.
     */
    public class OnTrue {

        CustomActionEvent custom;
        EngageEvent event;
        String onTrue;

        public OnTrue() {
        }

        public CustomActionEvent getCustom() {
            return custom;
        }

        public EngageEvent getEvent() {
            return event;
        }

        public String getOnTrue() {
            return onTrue;
        }

        public void setCustom(CustomActionEvent custom) {
            this.custom = custom;
        }

        public void setEvent(EngageEvent event) {
            this.event = event;
        }

        public void setOnTrue(String onTrue) {
            this.onTrue = onTrue;
        }
    }
}
