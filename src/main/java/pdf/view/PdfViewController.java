/*
 * Declares the operations a controller around a PDFView must offer: layout, visibility, reset,
 * teardown and position.
 */
package pdf.view;

import com.github.barteksc.pdfviewer.PDFView;

public interface PdfViewController {
    void hide();

    void reset();

    boolean isShowing();

    void destroy();

    void setPageNum(int pageNum);

    void setScroll(float scroll);

    void setupLayout(PDFView pdfView);

    void show();
}
