/*
 * Serializable phone record with Lombok data methods, whose string form is only the number.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProfilePhone implements Serializable
{    
	private String number;
    private String countryCode;
    private String numberSuffix;
    private boolean verified;

    @Override
    public String toString() {
        // The country code and suffix are left out, and the result is null when no number is set.
        return number;
    }
}
