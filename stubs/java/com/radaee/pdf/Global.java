// Stands in for com.radaee.pdf.Global (Radaee PDF, a vendor SDK with a native engine, no public
// coordinates): the engine's process-wide state; this stand-in keeps no temporary files.
package com.radaee.pdf;

public class Global {
    /** Sets up the engine for this process; this stand-in has no engine to set up. */
    public static void Init(android.content.Context context) {}

    /** Removes the engine's temporary files; this stand-in writes none. */
    public static void RemoveTmp() {}
}
