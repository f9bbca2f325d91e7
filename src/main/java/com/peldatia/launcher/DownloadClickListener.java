/*
 * Handles a click by asking Android to view LauncherUtils.DOWNLOAD_URL, starting that intent from
 * the context PreviewActivity.getContext returns for the held activity.
 */
package com.peldatia.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldatia.launcher.themeapp.PreviewActivity;

public final class DownloadClickListener implements View.OnClickListener {

    private PreviewActivity activity;

    public DownloadClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreviewActivity.getContext(activity).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherUtils.DOWNLOAD_URL)));
    }
}
