/*
 * Pairs a name string with an int value under getters; both are set once in the constructor and
 * never changed.
 */
package ixnevan.myclg.modelClass;

public class PdfModelClass {
    private String pdfName;
    /**
     * A plain int, fixed by the constructor and exposed by getpdfImage.
     */
    private int pdfImage;

    public PdfModelClass(String pdfName, int pdfImage) {
        this.pdfName = pdfName;
        this.pdfImage = pdfImage;
    }

    public String getpdfName() {
        return pdfName;
    }

    public int getpdfImage() {
        return pdfImage;
    }
}
