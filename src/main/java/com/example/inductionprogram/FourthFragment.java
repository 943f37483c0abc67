/*
 * Returns a WebView inflated from fragment_fourth as the fragment's whole view and starts loading
 * the portal page at once; the cast needs that layout's root to be a WebView.
 */
package com.example.inductionprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The LMS portal in a WebView.
 */
public class FourthFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_fourth, container, false);
        // A plain WebViewClient keeps pages the user opens inside this view instead of handing
        // them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://lms.example:8080/inductionprogram/");
        return webView;
    }
}
