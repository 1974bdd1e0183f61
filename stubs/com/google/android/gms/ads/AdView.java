// Stand-in for Google's ad banner, which is not served and not rebuilt here: a view that can stand
// in a layout, keeps its listener and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** No ad service is reached: the request is dropped and no ad is shown. */
    public void loadAd(AdRequest request) {
    }

    /**
     * These lifecycle calls do nothing here, while the real AdView pauses, resumes or releases its
     * ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
