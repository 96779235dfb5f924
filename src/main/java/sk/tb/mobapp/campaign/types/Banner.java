package sk.tb.mobapp.campaign.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A campaign banner: an offer shown in a zone of the app.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Banner implements Serializable {

    private String offerCode;
    private String offerName;
    private String zone;
    private String product;
    private String background;
    private FormattedText text;
    private Action action;
    private int leftMargin;
    private int rightMargin;

}
