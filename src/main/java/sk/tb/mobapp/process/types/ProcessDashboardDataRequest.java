package sk.tb.mobapp.process.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the processes of the dashboard; forceRefresh skips the server's cache.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProcessDashboardDataRequest implements Serializable {

    private boolean forceRefresh;

}
