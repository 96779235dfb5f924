/*
 * Extends GoalsProduct with a share limit and share details; equals and hashCode include
 * superclass fields.
 */
package sk.tb.mobapp.goals.types;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GoalsProductDetail extends GoalsProduct {
	private int maxShares;

	private List<GoalsProductShareDetail> shares;
}
