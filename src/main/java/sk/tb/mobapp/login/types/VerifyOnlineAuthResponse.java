/*
 * Outcome of verifying an online authorization, with a success flag, a status and a failure
 * detail.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@Since("3.16")
public class VerifyOnlineAuthResponse {

	/**
	 * Sets only status, leaving success false and fail null.
	 */
	public VerifyOnlineAuthResponse(OnlineAuthorizationStatus status) {
		this.status = status;
	}

	private boolean success;	
	private OnlineAuthorizationStatus status;
	private FailedLogin fail;

}
