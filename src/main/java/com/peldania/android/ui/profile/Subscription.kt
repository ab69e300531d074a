/*
 * Gathers a subscription's category and location. The category comes back from
 * CategoryListVerticle as an activity result. The location comes from the cached location in
 * onStart or from an intent delivered to onNewIntent. The chosen values are kept in fields and
 * shown on screen. The package and location rows pass this activity to SubscriptionClickListener
 * with the arguments 1 and 2.
 */
package com.peldania.android.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.peldania.android.R
import com.peldania.android.databinding.ActivitySubscriptionBinding
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.utils.Global

class Subscription : AppCompatActivity() {
    lateinit var binding: ActivitySubscriptionBinding
    var categoryId = 0
    var categoryName: String = ""
    var city: String = ""
    var state: String = ""
    var country:String ="";
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_subscription,null,false)
        binding = ActivitySubscriptionBinding.bind(view)
        setContentView(binding.root)

        // The launcher is registered in onCreate, before the activity starts, as the Activity
        // Result API requires. Only RESULT_OK is handled, so a cancelled pick leaves the current
        // category as it was. The !! calls throw if the result carries no intent or no "name".
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            when{
                result.resultCode == Activity.RESULT_OK ->{
                    val data = result.data!!
                    categoryId = data.getIntExtra("cat_id",DEFAULT_ZERO)
                    categoryName = data.getStringExtra("name")!!
                    // "cat_id" falls back to 0 when it is absent, so the package button turns
                    // highlighted only for a non-zero id. This code never restores its earlier
                    // colours.
                    if(categoryId != 0){
                        binding.showpackage.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.showpackage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
                    }
                    binding.subtitleCat.setText(categoryName)
                }
            }
        }


        binding.categoryLayout.setOnClickListener {
            val i = Intent(this@Subscription, CategoryListVerticle::class.java)
            resultLauncher.launch(i)
        }

        // The packages open once a category and a location are chosen.
        binding.showpackage.setOnClickListener(SubscriptionClickListener(this, 1))


        // The location is picked on the country list, which comes back through onNewIntent.
        binding.locationLayout.setOnClickListener(SubscriptionClickListener(this, 2))

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

    }


    // Receives the location chosen on the location screen
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Only intents whose "intetype" contains "updateLocation" change the location. Any
            // exception, such as a missing "locationModel", is caught and printed, and the earlier
            // values stay.
            val list = intent.getStringExtra("intetype")
            if (list?.contains("updateLocation") == true) {
                val model =
                    intent.getParcelableExtra<LocationModel>("locationModel")!!
                state = model.state
                city = model.city
                country = model.country
                // Shown as "city,state" with no space. The country is kept only in its field.
                binding.locationtxt.text = "$city,$state"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible, so whenever the cache holds a city,
        // it replaces whatever location the fields held, including one set through onNewIntent.
        val model = Global.getCachedLocation()
        if(model?.city!=null){
            state = Global.getCachedLocation()?.state!!
            city = Global.getCachedLocation()?.city!!
            country = Global.getCachedLocation()?.country!!
            val address = "$city,$state"
            binding.locationtxt.setText(address)
        }

    }

    companion object{
        /**
         * The fallback for a missing "cat_id", and the value the result handler treats as "no
         * category chosen".
         */
        private const val DEFAULT_ZERO = 0
    }

}
