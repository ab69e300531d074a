/*
 * Routes a tap on a gallery item by its URL: an image URL opens the zoom screen with the whole
 * gallery list and the tapped index, and any other URL opens a web view titled Video.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import com.peldania.android.ui.profile.WebViewActivity
import com.peldania.android.ui.profile.ZoomPintchActivity
import com.peldania.android.utils.Global

class AddetailsGalleryClickListener(private val activity: Addetails) : Function2<Int, String, Unit> {
    override fun invoke(i: Int, url: String) {
        if (Global.isImageUrl(url)) {
            val intent = Intent(activity, ZoomPintchActivity::class.java)
            intent.putParcelableArrayListExtra("images", activity. galleryItems)
            // The index i is only passed on for images.
            intent.putExtra("position", i)
            activity. startActivity(intent)
        }else{
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("title","Video")
            intent.putExtra("url",url)
            activity. startActivity(intent)
        }

    }
}
