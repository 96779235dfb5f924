package sk.tb.mobapp.info.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The bank's news, newest first.
 */
@Getter
@Setter
@EqualsAndHashCode
public class NewsList implements Serializable {

    private List<NewsItem> news;
}
