// Stands in for com.radaee.view.ILayoutView (Radaee PDF, a vendor SDK, no public coordinates): the
// listener type that a PDF view reports to.
package com.radaee.view;

public interface ILayoutView {
    interface PDFLayoutListener {}
}
