package sk.tb.mobapp.inbox.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Unread messages of the inbox.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InboxUnreadMessages implements Serializable {

}
