/*
 * Robolectric tests of the Feedback form. fill builds the form, selects spinner entry 1 and types
 * the two fields. submit clicks Submit and waits for the toast. One test runs the HTTP server at
 * stubs/feedback/FeedbackServer.java as a child JVM on the port from R.string.port, then reads the
 * line it appends to a temp file. Two further tests cover a blank description with Cancel, and a
 * server that cannot be reached.
 */
package com.ixtetra.mammels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static Feedback fill(String description, String mailid) {
        // Spinner entry 1 of R.array.Category is the value the server test expects to see as
        // "Bug".
        Feedback form = Robolectric.buildActivity(Feedback.class).setup().get();
        ((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
        ((EditText) form.findViewById(R.id.feedback_description)).setText(description);
        ((EditText) form.findViewById(R.id.feedback_mailid)).setText(mailid);
        return form;
    }

    /** Submits, then runs the main looper until a Toast comes from the sending thread. */
    private static String submit(Feedback form) throws InterruptedException {
        form.findViewById(R.id.submitbutton).performClick();
        // send runs on a real thread, and its runOnUiThread result only runs when the main looper
        // is idled. The loop therefore sleeps 50 ms and idles, at most 200 times, which is about
        // 10 s. A blank description toasts at once, so that case leaves the loop at once. If no
        // toast ever appears, null is returned and the assertion fails.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitSendsTheFormToTheFeedbackServer() throws Exception {
        Feedback form = fill("More mammals please", "kid@example.org");
        File kept = File.createTempFile("feedback", ".txt");
        // Starts the server with this JVM's own java binary, which runs the source file directly.
        // The port and the output file are passed as arguments, and stderr is merged into stdout.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/feedback/FeedbackServer.java", form.getString(R.string.port), kept.getPath())
                .redirectErrorStream(true).start();
        try {
            // The server prints its first line only after it has started, so waiting for that line
            // ensures the port is listening before the form submits.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertEquals("Thank you for your feedback", submit(form));
            assertTrue(form.isFinishing());
            List<String> lines = Files.readAllLines(kept.toPath(), StandardCharsets.UTF_8);
            // The server writes one tab-separated line: category, description, mail id.
            assertEquals(List.of("Bug\tMore mammals please\tkid@example.org"), lines);
        } finally {
            // The server is destroyed in finally so the child process never outlives a failing
            // test.
            server.destroy();
            kept.delete();
        }
    }

    @Test
    public void anEmptyDescriptionIsNotSentAndCancelCloses() throws Exception {
        Feedback form = fill("  ", "kid@example.org");
        assertEquals("Please write a description", submit(form));
        assertFalse(form.isFinishing());
        form.findViewById(R.id.cancelbutton).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void withNoServerTheFormStays() throws Exception {
        // No server is started here, so the test relies on nothing listening on the configured
        // port, and send returns false.
        Feedback form = fill("More mammals please", "");
        assertEquals("Could not reach the feedback server", submit(form));
        assertFalse(form.isFinishing());
    }
}
