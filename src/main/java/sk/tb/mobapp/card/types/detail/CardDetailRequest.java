package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which card's detail to load; forceRefresh skips the server's cache.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardDetailRequest implements Serializable {

    private long id;
    private boolean forceRefresh;

}
