/*
 * Serializable holder for Viamo user data and two conditions URLs, with Lombok getters, setters
 * and value equality.
 */
package sk.tb.mobapp.viamo.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ViamoDefaultData implements Serializable {

	private ViamoUserData userData;
	private String viamoConditionsUrl;
	private String tatrabankaConditionsUrl;

}
