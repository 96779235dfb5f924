/*
 * Education reply for a child: a detail action, a header with points, and a list of tips.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.16")
public class ChildEducationResponse implements Serializable {

    private Action detail;
    private EducationHeader educationHeader;
    private List<EducationTip> educationTips;
    /**
     * Tagged with a later Since value than the class; stays null when left unset.
     */
    @Since(value = "3.22")
    private EduState eduState;
}
