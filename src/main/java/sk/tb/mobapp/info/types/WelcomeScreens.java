package sk.tb.mobapp.info.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Welcome screens shown on the hello screen.
 */
@Getter
@Setter
@EqualsAndHashCode
public class WelcomeScreens implements Serializable {

    private List<WelcomeScreen> screens;
    private String version;

}
