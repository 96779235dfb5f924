/*
 * Carries the cells returned for a server list source. Each item is a ListCell read and written by
 * its type name, using the subtypes declared on ListCell. The list is set once through the JSON
 * creator and exposed only through the getter.
 */
package sk.tb.mobapp.types.forms.lists;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

@Since("3.13")
@EqualsAndHashCode
public class ServerListSourceResponse implements Serializable {

  private final List<ListCell> items;

  @JsonCreator
  public ServerListSourceResponse(
      @JsonProperty("items") List<ListCell> items
  ) {
    this.items = Objects.requireNonNull(items);
  }

  /**
   * Returns the stored list itself, so a change made through this reference changes the response's
   * items.
   */
  @AuditConversion(AuditConversionType.LENGTH)
  @JsonProperty
  public List<ListCell> getItems() {
    return items;
  }

}
