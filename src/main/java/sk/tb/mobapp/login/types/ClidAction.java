/*
 * Defines a LoginAction subtype that Jackson builds from the JSON fields state, translations and
 * product, under the type name ClidAction. Visitors reach it through accept, which hands this
 * instance to a LoginActionVisitor. Its equality and hash code extend the superclass's versions
 * with its three fields. The instance is immutable once built.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.clid.types.ClidState;
import sk.tb.mobapp.clid.types.ClidTranslations;
import sk.tb.mobapp.types.Objects;

@JsonTypeName("ClidAction")
public class ClidAction extends LoginAction {
    /**
     * Both of these are passed through Objects.requireNonNull in the constructor.
     */
    private final ClidState state;
    private final ClidTranslations translations;

    @Since("3.17")
    private final String product;

    @JsonCreator
    public ClidAction(
            @JsonProperty("state") final ClidState state,
            @JsonProperty("translations") final ClidTranslations translations,
            @JsonProperty("product") final String product) {
        this.state = Objects.requireNonNull(state);
        this.translations = Objects.requireNonNull(translations);
        // Stored exactly as received, with no null check.
        this.product = product;
    }


    @Override
    public void accept(LoginActionVisitor visitor) {
        // Passing this, whose static type is ClidAction, makes the compiler pick the visitor's
        // visit overload for this type.
        visitor.visit(this);
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ClidAction;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidAction)) return false;
        final ClidAction other = (ClidAction) o;
        // The canEqual check comes before super.equals, so the comparison fails in both directions
        // if the other object's class narrows canEqual.
        if (!other.canEqual(this)) return false;
        // The superclass comparison covers any fields held by LoginAction, so two actions with
        // equal state, translations and product can still differ.
        if (!super.equals(o)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$translations = this.getTranslations();
        final Object other$translations = other.getTranslations();
        if (this$translations == null ? other$translations != null : !this$translations.equals(other$translations))
            return false;
        final Object this$product = this.getProduct();
        final Object other$product = other.getProduct();
        // If both products are null they match, so an action without a product equals one without
        // a product when everything else matches.
        if (this$product == null ? other$product != null : !this$product.equals(other$product)) return false;
        return true;
    }

    @JsonProperty
    public String getProduct() {
        return this.product;
    }

    @JsonProperty
    public ClidState getState() {
        return this.state;
    }

    @JsonProperty
    public ClidTranslations getTranslations() {
        return this.translations;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash starts from super.hashCode() because equals also defers to super.equals;
        // otherwise equal objects could hash differently.
        int result = super.hashCode();
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $translations = this.getTranslations();
        result = result * PRIME + ($translations == null ? 43 : $translations.hashCode());
        final Object $product = this.getProduct();
        result = result * PRIME + ($product == null ? 43 : $product.hashCode());
        return result;
    }
}
