/*
 * Pairs an icon name with its url string, with Lombok accessors and field-wise equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingIcon implements Serializable {
    private String name;
    private String url;

}
