package sk.tb.mobapp.clid.types;

/**
 * This enum class contains definition of all neccessary commands which can be used in the result of
 * a service o to indicate the flow within the service.
 */
public enum ClidNavigationCommand
{
    /**
     * Jackson maps these by constant name, so renaming one changes the wire value.
     */
    CONTINUE, // move to next step
    STAY, // stay on current step
    REPEAT, // repeat the current display
    TERMINATE // terminate the flow
};
