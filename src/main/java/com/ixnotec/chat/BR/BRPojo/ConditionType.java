package com.ixnotec.chat.BR.BRPojo;

import java.util.ArrayList;
import java.util.List;

/** The condition of a business rule: when it is checked, and what must hold. */
public class ConditionType {
    private When when;
    private AbstractCondition abstractCondition;

    public void setWhen(When when) {
        this.when = when;
    }

    public void setAbstractCondition(AbstractCondition abstractCondition) {
        this.abstractCondition = abstractCondition;
    }

    /** One event, or any of several (Or). */
    public static class When {
        private Or or;
        private AbstractEventType abstractEvent;

        public void setOr(Or or) {
            this.or = or;
        }

        public void setAbstractEvent(AbstractEventType abstractEvent) {
            this.abstractEvent = abstractEvent;
        }

        public static class Or {
            private final List<AbstractEventType> abstractEvent = new ArrayList<>();

            public List<AbstractEventType> getAbstractEvent() {
                return abstractEvent;
            }
        }
    }
}
