/*
 * Three values for ChildEducationResponse.eduState, in declaration order.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

@Since("3.22")
public enum EduState implements Serializable {

    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED;
}
