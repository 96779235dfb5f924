package sk.tb.mobapp.ras.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Data
@Since("3.22")
public class RasUnreadMessages implements Serializable {
    /**
     * This is a primitive, so it is never null and is zero until set.
     */
    private int unreadMessagesCount;
}
