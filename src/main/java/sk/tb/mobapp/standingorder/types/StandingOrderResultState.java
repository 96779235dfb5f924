package sk.tb.mobapp.standingorder.types;

/**
 * State of a standing order operation result.
 *
 */
public enum StandingOrderResultState
{
	/**
	 * Modify and delete successes are separate constants, so a check for SUCCESS alone misses
	 * them.
	 */
	SUCCESS, ERROR, SUCCESSOFFLINE, CANCEL, CANCELERROR, SUCCESS_MODIFY, SUCCESSOFFLINE_MODIFY, SUCCESS_DELETE, SUCCESSOFFLINE_DELETE;
}
