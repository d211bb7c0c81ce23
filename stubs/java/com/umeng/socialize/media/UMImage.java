// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// An image to share, from a URL or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;
    private final int resourceId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.imageUrl = null;
        this.resourceId = resourceId;
    }
}
