/*
 * Full-screen image viewer with two modes picked from the launching intent. A single URL in the
 * image extra is loaded by Glide into the zoomable view; otherwise the parcelable images list is
 * shown in a swipeable pager. The image extra wins when both are present, and position selects the
 * first page shown, defaulting to 0.
 */
package com.peldania.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.FeaturesListingGalleryImage
import com.peldania.android.ui.ads.adapter.ImageZoomSliderAdapter
import com.peldania.android.utils.Global
import com.peldania.android.utils.ZoomImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ZoomPintchActivity : AppCompatActivity() {

    var imageView: ZoomImageView? = null
    var imagePager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var imageUrl = ""
    private var images: ArrayList<FeaturesListingGalleryImage>? = null
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_pintch)
        imageView = findViewById(R.id.image)
        imagePager = findViewById(R.id.imageViewPager)
        tabLayout = findViewById(R.id.tablayout)
        if (intent.hasExtra("image")) {
            imageUrl = intent.getStringExtra("image").toString()
        } else if (intent.hasExtra("images")) {
            images = intent.getParcelableArrayListExtra("images")
            position = intent.getIntExtra("position", 0)
        }
        // An empty imageUrl selects the pager, which is also the path taken when the intent
        // carries neither extra.
        if (imageUrl != "") {
            imageView?.setVisibility(View.VISIBLE)
            Glide.with(this)
                .load(imageUrl)
                .into(imageView!!)
        } else {
            imagePager?.setVisibility(View.VISIBLE)

            var adapter : ImageZoomSliderAdapter? = null
            // Entries that are not images are opened in the web view
            adapter = ImageZoomSliderAdapter(this, images) { _, value ->
                if (!Global.isImageUrl(value)) {
                    val webViewIntent = Intent(this, WebViewActivity::class.java)
                    webViewIntent.putExtra("title", "Video")
                    webViewIntent.putExtra("url", value)
                    startActivity(webViewIntent)
                }
            }
            imageView?.setVisibility(View.GONE);
            imagePager?.setAdapter(adapter);
            // attach() needs the pager's adapter to be set already, so this line must stay after
            // setAdapter; the empty strategy leaves each tab without text or icon.
            TabLayoutMediator(tabLayout!!, imagePager!!, TabLayoutMediator.TabConfigurationStrategy { _, _ -> }).attach()

            // This is called after the adapter is set so that the page exists; with position 2 the
            // pager opens on the third image.
            imagePager?.setCurrentItem(position)
        }
    }


}
