/*
 * Request to change one card's settings, where only the card id is marked required.
 */
package sk.tb.mobapp.card.types.settings;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.CardRegionWrapper;

@Data
public class CardUpdateSettingsRequest implements Serializable
{

	@NotNull
	private Long cardId;
	/**
	 * Boxed and reference types let each setting stay null.
	 */
	private Boolean contactless;
	private List<CardRegionWrapper> regionBlacklist;
	private CardLimits cardLimits;
}
