/*
 * Checks FourthPage as a coaching row opens it. The open helper serves one coaching row that
 * points at the named file, taps that row, and builds FourthPage from the resulting Intent. One
 * test follows a working download into the app's private My_PDFs folder and on into the PDF
 * viewer. The other points at a file with no stub and expects the progress dialog closed and a
 * toast.
 */
package com.renvinia.renvinia.University.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.github.barteksc.pdfviewer.PDFView;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.AboutCoaching;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import support.ListRows;
import support.ServerTest;

/** The PDF screen as a coaching row opens it: the download, the viewer's load, and a failed download. */
@RunWith(RobolectricTestRunner.class)
public class FourthPageTest extends ServerTest {

    /**
     * Going through the coaching screen gives FourthPage the same Intent a user tap produces.
     */
    private static FourthPage open(String file) {
        server.setRows("getCoaching", "[{\"cOachingNaMe\":\"Retina\",\"pdF_LiNk\":\"files/" + file + "\"}]");
        AboutCoaching coaching = Robolectric.buildActivity(AboutCoaching.class).setup().get();
        ListRows.at(coaching, R.id.aboutcoacrecyclerview, 0).performClick();
        return Robolectric.buildActivity(FourthPage.class, shadowOf(coaching).getNextStartedActivity()).setup().get();
    }

    @Test
    public void viewerLoadsTheDownloadedPdfThenTheDialogClosesAndAnInterstitialIsAsked() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDir("My_PDFs", Context.MODE_PRIVATE);
        FourthPage activity = open("sample.pdf");
        // The dialog shows right after setup, and finishing the download closes it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> !dialog.isShowing());
        // The saved file must be byte for byte the stub sample.pdf; index 0 holds because only one
        // file lands in the folder.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/sample.pdf").toPath()),
                Files.readAllBytes(folder.listFiles()[0].toPath()));
        assertEquals(2, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
        // Exactly one log line under the InterstitialAd tag stands for the single ad request.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void failedDownloadClosesTheDialogAndSaysComingSoon() {
        open("missing.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The toast follows the failed request asynchronously, so it is awaited before the dialog
        // is checked.
        await(() -> "Coming Soon".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }
}
