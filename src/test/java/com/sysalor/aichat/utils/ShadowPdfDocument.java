/*
 * Stands in, under Robolectric, for the native PDF writer (Skia) behind android.graphics.pdf.PdfDocument, which the
 * JVM doesn't have (there, PdfDocument's native calls answer 0 and startPage fails with "document is closed!").
 * Each page's canvas keeps the text drawn on it, where it was drawn, and writeTo writes a plain PDF 1.4 file with
 * those lines (Helvetica, uncompressed, Latin-1; other characters become '?'), so a test can read back the pages.
 */
package com.sysalor.aichat.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<TextCanvas> canvases = new ArrayList<>();
    /**
     * Non-null only between startPage and finishPage. That allows one open page at a time and lets
     * finishPage check that it gets back the page it handed out.
     */
    private PdfDocument.Page current;
    private TextCanvas currentCanvas;
    private boolean closed;

    /**
     * The empty body replaces the real constructor, so no native document is set up.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (current != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        // The canvas is given the page height because text() flips y against it and getClipBounds
        // reports the page size.
        currentCanvas = new TextCanvas(pageInfo.getPageWidth(), pageInfo.getPageHeight());
        // The Page is built by reflection, passing the TextCanvas and the PageInfo, so the caller
        // draws onto the TextCanvas.
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, currentCanvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Only the page from the latest startPage is accepted. Finishing it a second time fails,
        // because current is null by then.
        if (page == null || page != current) {
            throw new IllegalStateException("invalid page");
        }
        // Both lists are appended together so that page i's info and canvas keep the same index.
        pageInfos.add(page.getInfo());
        canvases.add(currentCanvas);
        current = null;
        currentCanvas = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A copy, so a caller's changes never reach pageInfos.
        return new ArrayList<>(pageInfos);
    }

    @Implementation
    protected void close() {
        // A page still open at close is dropped without being kept. Any later startPage or writeTo
        // throws.
        closed = true;
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        int pages = pageInfos.size();
        // Objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream per page.
        List<byte[]> objects = new ArrayList<>();
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            // Page i is object 4+2i and its content stream is object 5+2i. For two pages, Kids is
            // "[4 0 R 6 0 R ]" and the contents are objects 5 and 7.
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        for (int i = 0; i < pages; i++) {
            PdfDocument.PageInfo info = pageInfos.get(i);
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " "
                    + info.getPageHeight() + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i)
                    + " 0 R >>"));
            // Length is the byte count of the Latin-1 content, which is exactly what sits between
            // "stream\n" and "\nendstream".
            byte[] content = canvases.get(i).content();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(ascii("<< /Length " + content.length + " >>\nstream\n"));
            stream.write(content);
            stream.write(ascii("\nendstream"));
            objects.add(stream.toByteArray());
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ascii("%PDF-1.4\n"));
        List<Integer> offsets = new ArrayList<>();
        // The offset is taken just before each "n 0 obj" header. The object number is i+1 because
        // PDF objects count from 1.
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(file.size());
            file.write(ascii((i + 1) + " 0 obj\n"));
            file.write(objects.get(i));
            file.write(ascii("\nendobj\n"));
        }
        // This byte position of the "xref" keyword is written after startxref at the end of the
        // file.
        int xref = file.size();
        // The table has one more entry than there are objects. Entry 0 is the free head with
        // generation 65535. Each entry is 20 bytes: a 10-digit offset, a space, a 5-digit
        // generation, a space, the flag, a space and a newline.
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        file.write(ascii(table.toString()));
        // The whole file is built in memory first so every offset is known. It then goes out in
        // one write, and out is neither flushed nor closed.
        out.write(file.toByteArray());
    }

    /**
     * All structural text is ASCII. String.getBytes would turn any other character into '?'.
     */
    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** A page's canvas: keeps each text drawn on it with its place on the page (translations applied). */
    static final class TextCanvas extends Canvas {
        private final int width;
        private final int height;
        /**
         * Holds the dx,dy pairs pushed by save and popped by restore. Calling restore with nothing
         * saved throws NoSuchElementException from ArrayDeque.pop.
         */
        private final Deque<float[]> saved = new ArrayDeque<>();
        /**
         * These hold the total translation. Only translate is tracked, with no scale, rotation or
         * clip.
         */
        private float dx;
        private float dy;
        private final StringBuilder content = new StringBuilder();

        TextCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * ISO-8859-1 maps one to one onto the chars below 256 that text() keeps.
         */
        byte[] content() {
            return content.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        /**
         * Writes one self-contained text object per call, with font size, absolute position and
         * escaped string.
         */
        private void text(CharSequence text, float x, float y, Paint paint) {
            StringBuilder literal = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // The parentheses and backslash are escaped because they delimit a PDF string
                // literal.
                if (c == '(' || c == ')' || c == '\\') {
                    literal.append('\\').append(c);
                } else if (c == '\n' || c == '\r') {
                    literal.append(' ');
                } else {
                    literal.append(c < 256 ? c : '?');
                }
            }
            // PDF y grows upward from the bottom, and Android y grows downward. For a page 842
            // high, text at y=100 after translate(0,50) gets Tm y 842-150 = 692.00. The size shows
            // one decimal.
            content.append(String.format(Locale.ROOT, "BT /F1 %.1f Tf 1 0 0 1 %.2f %.2f Tm (%s) Tj ET\n",
                    paint.getTextSize(), x + dx, height - (y + dy), literal));
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public boolean getClipBounds(Rect bounds) {
            // Reports the page in translated coordinates. After translate(20,30) on a 595x842
            // page, the result is (-20,-30,575,812), and the method always returns true.
            bounds.set((int) -dx, (int) -dy, (int) (width - dx), (int) (height - dy));
            return true;
        }

        @Override
        public int save() {
            saved.push(new float[]{dx, dy});
            // Returns the stack depth after the push.
            return saved.size();
        }

        @Override
        public void restore() {
            float[] last = saved.pop();
            dx = last[0];
            dy = last[1];
        }

        @Override
        public void translate(float x, float y) {
            dx += x;
            dy += y;
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            // Every drawText and drawTextRun overload keeps only the [index, index+count) or
            // [start, end) slice and sends it to text().
            text(new String(text, index, count), x, y, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            text(text, x, y, paint);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            text(text.substring(start, end), x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            text(text.subSequence(start, end), x, y, paint);
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x,
                                float y, boolean isRtl, Paint paint) {
            // The run's context range and isRtl are ignored, so the text is written in stored
            // order.
            text(new String(text, index, count), x, y, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x,
                                float y, boolean isRtl, Paint paint) {
            text(text.subSequence(start, end), x, y, paint);
        }
    }
}
