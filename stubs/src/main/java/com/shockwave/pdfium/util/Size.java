// Part of a plain stand-in for the PDF renderer com.shockwave.pdfium (only the members the PDF
// viewer calls): a page size in whole points.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
