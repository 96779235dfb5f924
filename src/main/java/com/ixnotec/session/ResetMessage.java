/*
 * A type-516 message with no fields added, so after encoding the type bytes are 0x04 then 0x02.
 */
package com.ixnotec.session;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;

public class ResetMessage extends Message2 {
	private static final LoggerFactory.Logger2 log;

	public ResetMessage() {
		super((short)516);
		log.isErrorEnabled();
	}

	static  {
		log = LoggerFactory.getLogger(ResetMessage.class);
	}
}
