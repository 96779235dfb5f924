package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An e-mail service of the client.
 */
@Getter
@Setter
@EqualsAndHashCode
public class EmaFeServiceInfo implements Serializable {

    private String serviceId;
    private String name;

}
