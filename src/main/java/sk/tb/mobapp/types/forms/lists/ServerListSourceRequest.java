/*
 * Request body for a server list source call; it has no fields, so all instances compare equal.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@JsonInclude
@Since("3.13")
@EqualsAndHashCode
public class ServerListSourceRequest implements Serializable {
}
