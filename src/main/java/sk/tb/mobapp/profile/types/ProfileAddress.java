/*
 * Serializable postal address with Lombok accessors and value equality, whose constructor gives
 * every field one shared starting value.
 */
package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import strings.NativeReporter;

@Getter
@Setter
@EqualsAndHashCode
public class ProfileAddress implements Serializable 
{    
	private String street;
    private String streetNumber;
    private String town;
    private String zip;
    private String country;

    public ProfileAddress() {
        // every field starts with the same default text
        String s = NativeReporter.get(41479);
        street = s;
        streetNumber = s;
        town = s;
        zip = s;
        country = s;
    }
}
