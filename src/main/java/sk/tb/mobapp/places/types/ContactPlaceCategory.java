/*
 * Holds a place category: an id, a place type, two name strings and a default-category flag, with
 * Lombok getters and setters for every field. equals and hashCode use the canEqual pattern and
 * both cover all five fields.
 */
package sk.tb.mobapp.places.types;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ContactPlaceCategory implements Serializable {
    protected long categoryId;
    protected ContactPlaceType type;
    protected String name;
    protected String name2;
    protected boolean defaultCategory;

    protected boolean canEqual(Object o) {
        return o instanceof ContactPlaceCategory;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContactPlaceCategory)) {
            return false;
        }
        ContactPlaceCategory other = (ContactPlaceCategory) o;
        // Lets a subclass that overrides canEqual refuse equality with base instances.
        if (!other.canEqual(this)) {
            return false;
        }
        return isDefaultCategory() == other.isDefaultCategory()
                && getCategoryId() == other.getCategoryId()
                && Objects.equals(getType(), other.getType())
                && Objects.equals(getName(), other.getName())
                && Objects.equals(getName2(), other.getName2());
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        // Uses the same fields as equals but in a different order; the order only affects the hash
        // value, not its agreement with equals.
        result = result * prime + (isDefaultCategory() ? 79 : 97);
        long categoryId = getCategoryId();
        // Same fold as Long.hashCode. For example, categoryId 1L<<32 gives 4294967296 ^ 1 =
        // 4294967297, which casts to int 1.
        result = result * prime + (int) (categoryId ^ categoryId >>> 32);
        ContactPlaceType type = getType();
        result = result * prime + (type == null ? 43 : type.hashCode());
        String name = getName();
        result = result * prime + (name == null ? 43 : name.hashCode());
        String name2 = getName2();
        result = result * prime + (name2 == null ? 43 : name2.hashCode());
        return result;
    }
}
