// Stand-in for youth Banner 1.4.x (com.youth.banner, not served by any registry): the page
// click listener of Banner.setOnBannerClickListener. Its position counts from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
