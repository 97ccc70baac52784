/*
 * Stores a chat through MessageRepository before each test, opens the chat screen's export dialog
 * and picks a format. Robolectric's ContentResolver shadow records every insert. Before the export
 * runs, output(n) registers a byte stream at the n-th Files URI, so what the app writes to its
 * insert's URI lands in that stream. savedName then waits for the success toast and checks the
 * inserted name, the Downloads/MINDCHAT folder and the toast's path. The bytes are read with POI
 * for docx, as Latin-1 for pdf text operators and as UTF-8 for txt. One test closes the dialog
 * mid-export and either continues or stops from the pause dialog.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.utils.DateUtils;
import com.sysalor.aichat.utils.ShadowPdfDocument;

import localserver.LocalServer;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Exporting a chat from the chat screen's export button: the dialog offers docx, pdf and txt, writes the chat to
 * Downloads/MINDCHAT through MediaStore, and can be paused, continued or stopped. Robolectric has no MediaStore, so
 * each test takes the bytes the app writes to the address its insert got.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = ShadowPdfDocument.class)
public class ChatExportDialogTest {
    /**
     * Used both to store the chat and to build the expected export text.
     */
    private static final String QUESTION = "How can I sleep better?";
    private static final String ANSWER = "Keep the same bedtime every night.";

    /**
     * Application context, used for strings and for the shadowed ContentResolver.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private final AppDriver driver = new AppDriver(null);
    /**
     * Message times kept so expectedText can format the same dates the app prints.
     */
    private long asked;
    private long answered;

    /**
     * Gets the shared local server once for the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    /** A chat with the first expert: the user's question and the expert's answer. */
    @Before
    public void storeChat() {
        // Robolectric's MediaPlayer plays the chat's send and receive sounds as 0.3 s of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Clears messages left by earlier tests so only this chat gets exported.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        // The app's clock under Robolectric is SystemClock's.
        asked = SystemClock.uptimeMillis();
        // One millisecond later, so the answer sorts after the question.
        answered = asked + 1;
        // The question; expectedText puts it under the user's title, and the answer under Ava.
        store(new MessageBean(0, 1, 0, asked, 2, QUESTION, 0, "", 0f, 102));
        store(new MessageBean(0, 1, 0, answered, 1, ANSWER, 0, "", 0f, 201));
    }

    @Test
    public void docxExportHoldsEachMessageWithSenderAndDate() throws Exception {
        // The first insert is expected to get id 1, so its stream is registered before anything is
        // written.
        ByteArrayOutputStream file = output(1);
        // From the start: Home's "chat now" opens the chat.
        driver.launchReturning();
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        // The current screen is already the chat here, so openExport reuses it.
        DialogFragment dialog = openExport();
        click(dialog, R.id.tv_export_docx);

        // Waits for the success toast first, since the dialog only closes once the file is
        // written.
        String name = savedName(".docx");
        driver.run(300);
        assertFalse(dialog.isAdded());
        // POI parses the written bytes; the extracted text must hold both titled messages.
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(file.toByteArray()));
             XWPFWordExtractor text = new XWPFWordExtractor(document)) {
            assertTrue(text.getText(), text.getText().contains(expectedText()));
        }
        // Name is date and time, for example "05-03-2024,143210.docx": two, two and four digits, a
        // comma, six digits.
        assertTrue(name, name.matches("\\d{2}-\\d{2}-\\d{4},\\d{6}\\.docx"));
    }

    @Test
    public void pdfExportDrawsEachMessageWithSenderAndDate() throws Exception {
        ByteArrayOutputStream file = output(1);
        click(openExport(), R.id.tv_export_pdf);

        savedName(".pdf");
        // The first and only insert carries the pdf MIME type.
        assertEquals("application/pdf", inserted(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // ISO-8859-1 maps each byte to one char, so any byte sequence reads without decoding
        // errors.
        String pdf = new String(file.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        for (String line : expectedText().split("\n")) {
            // Every line must appear as a literal string drawn with the Tj operator, as the
            // shadowed PdfDocument writes it.
            assertTrue(line, pdf.contains("(" + line + ") Tj"));
        }
    }

    @Test
    public void txtExportIsTheChatAsText() throws Exception {
        ByteArrayOutputStream file = output(1);
        click(openExport(), R.id.tv_export_txt);

        savedName(".txt");
        // The txt file is the expected text plus one trailing newline.
        assertEquals(expectedText() + "\n", new String(file.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void txtExportSetsEachNewDayApart() throws Exception {
        // 11 January and 1 November of one year are two days: a blank line parts them.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        asked = new GregorianCalendar(2024, Calendar.JANUARY, 11, 9, 0).getTimeInMillis();
        answered = new GregorianCalendar(2024, Calendar.NOVEMBER, 1, 9, 0).getTimeInMillis();
        store(new MessageBean(0, 1, 0, asked, 2, QUESTION, 0, "", 0f, 102));
        store(new MessageBean(0, 1, 0, answered, 1, ANSWER, 0, "", 0f, 201));
        // Registered after the chat is rebuilt, still for the first insert.
        ByteArrayOutputStream file = output(1);
        click(openExport(), R.id.tv_export_txt);

        savedName(".txt");
        // The blank line falls after the question, before the second day's title.
        assertEquals(expectedText().replace(QUESTION + "\n", QUESTION + "\n\n") + "\n",
                new String(file.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void closingDuringAnExportPausesItThenContinueFinishesAndStopWritesNothing() throws Exception {
        // A long chat, so that the export still runs when the person closes the dialog.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        // 200 pairs give 400 messages; times asked+2i and asked+2i+1 keep each answer after its
        // question, e.g. i=1 gives asked+2 and asked+3.
        for (int i = 1; i <= 200; i++) {
            store(new MessageBean(0, 1, 0, asked + 2 * i, 2, "Question " + i, 0, "", 0f, 102));
            store(new MessageBean(0, 1, 0, asked + 2 * i + 1, 1, "Answer " + i, 0, "", 0f, 201));
        }
        // Only the first round writes a file, so only insert 1 is captured.
        ByteArrayOutputStream first = output(1);
        DialogFragment dialog = openExport();
        // The pause dialog shows while the long export is still running.
        DialogFragment pause = closeDuringExport(dialog);
        driver.run(1000);
        // Progress read after a further second of paused time.
        String progress = text(dialog, R.id.tv_export_progress);
        // Turns the formatted 0 into a one- or two-digit pattern, so the progress must lie between
        // 0 and 99; every "0" in the template is replaced.
        assertTrue(progress, progress.matches(app.getString(R.string.export_progress, 0).replace("0", "\\d{1,2}")));
        // No MediaStore entry exists while the export is paused.
        assertTrue(inserts().isEmpty());

        // Cancel on the pause dialog goes on with the export, which then saves the pdf.
        click(pause, R.id.tv_cancel);
        savedName(".pdf");
        String pdf = new String(first.toByteArray(), StandardCharsets.ISO_8859_1);
        // Both the first and the last message reached the file.
        assertTrue(pdf.contains("(Question 1) Tj") && pdf.contains("(Answer 200) Tj"));

        // Clears the first round's toast so the null check below sees only new toasts.
        ShadowToast.reset();
        driver.run(300);
        dialog = openExport();
        pause = closeDuringExport(dialog);
        // Sure on the pause dialog stops the export.
        click(pause, R.id.tv_sure);
        driver.run(1500);
        assertFalse(dialog.isAdded());
        assertFalse(pause.isAdded());
        // Still only the first round's insert.
        assertEquals(1, inserts().size());
        // A stopped export shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyChatSaysSoAndWritesNothing() {
        // Leaves the chat empty.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        ChatActivity chat = openChat();
        chat.findViewById(R.id.iv_export).performClick();
        driver.run(1000);

        // The p822 toast is the only result: no dialog is added and nothing is inserted.
        assertEquals(app.getString(com.sysalor.common.R.string.p822), ShadowToast.getTextOfLatestToast());
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("ChatExportDialog"));
        assertTrue(inserts().isEmpty());
    }

    // ---- steps ----

    /** The chat with the first expert, opened with the intent the app builds for Home's "chat now". */
    private ChatActivity openChat() {
        // Starts the chat screen through its own start helper with the repository's first expert.
        driver.startAsked(context -> ChatActivity.Companion.start(context, 100000,
                ExpertsRepository.Companion.getInstance().getExperts().get(0)));
        driver.run(1000);
        return (ChatActivity) driver.current();
    }

    /** Opens the chat and taps its export button; returns the export dialog. */
    private DialogFragment openExport() {
        // Reuses an open chat screen, else opens one, so repeated exports stay on one screen.
        ChatActivity chat = driver.current() instanceof ChatActivity ? (ChatActivity) driver.current() : openChat();
        chat.findViewById(R.id.iv_export).performClick();
        driver.run(500);
        // The dialog is found by the tag the chat screen adds it under.
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("ChatExportDialog");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** Picks pdf and closes at once, as a person changing their mind; returns the pause dialog. */
    private DialogFragment closeDuringExport(DialogFragment dialog) {
        // Picking and closing run with no looper time between them, so the export is still in
        // progress when the close lands.
        dialog.getView().findViewById(R.id.tv_export_pdf).performClick();
        dialog.getView().findViewById(R.id.tv_export_close).performClick();
        driver.run(300);
        // The pause dialog sits in the export dialog's child fragment manager.
        DialogFragment pause = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("ExportBreakDialog");
        assertTrue(pause.getDialog().isShowing());
        return pause;
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Waits for the success toast and checks that it names the file the insert put in Downloads/MINDCHAT; returns the
     * file's name.
     */
    private String savedName(String extension) {
        // Waits up to 10 s of looper time for any toast.
        assertTrue(driver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        // The newest insert belongs to the export just finished.
        ContentValues values = inserted(inserts().size() - 1);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue(name, name.endsWith(extension));
        assertEquals(Environment.DIRECTORY_DOWNLOADS + "/MINDCHAT", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The toast must name the full path: external storage, Download/MINDCHAT, then the file
        // name.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Download/MINDCHAT/" + name;
        assertEquals(app.getString(R.string.export_success, path), ShadowToast.getTextOfLatestToast());
        return name;
    }

    /** Each message as its title line (sender and date) and its text. */
    private String expectedText() {
        // The user's title comes from the p698 string, the expert's is Ava; each is followed by
        // the date and, on the next line, the text.
        return app.getString(com.sysalor.common.R.string.p698) + " " + date(asked) + "\n" + QUESTION + "\n"
                + "Ava " + date(answered) + "\n" + ANSWER;
    }

    private static String date(long time) {
        // Same formatter as the app, so the dates match exactly.
        return DateUtils.amPmDateFormat.format(new Date(time));
    }

    /** What the app writes to its n-th MediaStore insert. */
    private ByteArrayOutputStream output(int n) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Uri uri = Uri.parse(MediaStore.Files.getContentUri("external") + "/" + n);
        // Any stream the app opens on this URI writes into these bytes.
        shadowOf(app.getContentResolver()).registerOutputStream(uri, bytes);
        return bytes;
    }

    /**
     * Every insert made through the app's ContentResolver, in order.
     */
    private List<ShadowContentResolver.InsertStatement> inserts() {
        return shadowOf(app.getContentResolver()).getInsertStatements();
    }

    private ContentValues inserted(int index) {
        ShadowContentResolver.InsertStatement insert = inserts().get(index);
        // Each export must insert into the external Files collection.
        assertEquals(MediaStore.Files.getContentUri("external"), insert.getUri());
        return insert.getContentValues();
    }

    private static void store(MessageBean message) {
        // Blocks until the repository has stored the message, so the chat holds it before the
        // screen opens.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().insertData(message, cont));
    }
}
