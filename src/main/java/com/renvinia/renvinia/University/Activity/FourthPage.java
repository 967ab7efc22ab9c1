/*
 * onCreate shows progressDialog and starts a FileLoader download of the url into "My_PDFs"; the
 * download's onLoad hands the file to pdfView with this activity as both load and page-error
 * listener. Whichever of loadComplete, onPageError or the download's onError runs closes the
 * dialog, and only loadComplete goes on to request the interstitial. The banner is set up
 * separately in onCreate.
 */
package com.renvinia.renvinia.University.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvinia.renvinia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

/**
 * Downloads the PDF named by the "PATH" extra and shows it in pdfView behind a progress dialog. A
 * banner ad is shown, and loadComplete also requests an interstitial.
 */
public class FourthPage extends AppCompatActivity implements OnLoadCompleteListener, OnPageErrorListener {
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so onAdLoaded can read it back and show it; each loadComplete replaces it
     * with a new instance.
     */
    private InterstitialAd interstitialAd;
    TextView title;
    private AdView bannerAd;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth_page);
        // pdf viewer
        PDFView pdfView = findViewById(R.id.pdfView);
        toolbar=findViewById(R.id.toolfouth);
        title=findViewById(R.id.fouthtitle);
        // Initializes the ads SDK before the banner AdView is built.
        AudienceNetworkAds.initialize(this);
        bannerAd =new AdView(this,getString(R.string.bannerad),AdSize.BANNER_HEIGHT_50);
        ViewGroup root = findViewById(R.id.banner_container);
        root.addView(bannerAd);
        bannerAd.loadAd();
        // Loading dialog
        progressDialog = new ProgressDialog(FourthPage.this,R.style.MyTheme);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#81a8d7")));
        progressDialog.setMessage(" \u09e7\u09ae \u09ac\u09be\u09b0 \u09a1\u0995\u09c1\u09ae\u09c7\u09a8\u09cd\u099f\u099f\u09bf \u09b2\u09c7\u09be\u09a1 \u09b9\u09a4\u09c7 \u09e7 \u09a5\u09c7\u0995\u09c7 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09e8 \u09ae\u09bf\u09a8\u09bf\u099f \u09b8\u09ae\u09df \u09b2\u09be\u0997\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8\u0964");
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        // Taps outside the dialog do not close it; it is closed in loadComplete, in onPageError,
        // or in the download failure callback.
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before the download starts, so it covers the whole wait for the file and its first
        // render.
        progressDialog.show();

        Intent intent=getIntent();
        // Callers must put a "PATH" string extra: getExtras returns null when the intent has no
        // extras, which throws here, and a missing key gives a null url.
        String url=intent.getExtras().getString("PATH");


        // The file is stored under "My_PDFs" in FileLoader.DIR_INTERNAL; pdfView is a local
        // captured by this listener, so it must stay effectively final.
        FileLoader.with(FourthPage.this).load(url,false).fromDirectory("My_PDFs",FileLoader.DIR_INTERNAL).asFile(new FileRequestListener<File>() {
            @Override
            public void onLoad(FileLoadRequest call, FileResponse<File> response) {

                // The File from response.getBody() is handed straight to pdfView.
                File pdfFile = response.getBody();
                // Anything thrown while building the viewer request is only printed; nothing in
                // the catch closes the dialog.
                try {
                    // defaultPage(0) opens at the first page; onLoad and onPageError route to this
                    // activity's loadComplete and onPageError, which is how the dialog gets
                    // closed.
                    pdfView.fromFile(pdfFile)
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .onLoad(FourthPage.this)
                            .scrollHandle(new DefaultScrollHandle(FourthPage.this))
                            .spacing(2)
                            .onPageError(FourthPage.this)
                            .load();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(FileLoadRequest call, Throwable t) {
                // A failed download closes the dialog and shows a short toast; pdfView is never
                // given a file.
                progressDialog.dismiss();
                Toast.makeText(FourthPage.this, "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the dialog, then builds a new InterstitialAd and starts loading it, so each completed
     * document load makes one ad request.
     */
    @Override
    public void loadComplete(int pageCount) {
        progressDialog.dismiss();

        interstitialAd =new InterstitialAd(FourthPage.this,getString(R.string.fullscreenad));
        InterstitialAdListener interstitialAdListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, over the opened document; onError is empty,
                // so a failed ad load changes nothing on screen.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A page render failure also closes the dialog; only loadComplete requests the
        // interstitial.
        progressDialog.dismiss();
    }





}
