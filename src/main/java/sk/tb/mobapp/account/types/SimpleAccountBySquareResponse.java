/*
 * Serializable response that wraps a single string result, with Lombok accessors and equality.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.13")
@Getter
@Setter
@EqualsAndHashCode
public class SimpleAccountBySquareResponse implements Serializable {
	
	private String result;

}
