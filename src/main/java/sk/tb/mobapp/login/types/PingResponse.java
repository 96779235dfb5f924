package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Answer to a ping that keeps the session alive.
 */
@Getter
@Setter
@EqualsAndHashCode
public class PingResponse implements Serializable {

    private SystemInfo systemInfo;

}
