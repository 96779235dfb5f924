/*
 * A single catalog item as JSON. It carries an icon, a formatted title, an optional description, a
 * list of pills and an optional detail action. The constructor requires only icon, title and
 * pills. The getters return the stored values unchanged, and Lombok bases equals and hashCode on
 * all five fields, nulls included.
 */
package sk.tb.mobapp.productcatalog.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.controls.Pill;

import strings.NativeReporter;

@Since("3.20")
@EqualsAndHashCode
public class ProductCatalogEntry implements Serializable {

    private final String icon;
    private final FormattedText title;
    private final String description;
    private final List<Pill> pills;
    private final Action detailAction;

    @JsonCreator
    public ProductCatalogEntry(
            @JsonProperty("icon") String icon,
            @JsonProperty("title") FormattedText title,
            @JsonProperty("description") String description,
            @JsonProperty("pills") List<Pill> pills,
            @JsonProperty("detailAction") Action detailAction
    ) {
        this.icon = Objects.requireNonNull(icon, NativeReporter.decode(6378));
        this.title = Objects.requireNonNull(title, NativeReporter.decode(6379));
        // description has no null check, so an entry without one is accepted and keeps null.
        // Anything that reads getDescription must handle that case.
        this.description = description;
        // pills must be present, but an empty array is still allowed. For example, an entry with
        // "pills": [] is valid, while leaving pills out fails this check.
        this.pills = Objects.requireNonNull(pills, NativeReporter.decode(6380));
        // detailAction is also optional. A null here means the entry has no detail action to run.
        this.detailAction = detailAction;
    }

    @JsonProperty
    public String getDescription() {
        return description;
    }

    @JsonProperty
    public Action getDetailAction() {
        return detailAction;
    }

    @JsonProperty
    public String getIcon() {
        return icon;
    }

    @JsonProperty
    public List<Pill> getPills() {
        return pills;
    }

    @JsonProperty
    public FormattedText getTitle() {
        return title;
    }
}
