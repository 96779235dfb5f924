package sk.tb.mobapp.process.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A process that the dashboard offers the client to go on with.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DashboardProcess implements Serializable {

    private String id;

    private String title;

    private String description;
}
