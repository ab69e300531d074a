/*
 * Shows a subcategory's child categories on a Compose screen, filled from the launching intent.
 * The content block reads the subcategory, parent category name and listing mode from intent
 * extras, builds an empty item model and passes them to ChildCategoriesScreen on a white
 * full-screen surface; then it hands the view model to observeLoginState.
 */
package com.peldania.android.ui.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import com.peldania.android.R
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.Subcategory
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChildSubCategoriesActivity : Hilt_ChildSubCategoriesActivity() {

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    lateinit var dataViewModel: ItemDataViewModel
    /**
     * Comes from the "addPost" extra and is passed as listingMode; it is 0 when the extra is
     * absent.
     */
    var addPostFlag = 0
    var subcategory: Subcategory? = null
    var additemIntentModel: AdditemIntentModel? = null
    var pcName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
            addPostFlag = intent.getIntExtra("addPost", 0)
            // "dataPassChild" and "pcName" are both required: if either extra is missing, the !!
            // throws and onCreate fails.
            subcategory =
                intent.getParcelableExtra<Subcategory>("dataPassChild")!!
            pcName = intent.getStringExtra("pcName")!!
            // All five fields start empty, and the model is passed to the screen unchanged.
            additemIntentModel =
                AdditemIntentModel("", "", "", "", "")

            MaterialTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.white))
                ) {
                    // The back action finishes the activity.
                    ChildCategoriesScreen(
                        context = this@ChildSubCategoriesActivity,
                        categoriesListData = subcategory!!,
                        listingMode = addPostFlag,
                        mainParentCategoryName = pcName,
                        additemIntentModel = additemIntentModel!!,
                        onBackClick = { finish() }
                    )
                }
            }
            // Uses the view model assigned at the top of this block.
            observeLoginState(dataViewModel, this)
        }
    }
}
