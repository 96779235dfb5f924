package sk.tb.mobapp.info.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A news item of the bank: its name (which a form's news detail action names), title, day and text.
 */
@Getter
@Setter
@EqualsAndHashCode
public class NewsItem implements Serializable {

    private String name;
    private String title;
    private Date date;
    private String text;
}
