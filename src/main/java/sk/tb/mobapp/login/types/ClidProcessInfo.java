package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A kind of onboarding process that the client can start.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidProcessInfo implements Serializable {

    private String processType;
    private String title;
    private String description;
    private ClidWidgetType widgetType;
    private String screenTitle;

}
