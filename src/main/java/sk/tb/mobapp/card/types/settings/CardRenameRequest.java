/*
 * Request that names a card by id and carries its new nickname; Lombok adds no-argument and
 * all-argument constructors.
 */
package sk.tb.mobapp.card.types.settings;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CardRenameRequest implements Serializable
{

	/**
	 * A null id is rejected only when Bean Validation runs; the nickname has no constraint.
	 */
	@NotNull
	private Long	cardId;
	private String	newNickname;
}
