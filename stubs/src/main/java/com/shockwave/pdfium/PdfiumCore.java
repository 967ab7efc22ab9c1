// Plain stand-in for the PDF renderer com.shockwave.pdfium (pdfium-android), whose native library
// is built for Android only; only the members the PDF viewer calls. It reads the document for real
// through PDFBox: page count, page sizes in points and link annotations. Drawing stays plain:
// every page is painted white.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

public class PdfiumCore {
    private static final Object lock = new Object();

    public PdfiumCore(Context context) {
    }

    /** Reads the whole file; one that is not a PDF throws IOException. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        synchronized (lock) {
            FileInputStream in = new FileInputStream(fd.getFileDescriptor());
            return new PdfDocument(Loader.loadPDF(new RandomAccessReadBuffer(in), password), fd);
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDRectangle box = doc.document.getPage(index).getCropBox();
            return new Size((int) box.getWidth(), (int) box.getHeight());
        }
    }

    /** Answers the page index as its handle; a page that is not there throws. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            doc.document.getPage(pageIndex);
            return pageIndex;
        }
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    if (annotation instanceof PDAnnotationLink) {
                        links.add(link(doc.document, (PDAnnotationLink) annotation));
                    }
                }
            } catch (IOException e) {
                // An annotation that can't be read gives no link.
            }
            return links;
        }
    }

    private static PdfDocument.Link link(PDDocument document, PDAnnotationLink annotation) throws IOException {
        PDRectangle r = annotation.getRectangle();
        PDDestination destination = annotation.getDestination();
        PDAction action = annotation.getAction();
        String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
        if (action instanceof PDActionGoTo) {
            destination = ((PDActionGoTo) action).getDestination();
        }
        if (destination instanceof PDNamedDestination) {
            destination = document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destination);
        }
        int page = destination instanceof PDPageDestination ? ((PDPageDestination) destination).retrievePageNumber() : -1;
        // Page space has y upwards: the rectangle's top is its upper edge.
        return new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()),
                page < 0 ? null : page, uri);
    }

    /**
     * Maps a rectangle in page points onto the device area (startX, startY, sizeX x sizeY); y turns
     * downwards. The viewer passes rotate 0.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        synchronized (lock) {
            PDRectangle box = doc.document.getPage(pageIndex).getCropBox();
            float scaleX = sizeX / box.getWidth();
            float scaleY = sizeY / box.getHeight();
            return new RectF(startX + (coords.left - box.getLowerLeftX()) * scaleX,
                    startY + (box.getUpperRightY() - coords.top) * scaleY,
                    startX + (coords.right - box.getLowerLeftX()) * scaleX,
                    startY + (box.getUpperRightY() - coords.bottom) * scaleY);
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
                doc.parcelFileDescriptor.close();
            } catch (IOException e) {
                // Nothing is left to release.
            }
        }
    }
}
