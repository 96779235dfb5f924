package sk.tb.mobapp.info.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * A welcome (or what's new) screen, optionally offering an onboarding process.
 */
@Getter
@Setter
@EqualsAndHashCode
public class WelcomeScreen implements Serializable {

    private FormattedText title;
    private FormattedText description;
    private String clidProcessLabel;
    private String clidProcessType;
    private String imageUrl;

}
