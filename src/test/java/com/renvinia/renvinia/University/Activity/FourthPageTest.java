package com.renvinia.renvinia.University.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import support.ServerTest;

/** The PDF screen: its download through the file loader, and what it does on load or failure. */
@RunWith(RobolectricTestRunner.class)
public class FourthPageTest extends ServerTest {

    private static FourthPage open(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FourthPage.class)
                .putExtra("PATH", System.getProperty("app.api.baseUrl") + "files/" + file);
        return Robolectric.buildActivity(FourthPage.class, intent).setup().get();
    }

    @Test
    public void downloadsThePdfIntoItsFolderAndClosesTheDialogOnLoad() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getDir("My_PDFs", Context.MODE_PRIVATE);
        FourthPage activity = open("sample.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> folder.list().length == 1);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/sample.pdf").toPath()),
                Files.readAllBytes(folder.listFiles()[0].toPath()));

        // The viewer's native part does not load here: answer as it does once the file is shown.
        activity.loadComplete(1);
        assertFalse(dialog.isShowing());
        Field interstitial = FourthPage.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNotNull(interstitial.get(activity));
    }

    @Test
    public void failedDownloadClosesTheDialogAndSaysComingSoon() {
        open("missing.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> "Coming Soon".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }
}
