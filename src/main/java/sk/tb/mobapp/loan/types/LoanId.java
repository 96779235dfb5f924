/*
 * Wraps an integer loan identifier whose equality, hash and text form are all just the number.
 */
package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.types.Id;

@JsonTypeName("LoanId")
@Data
public class LoanId implements Id, Serializable {

	private final int value;

	public LoanId(int value) {
		this.value = value;
	}

	public static LoanId valueOf(String idString) {
		// Parses decimal text, so valueOf("42") equals new LoanId(42) and round-trips with
		// toString; text that is not a valid int throws NumberFormatException.
		return new LoanId(Integer.parseInt(idString));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final LoanId other = (LoanId) obj;
		return value == other.value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
