/*
 * Stand-in for the Giphy SDK's GiphyDialogFragment (not served here): a plain dialog that lists the GIFs of the
 * local catalogue folder named by the system property giphy.catalogue; they are served by the loopback server
 * under /giphy/, and a tap hands the picked GIF to gifSelectionListener.
 */
package com.giphy.sdk.ui.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.themes.GPHTheme;

import java.util.List;

import localbackend.CatalogueHandler;
import localbackend.LocalServer;

public class GiphyDialogFragment extends DialogFragment {
    public interface GifSelectionListener {
        void onGifSelected(@NonNull Media media, String searchTerm, @NonNull GPHContentType selectedContentType);

        void onDismissed(@NonNull GPHContentType selectedContentType);

        void didSearchTerm(@NonNull String term);
    }

    /*
     * A field, as the SDK's Kotlin property: a Java getter would shadow the caller's own getGifSelectionListener()
     * inside apply { gifSelectionListener = getGifSelectionListener() } and hand back null.
     */
    public GifSelectionListener gifSelectionListener;

    public static GiphyDialogFragment newInstance(GPHSettings settings) {
        GiphyDialogFragment fragment = new GiphyDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("gph_settings", settings);
        fragment.setArguments(args);
        return fragment;
    }

    private GPHSettings settings() {
        GPHSettings settings = getArguments() == null ? null : (GPHSettings) getArguments().getSerializable("gph_settings");
        return settings != null ? settings : new GPHSettings();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GPHSettings settings = settings();
        List<String> gifs = CatalogueHandler.list(System.getProperty("giphy.catalogue"), ".gif");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), settings.getTheme() == GPHTheme.Dark
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("GIPHY");
        if (gifs.isEmpty()) return builder.setMessage("No GIFs").create();
        return builder.setItems(gifs.toArray(new String[0]), (dialog, which) -> {
            String url = LocalServer.get().url("/giphy/" + CatalogueHandler.encode(gifs.get(which)));
            Media media = new Media(gifs.get(which), new Images(new Image(url, null)));
            if (gifSelectionListener != null) {
                gifSelectionListener.onGifSelected(media, null, settings.getSelectedContentType());
            }
        }).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (gifSelectionListener != null) gifSelectionListener.onDismissed(settings().getSelectedContentType());
    }
}
