/*
 * Wraps a list of ClidProcessInfo and exposes it to Jackson through getItems. There is no setter,
 * so callers fill the response by adding to the list returned by getItems. Equality and the hash
 * code follow the list's contents.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClidAvailableProcessTypesResponse implements Serializable {
    /**
     * The field is final and initialised here, so it is never null, and the getter hands out this
     * same mutable list rather than a copy.
     */
    private final List<ClidProcessInfo> items = new ArrayList<>();

    protected boolean canEqual(Object other) {
        return other instanceof ClidAvailableProcessTypesResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidAvailableProcessTypesResponse)) return false;
        final ClidAvailableProcessTypesResponse other = (ClidAvailableProcessTypesResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$items = this.getItems();
        final Object other$items = other.getItems();
        // List equality compares the elements in order, so the same process infos in a different
        // order make the responses unequal.
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        return true;
    }

    @JsonProperty
    public List<ClidProcessInfo> getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $items = this.getItems();
        // An empty ArrayList hashes to 1, so an empty response hashes to 1 * 59 + 1 = 60.
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        return result;
    }
}
