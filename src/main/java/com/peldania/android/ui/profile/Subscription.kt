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
    private var categoryId = 0
    private var categoryName: String = ""
    private var city: String = ""
    private var state: String = ""
    private var country:String ="";
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_subscription,null,false)
        binding = ActivitySubscriptionBinding.bind(view)
        setContentView(binding.root)

        // This is registered in onCreate because the Activity Result API requires registration
        // before the activity is started.
        val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            when{
                result.resultCode == Activity.RESULT_OK ->{
                    // An OK result is assumed to carry an Intent with a "name" extra. Without
                    // either, these lines throw.
                    val data = result.data!!
                    categoryId = data.getIntExtra("cat_id",DEFAULT_ZERO)
                    categoryName = data.getStringExtra("name")!!
                    // A cat_id of 0 (DEFAULT_ZERO) means no category was chosen. The button is
                    // highlighted only for a real id, but the name is still shown.
                    if(categoryId != 0){
                        binding.showpackage.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.showpackage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary))
                    }
                    binding.subtitleCat.setText(categoryName)
                }
            }
        }


        binding.categoryLayout.setOnClickListener {
            val i = Intent(this@Subscription, SubCategoryActivity::class.java)
            resultLauncher.launch(i)
        }

        binding.showpackage.setOnClickListener {
            // The next screen opens when a category is chosen, or when the category subtitle is
            // hidden. In the second case categoryId may still be 0.
            if (categoryId != 0|| binding.subtitleCat.visibility==View.GONE) {
                val i = Intent(this@Subscription, MyPackage::class.java)
                // Empty strings are sent when no location was received or cached.
                i.putExtra("state",state)
                i.putExtra("city",city)
                i.putExtra("country",country)
                i.putExtra("categoryId",categoryId)
                i.putExtra("type","subscriptionActivity")
                startActivity(i)
            } else {
                Global.showToast(
                    this,
                    getString(R.string.please_select_a_category_first)
                )
            }
        }


        binding.locationLayout.setOnClickListener {
            val i = Intent(this@Subscription, LocationActivity::class.java)
            startActivity(i)
        }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

    }


    // Receives the location chosen on the location screen
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val list = intent.getStringExtra("intetype")
            // Only intents whose "intetype" contains "updateLocation" change the location. Any
            // exception, including a missing locationModel, is caught and logged, and the previous
            // values are kept.
            if (list?.contains("updateLocation") == true) {
                val model =
                    intent.getParcelableExtra<LocationModel>("locationModel")!!
                state = model.state
                city = model.city
                country = model.country
                // The location is shown as "city,state" with no space.
                binding.locationtxt.text = "$city,$state"
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        val model = Global.getCachedLocation()
        // This runs on every start. The check covers only city, while state and country are
        // asserted non-null, so a cached entry that has a city but no state or country throws.
        if(model?.city!=null){
            state = Global.getCachedLocation()?.state!!
            city = Global.getCachedLocation()?.city!!
            country = Global.getCachedLocation()?.country!!
            val address = "$city,$state"
            binding.locationtxt.setText(address)
        }

    }

    companion object{
        private const val DEFAULT_ZERO = 0
    }

}
