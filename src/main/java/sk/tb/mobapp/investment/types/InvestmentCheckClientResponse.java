/*
 * Result of a client check: a stopped flag plus reason text.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvestmentCheckClientResponse implements Serializable {
	private boolean stopped;
	private String reason;
}
