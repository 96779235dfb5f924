/*
 * Serializable group of reward items under a plain-text header, with Lombok accessors and equality
 * over both fields.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.9.1")
@Getter
@Setter
@EqualsAndHashCode
public class RewardCategory implements Serializable {

	private String header;
	private List<RewardItem> allItems;

}
