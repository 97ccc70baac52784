/*
 * Drives the chat screen under Robolectric through whole voice-message flows. A touch helper
 * presses, moves, releases or cancels the record button, and the test writes the bytes the
 * recorder would have written to AudioRecorder.outputPath. The app then uploads the recording, and
 * the local server's answer ends up on screen. Each test checks three things: the screen text
 * through AppDriver, the recorder dialog through ShadowDialog, and the rows MessageRepository
 * stores for one expert. setUp empties that store, fixes MediaPlayer's length at 1.5 s and grants
 * the microphone, so every test starts alike. The class setup makes the server answer at once and
 * sets a 2 s delay again afterwards.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.aichat.utils.AudioRecorder;
import com.sysalor.aichat.mvvm.ui.view.recorder.AudioRecorderButton;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Voice messages in the chat screen: hold the record button, release to send; the local server transcribes the
 * recording and the chat answers the transcript; playback of stored voice messages. Robolectric's MediaRecorder
 * writes no file, so each test writes the recording where the app's recorder puts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatVoiceTest {
    /**
     * The tests store rows under this id and then find them in the first expert's chat, so they
     * rely on that chat using this id.
     */
    private static final int EXPERT_ID = 1;

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and no driver
     * state carries over.
     */
    private final AppDriver driver = new AppDriver(null);

    @BeforeClass
    public static void startServer() throws Exception {
        // A processing time of 0 lets transcription and reply arrive well within the runUntil
        // limits the tests set.
        LocalServer.shared().setProcessingMillis(0);
    }

    @AfterClass
    public static void restoreServer() throws Exception {
        // The server instance is shared past this class, so its processing time is set back to
        // 2000 ms for the classes that run later.
        LocalServer.shared().setProcessingMillis(2000);
    }

    @Before
    public void setUp() {
        // The store is emptied before each test, so stored().get(0) is the message the test made,
        // and an empty list means nothing was sent.
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        // Robolectric's MediaPlayer plays any file as 1.5 s of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The microphone is granted up front so holding the button records; the permission test
        // denies it again for itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void heldRecordingIsTranscribedAndAnswered() throws Exception {
        ChatActivity chat = chatFromHome();
        View button = startHolding(chat);
        // The file can only be written after startHolding returns, because that is when outputPath
        // holds the recorder's path.
        Files.write(new File(AudioRecorder.outputPath).toPath(), "hello there".getBytes(StandardCharsets.UTF_8));
        // 1200 ms of holding gives a recording long enough to be kept, and it is the duration the
        // check of at least 1 s below reads.
        driver.run(1200);
        touch(button, MotionEvent.ACTION_UP, 0);

        // The 15 s bound covers the upload, the transcription and the reply, all run through the
        // driver's loop.
        assertTrue(driver.runUntil(() -> driver.screen().contains("You said: \"hello there\""), 15000));
        // The store was emptied in setUp, so the sent voice message is the first row the query
        // returns.
        MessageBean sent = stored().get(0);
        assertEquals(301, sent.getMsgType());
        assertEquals(102, sent.getMsgStatus());
        // The saved row holds the transcript as its content, while the recording stays a file on
        // disk that must still exist after sending.
        assertEquals("hello there", sent.getMsgContent());
        assertTrue(sent.getMsgDuration() >= 1f);
        assertTrue(new File(sent.getMsgFilePath()).exists());

        // The transcript shows once asked for.
        assertFalse(driver.screen().contains("[hello there]"));
        // voiceItem turns "first voice row" into an adapter position, and the transcript toggle
        // inside that row is clicked; 300 ms lets the row rebind.
        child(chat, voiceItem(chat, 0), R.id.iv_send_trans).performClick();
        driver.run(300);
        assertTrue(driver.screen().contains("[hello there]"));
    }

    @Test
    public void tooShortOrSlidOffRecordingIsDropped() throws Exception {
        ChatActivity chat = openChat();
        View button = startHolding(chat);
        File tooShort = new File(AudioRecorder.outputPath);
        Files.write(tooShort.toPath(), "too short".getBytes(StandardCharsets.UTF_8));
        // The release comes with no run in between, so the recording is too short and the
        // too-short label shows.
        touch(button, MotionEvent.ACTION_UP, 0);
        driver.run(200);
        assertEquals(app.getString(R.string.recorder_too_short), dialogLabel());
        // A dropped recording's file is deleted, not just left unsent.
        assertFalse(tooShort.exists());
        // After 1.5 s the too-short dialog has closed by itself.
        driver.run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The second hold reuses the same button, and outputPath is read again after it rather
        // than reused from the first hold.
        startHolding(chat);
        File slidOff = new File(AudioRecorder.outputPath);
        Files.write(slidOff.toPath(), "slid off".getBytes(StandardCharsets.UTF_8));
        driver.run(1200);
        // The touch moves the full button height plus 100 px above the middle. For a 48 px button
        // that is y = 24 - 148 = -124, above the button's top, and the label turns to the
        // slide-off text.
        touch(button, MotionEvent.ACTION_MOVE, -button.getHeight() - 100);
        driver.run(100);
        assertEquals(app.getString(com.sysalor.common.R.string.p707), dialogLabel());
        // Releasing at the same outside point ends the recording: the dialog closes and the file
        // is removed.
        touch(button, MotionEvent.ACTION_UP, -button.getHeight() - 100);
        driver.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(slidOff.exists());

        // A gesture the list takes over (a cancel instead of a release) ends the recording unsent.
        AudioRecorderButton held = (AudioRecorderButton) startHolding(chat);
        File taken = new File(AudioRecorder.outputPath);
        Files.write(taken.toPath(), "taken over".getBytes(StandardCharsets.UTF_8));
        driver.run(1200);
        touch(held, MotionEvent.ACTION_CANCEL, 0);
        driver.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(taken.exists());
        // The cancelled button's count is pushed to 59.5 s and then run for 1.5 s, past the 60 s
        // end that sends a held recording by itself.
        jumpTo(held, 59.5f);

        driver.run(1500);
        // None of the three holds reached the store.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aTranscriptHoldingYouIsAnswered() throws Exception {
        View button = startHolding(openChat());
        Files.write(new File(AudioRecorder.outputPath).toPath(), "can you hear me".getBytes(StandardCharsets.UTF_8));
        driver.run(1200);
        touch(button, MotionEvent.ACTION_UP, 0);
        // This is the same flow as the first test with another transcript, and only the reply on
        // screen is checked, within 30 s.
        assertTrue(driver.runUntil(() -> driver.screen().contains("You said: \"can you hear me\""), 30000));
    }

    @Test
    public void recordingWarnsAtFiftySecondsAndEndsItselfAtSixty() throws Exception {
        ChatActivity chat = openChat();
        // The cast is needed because jumpTo works on AudioRecorderButton's own field.
        AudioRecorderButton button = (AudioRecorderButton) startHolding(chat);
        Files.write(new File(AudioRecorder.outputPath).toPath(), "a long talk".getBytes(StandardCharsets.UTF_8));
        // The button counts the time on its own thread; a minute of holding is jumped over.
        String warning = app.getString(com.sysalor.common.R.string.p708);
        // jumpTo always returns true, so the jump is tried again on every pass of the loop and the
        // test passes once the label shows the warning.
        assertTrue(driver.runUntil(() -> jumpTo(button, 49.5f) && warning.equals(dialogLabel()), 3000));

        // Past 60 s the button ends and sends the recording by itself while it is still held, so a
        // row appears with no release.
        assertTrue(driver.runUntil(() -> jumpTo(button, 59.5f) && !stored().isEmpty(), 3000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The duration is more than 60 rather than 59.5, because the timer keeps adding to the
        // jumped count until the recording ends.
        assertTrue(stored().get(0).getMsgDuration() > 60f);
        // The release after the automatic end must not send a second message; the count of
        // type-301 rows below checks it stays 1.
        touch(button, MotionEvent.ACTION_UP, 0);
        assertTrue(driver.runUntil(() -> driver.screen().contains("You said: \"a long talk\""), 15000));
        assertEquals(1, stored().stream().filter(m -> m.getMsgType() == 301).count());
    }

    @Test
    public void emptyRecordingIsRejectedAsInvalid() throws Exception {
        ChatActivity chat = openChat();
        View button = startHolding(chat);
        // The recording is zero bytes.
        Files.write(new File(AudioRecorder.outputPath).toPath(), new byte[0]);
        driver.run(1200);
        touch(button, MotionEvent.ACTION_UP, 0);

        // The wait ends as soon as the row leaves status 101, whatever it changes to, so the next
        // line can name the status it must be.
        assertTrue(driver.runUntil(() -> !stored().isEmpty() && stored().get(0).getMsgStatus() != 101, 15000));
        assertEquals(108, stored().get(0).getMsgStatus());
        // Only the rejected message is stored, with no reply row added.
        assertEquals(1, stored().size());
        driver.run(300);
        assertTrue(driver.screen().contains(app.getString(com.sysalor.common.R.string.p855)));
    }

    @Test
    public void voiceMessagesPlayOneAtATime() throws Exception {
        // recording() writes a few bytes under the files dir; the playback length comes from
        // setUp's 1.5 s provider, not from these bytes.
        File first = recording("first.mp4");
        File second = recording("second.mp4");
        // The app's clock under Robolectric is SystemClock's.
        long now = SystemClock.uptimeMillis();
        // The two timestamps are 1 ms apart, which orders the rows, so voiceItem 0 is "first" and
        // 1 is "second". Both are stored before the chat opens, so the list loads them from the
        // store.
        store(new MessageBean(0, EXPERT_ID, 0, now, 2, "first", 301, first.getPath(), 3f, 102));
        store(new MessageBean(0, EXPERT_ID, 0, now + 1, 2, "second", 301, second.getPath(), 3f, 102));
        ChatActivity chat = chatFromHome();

        child(chat, voiceItem(chat, 0), R.id.ll_radio_content).performClick();
        // 700 ms lets the player prepare and start.
        driver.run(700);
        assertTrue(playing(chat, 0));
        assertTrue(AudioRecorder.player.isPlaying());

        // Tapping the second message while the first plays stops the first, so only one plays.
        child(chat, voiceItem(chat, 1), R.id.ll_radio_content).performClick();
        driver.run(700);
        assertFalse(playing(chat, 0));
        assertTrue(playing(chat, 1));

        // A tap on the playing message stops it.
        child(chat, voiceItem(chat, 1), R.id.ll_radio_content).performClick();
        driver.run(700);
        assertFalse(playing(chat, 1));
        // The stopping tap also leaves the static player null.
        assertEquals(null, AudioRecorder.player);

        // Played to its end, the message stops by itself.
        child(chat, voiceItem(chat, 0), R.id.ll_radio_content).performClick();
        driver.run(700);
        assertTrue(playing(chat, 0));
        // 700 + 1000 ms goes past the 1.5 s length set in setUp, so playback completes and the
        // message stops with no tap.
        driver.run(1000);
        assertFalse(playing(chat, 0));
    }

    @Test
    public void withoutFreePlanEligibilityRecordingAndTranscriptOpenThePaywall() throws Exception {
        // Turning this remote switch on and reading the configs again changes how the chat reacts:
        // both the transcript tap and the record press lead to VipActivity.
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
        AppDriver.await((scope, cont) -> AppRemoteConfigs.Companion.getInstance().initialize(cont));
        try {
            File file = recording("stored.mp4");
            store(new MessageBean(0, EXPERT_ID, 0, SystemClock.uptimeMillis(), 2, "stored words", 301, file.getPath(), 3f, 102));
            ChatActivity chat = openChat();

            child(chat, voiceItem(chat, 0), R.id.iv_send_trans).performClick();
            // The transcript tap calls startActivity, and getNextStartedActivity reads that intent
            // without the driver running.
            Intent paywall = shadowOf(app).getNextStartedActivity();
            assertEquals(VipActivity.class.getName(), paywall.getComponent().getClassName());
            // The transcript tap and the record press send different intent_click_position extras,
            // 12000 and 12001.
            assertEquals(12000, paywall.getIntExtra("intent_click_position", 0));
            assertFalse(driver.screen().contains("[stored words]"));

            // startHolding is not used here, because it asserts that a recorder starts.
            chat.findViewById(R.id.iv_change_recorder).performClick();
            View button = chat.findViewById(R.id.btn_recorder);
            touch(button, MotionEvent.ACTION_DOWN, 0);
            driver.run(800);
            assertEquals(VipActivity.class, driver.current().getClass());
            assertEquals(12001, driver.current().getIntent().getIntExtra("intent_click_position", 0));
            // No recorder was made, since the press went to the paywall instead.
            assertEquals(null, AudioRecorder.recorder);
        } finally {
            // The switch is turned off and the configs are read again even when an assert fails,
            // so later tests see it off.
            LocalServer.shared().setConfig("mindchat_freeplan_switch", "false");
            AppDriver.await((scope, cont) -> AppRemoteConfigs.Companion.getInstance().initialize(cont));
        }
    }

    @Test
    public void withoutMicrophonePermissionHoldingAsksForItAndRecordsNothing() {
        // This undoes setUp's grant for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat();
        chat.findViewById(R.id.iv_change_recorder).performClick();
        View button = chat.findViewById(R.id.btn_recorder);
        touch(button, MotionEvent.ACTION_DOWN, 0);
        driver.run(800);
        touch(button, MotionEvent.ACTION_UP, 0);
        driver.run(300);

        // The chat itself asked for the microphone, and that request is the first entry.
        String[] asked = shadowOf(chat).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertEquals(null, AudioRecorder.recorder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The recorder dialog either never opened or is closed.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    // ---- steps ----

    /** From the start: Home's "chat now" opens the chat with the first expert. */
    private ChatActivity chatFromHome() {
        // The app is started from its launch and reaches Home, and then Home's "chat now" is
        // clicked.
        driver.launchReturning();
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        return (ChatActivity) driver.current();
    }

    /** The chat with the first expert, opened with the intent the app builds for "chat now". */
    private ChatActivity openChat() {
        driver.startAsked(context -> ChatActivity.Companion.start(context, 100000,
                ExpertsRepository.Companion.getInstance().getExperts().get(0)));
        driver.run(1000);
        return (ChatActivity) driver.current();
    }

    /** Switches to voice input and keeps the record button pressed until the recorder dialog shows. */
    private View startHolding(ChatActivity chat) {
        View toggle = chat.findViewById(R.id.iv_change_recorder);
        // The toggle is clicked only while unselected, so a later hold in the same chat does not
        // switch back to text input.
        if (!toggle.isSelected()) {
            toggle.performClick();
        }
        View button = chat.findViewById(R.id.btn_recorder);
        touch(button, MotionEvent.ACTION_DOWN, 0);
        // The wait requires a non-empty outputPath as well as the dialog, because the caller
        // writes the recording to that path next.
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !AudioRecorder.outputPath.isEmpty(), 3000));
        assertNotNull(AudioRecorder.recorder);
        return button;
    }

    /** A touch on the button, dy pixels above (negative) its middle. */
    private static void touch(View view, int action, float dy) {
        long now = SystemClock.uptimeMillis();
        // The down and event times are both now, and x is the button's middle. For example, a 100
        // px tall button with dy -150 gets y = 50 - 150 = -100, above its top.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f + dy, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the obtained event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Moves the button's recorded time on to at least the given seconds. Its timer thread adds to the same count, so
     * a jump it overwrites is made again on the next call.
     */
    private static boolean jumpTo(AudioRecorderButton button, float seconds) {
        try {
            // recordSeconds is private, so reflection reads and writes it; a missing field fails
            // the test as an AssertionError.
            Field elapsed = AudioRecorderButton.class.getDeclaredField("recordSeconds");
            elapsed.setAccessible(true);
            // The count only moves forward: a count the timer has already taken past the target is
            // left as it is.
            if (elapsed.getFloat(button) < seconds) {
                elapsed.setFloat(button, seconds);
            }
            // It returns true so that it can open a && condition inside runUntil.
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String dialogLabel() {
        // This reads the latest dialog, which startHolding made the recorder dialog; it throws if
        // no dialog has ever been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_recorder_dialog_label)).getText().toString();
    }

    /** The adapter position of the n-th voice message in the list. */
    private static int voiceItem(ChatActivity chat, int n) {
        List<ChatMessageBean> data = chat.getChatAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            // n counts down on each row of item type 4. With n = 1, the first such row fails the
            // test (n becomes 0) and the second returns its index.
            if (data.get(i).getItemType() == 4 && n-- == 0) {
                return i;
            }
        }
        throw new AssertionError("no voice message " + n);
    }

    private static View child(ChatActivity chat, int position, int id) {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Whether the n-th voice message shows as playing: its flag and its animation agree. Under Robolectric the
     * activity's window counts as not visible (getWindowVisibility() is GONE), so Lottie keeps a requested play for
     * when its drawable becomes visible; the drawable is made visible first, as a shown window would.
     */
    private static boolean playing(ChatActivity chat, int n) {
        int position = voiceItem(chat, n);
        LottieAnimationView animation = (LottieAnimationView) child(chat, position, R.id.lav_radio);
        animation.getDrawable().setVisible(true, false);
        // The flag comes from the adapter's data and the animation from the bound row, and the
        // assert fails the test when they differ.
        boolean flagged = chat.getChatAdapter().getData().get(position).getMsgIsPlay();
        assertEquals(flagged, animation.isAnimating());
        return flagged;
    }

    private File recording(String name) throws Exception {
        // mkdirs creates the AiChat/Recorder folder under the files dir the first time it is
        // needed.
        File file = new File(app.getFilesDir(), "AiChat/Recorder/" + name);
        file.getParentFile().mkdirs();
        // The file's bytes are only its own name.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void store(MessageBean message) {
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().insertData(message, cont));
    }

    private static List<MessageBean> stored() {
        // All the tests read the single expert EXPERT_ID.
        return AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().queryAllMsgFromExpertId(EXPERT_ID, cont));
    }
}
