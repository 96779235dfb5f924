/*
 * Serializable Lombok bean wrapping a list of Viamo user data records; equality and hash code
 * compare the list.
 */
package sk.tb.mobapp.viamo.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ViamoRegistrations implements Serializable {

	private List<ViamoUserData> viamoRegistrations;
}
