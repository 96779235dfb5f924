/*
 * One entry of ChildEducationResponse.educationTips: a title and a description as text, plus its
 * own detail Action.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class EducationTip implements Serializable {

    private String title;
    private String description;
    private Action detail;
}
