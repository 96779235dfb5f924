/*
 * A labelled group of loan form fields, kept in insertion order in a private list and exposed to
 * JSON as an array. Equality and hashing are written by hand: the base class result is combined
 * with the label and the field array, compared element by element.
 */
package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@JsonTypeName("LoanFormGroup")
public class LoanFormGroup extends LoanFormGroupBase implements Serializable {

	private final List<LoanFormField> fields = new ArrayList<>();

	@Getter(onMethod_ = @JsonProperty)
	@Setter
	private String label;

	/** Needed for jackson */
	@JsonCreator
	public LoanFormGroup() {

	}

	/** Needed for jackson */
	@JsonCreator
	public LoanFormGroup(@JsonProperty("label") String label) {
		this.label = label;
	}

	@JsonProperty
	public LoanFormField[] getFields() {
		// Copies into a new array on each call, so changing the returned array never alters the
		// group.
		return fields.toArray(new LoanFormField[fields.size()]);
	}

	public void addField(final LoanFormField field) {
		fields.add(field);
	}

	public void setFields(LoanFormField[] loanFormFields) {
		// Replaces rather than appends, because existing fields are dropped first.
		fields.clear();
		fields.addAll(Arrays.asList(loanFormFields));
	}

	@Override
	protected boolean canEqual(Object o) {
		return o instanceof LoanFormGroup;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof LoanFormGroup)) {
			return false;
		}
		LoanFormGroup other = (LoanFormGroup) o;
		// Checked both ways so that a subclass overriding canEqual keeps equality symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		String thisLabel = getLabel();
		String otherLabel = other.getLabel();
		if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
			return false;
		}
		return Arrays.deepEquals(getFields(), other.getFields());
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		String thisLabel = getLabel();
		result = result * 59 + (thisLabel == null ? 43 : thisLabel.hashCode());
		// For a null label and no fields, the field-less base gives 1, then 1*59+43 = 102, then
		// 102*59 + 1 = 6019.
		return result * 59 + Arrays.deepHashCode(getFields());
	}

}
