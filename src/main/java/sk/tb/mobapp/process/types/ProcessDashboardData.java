package sk.tb.mobapp.process.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Processes shown on the dashboard.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ProcessDashboardData implements Serializable {

    /**
     * The process shown on top of the dashboard; null when there is none.
     */
    private DashboardProcess topProcess;
}
