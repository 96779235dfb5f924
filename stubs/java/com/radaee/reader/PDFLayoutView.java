// Stands in for com.radaee.reader.PDFLayoutView (Radaee PDF, a vendor SDK with a native renderer,
// no public coordinates): the view that shows an open Document. This stand-in renders no pages: it
// shows a blank page while a document is open.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.radaee.pdf.Document;
import com.radaee.view.ILayoutView;

public class PDFLayoutView extends View {
    private Document document;
    private ILayoutView.PDFLayoutListener listener;
    private boolean readOnly;

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void PDFOpen(Document doc, ILayoutView.PDFLayoutListener listener) {
        this.document = doc;
        this.listener = listener;
        invalidate();
    }

    public void PDFClose() {
        document = null;
        listener = null;
        invalidate();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document != null && document.IsOpened()) {
            canvas.drawColor(Color.WHITE);
        }
    }
}
