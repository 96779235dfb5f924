package com.ralderel.sdk.core.agent;

import com.ralderel.sdk.core.RalderelClient;

/**
 * The client of an agent (an employee of the bank) in the Ralderel UI.
 */
public interface RalderelAgentClient extends RalderelClient {
}
