/*
 * Builds the theme preview screen: the theme icon and name, one inflated page per preview drawable
 * listed in ThemeInfo, added to the scroller in list order, and a button wired to
 * DownloadClickListener. Every view and resource is looked up by name in the app's own package, so
 * the layouts must define every named id.
 */
package com.peldatia.launcher.themeapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.launcher.DownloadClickListener;
import com.peldatia.launcher.ThemeInfo;

public class PreviewActivity extends Activity {
    
    private Context context;

    /**
     * Static accessor for the stored context; it is null until onCreate runs.
     */
    public static Context getContext(PreviewActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(context.getResources().getIdentifier("theme_preview_main", "layout", context.getPackageName()));
        ThemeInfo info = new ThemeInfo(context);
        SimpleScrollViewGroup scroller = findViewById(context.getResources().getIdentifier("scroller", "id", context.getPackageName()));
        scroller.setPosition("bottom");
        
        ImageView icon = findViewById(context.getResources().getIdentifier("theme_app_icon", "id", context.getPackageName()));
        icon.setImageResource(context.getResources().getIdentifier("theme_icon", "drawable", context.getPackageName()));
        
        TextView tv = findViewById(context.getResources().getIdentifier("theme_preview_title", "id", context.getPackageName()));
        tv.setText(info.themeName);
        
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int previewLayoutId = context.getResources().getIdentifier("theme_preview", "layout", context.getPackageName());
        int previewImageId = context.getResources().getIdentifier("theme_preview_img", "id", context.getPackageName());
        for(String previewName : info.previews) {
            // Inflated without a parent, so each page is a new view that addView then attaches to
            // the scroller.
            View newView = inflater.inflate(previewLayoutId, null);
            ImageView image = newView.findViewById(previewImageId);
            // Each preview name must exist as a drawable, because a missing one yields id 0 and
            // getDrawable then throws Resources.NotFoundException; the theme_icon fallback works
            // only if that drawable exists, which the icon above also needs.
            int resourceId = getResources().getIdentifier(previewName, "drawable", this.context.getPackageName());
            
            image.setImageDrawable(getResources().getDrawable(resourceId));
            scroller.addView(newView);
        }
        
        View downloadLauncherButton = findViewById(context.getResources().getIdentifier("downloadLauncher", "id", context.getPackageName()));
        downloadLauncherButton.setOnClickListener(new DownloadClickListener(this));
        
    }
    
}
