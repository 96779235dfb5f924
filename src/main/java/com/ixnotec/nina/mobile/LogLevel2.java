package com.ixnotec.nina.mobile;

/**
 * Debug log levels
 */
enum LogLevel2 {
	/** Critical error */
	SEVERE,
	/** Informational message */
	INFO,
	/** Verbose message */
	FINE,
	/** Really verbose message */
	FINEST,
	/** Really really verbose message */
	ALL
}
