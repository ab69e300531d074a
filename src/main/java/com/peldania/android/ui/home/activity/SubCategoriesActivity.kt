/*
 * Shows a Compose category screen built from data the launching intent supplies. Inside setContent
 * it gets an ItemDataViewModel, reads the "addPost" int and the "dataPassCategory" parcelable, and
 * makes an AdditemIntentModel with five empty strings. It passes all of these to
 * MobileCategoriesScreen, whose trailing callback closes the activity. observeLoginState is then
 * called with the same view model.
 */
package com.peldania.android.ui.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import com.peldania.android.R
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubCategoriesActivity : Hilt_SubCategoriesActivity() {
    private lateinit var dataViewModel: ItemDataViewModel
    /**
     * Nullable only because it is set inside setContent, which runs after the field is created.
     */
    private var categoriesListData: CategoriesListData? = null
    private var addPost: Int = 0
    private var additemIntentModel: AdditemIntentModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class]
            // If the intent has no "addPost" extra, the value is 0.
            addPost = intent.getIntExtra("addPost", 0)
            // The !! makes "dataPassCategory" a required extra: if it is missing, this throws and
            // the screen never shows.
            categoriesListData = intent.getParcelableExtra<CategoriesListData>("dataPassCategory")!!
            additemIntentModel = AdditemIntentModel("", "", "", "", "")
            addPost.toString()
            MaterialTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white), shape = RectangleShape)
                ) {

                    MobileCategoriesScreen(
                        this@SubCategoriesActivity,
                        categoriesListData!!,
                        addPost,
                        dataViewModel,
                        additemIntentModel!!
                    ) {
                        // The screen's callback ends this activity and returns to whatever
                        // launched it.
                        finish()
                    }
                }
            }
            observeLoginState(dataViewModel, this@SubCategoriesActivity)
        }
    }

}
