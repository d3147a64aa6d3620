/*
 * Collects a category, a description and a mail id, and posts them to a feedback server. onCreate
 * fills the spinner from R.array.Category, stores the three input views in fields and wires both
 * buttons. Submit checks the description, reads all three values on the UI thread, then starts a
 * worker thread that calls send. The worker hands the boolean result back through runOnUiThread,
 * which shows a toast and closes the form only on success.
 */
package com.ixtetra.mammels;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The feedback form. Submit posts the category, description and mail id to the feedback server at
 * R.string.hostname and R.string.port, off the main thread; Cancel closes the form.
 */
public class Feedback extends Activity {

    /**
     * The three input views are assigned in onCreate and read by the Submit listener, so they are
     * null until onCreate has run.
     */
    Spinner category;
    EditText description;
    EditText mailid;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        category = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Category,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category.setAdapter(adapter);
        description = (EditText) findViewById(R.id.feedback_description);
        mailid = (EditText) findViewById(R.id.feedback_mailid);
        Button submitbut = (Button) findViewById(R.id.submitbutton);
        Button cancelbut = (Button) findViewById(R.id.cancelbutton);

        submitbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimming makes a whitespace-only description count as empty: "  " becomes "",
                // which shows a toast and sends nothing.
                final String text = description.getText().toString().trim();
                if (text.length() == 0) {
                    Toast.makeText(Feedback.this, "Please write a description", Toast.LENGTH_SHORT).show();
                    return;
                }
                // All values are captured here on the UI thread before the worker starts, because
                // Android views may only be touched from the main thread.
                final String selected = category.getSelectedItem().toString();
                final String mail = mailid.getText().toString().trim();
                // Network I/O is not allowed on Android's main thread, so send runs on a thread of
                // its own.
                new Thread() {
                    public void run() {
                        final boolean sent = send(selected, text, mail);
                        // Toasts and finish must run on the UI thread, so the result is posted
                        // back there.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (sent) {
                                    Toast.makeText(Feedback.this, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                                    // The form closes only after a successful send, so a failure
                                    // leaves the typed text in place for another try.
                                    finish();
                                } else {
                                    Toast.makeText(Feedback.this, "Could not reach the feedback server", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }.start();
            }
        });
        cancelbut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the form to the feedback server. True only when the server answers 200.
     */
    boolean send(String selected, String text, String mail) {
        try {
            // Each value is URL-encoded so an '&' or '=' typed by the user cannot split or merge
            // fields: "a&b c" becomes "a%26b+c".
            String form = "category=" + URLEncoder.encode(selected, "UTF-8")
                    + "&description=" + URLEncoder.encode(text, "UTF-8")
                    + "&mailid=" + URLEncoder.encode(mail, "UTF-8");
            // Host and port come from string resources, and the request goes over plain HTTP to
            // the /feedback path.
            URL url = new URL("http://" + getString(R.string.hostname) + ":" + getString(R.string.port) + "/feedback");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // With doOutput set, HttpURLConnection sends a POST rather than its default GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            // Closing the stream completes the request body before getResponseCode reads the
            // reply.
            out.close();
            // Any other status, such as 201 or 404, counts as a failure.
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            // Every IOException ends here and yields false, including a refused connection, a
            // malformed URL and an unsupported encoding.
            System.out.println(e);
            return false;
        }
    }
}
