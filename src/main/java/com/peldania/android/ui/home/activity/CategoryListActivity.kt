package com.peldania.android.ui.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryListActivity : Hilt_CategoryListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These assignments run inside composition, so they repeat whenever this root content
        // recomposes.
        setContent {

            // Screen state is kept in file-level properties
            dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
            // Callers must pass a "dataPass" extra, or this throws and the activity crashes.
            categoriesData = intent.getParcelableExtra("dataPass")!!
            // Defaults to 0 when no "addPost" extra is sent.
            categoryMode = intent.getIntExtra("addPost", 0)
            context = this
            categoryMode.toString()
            categoriesData!!.data!!.size.toString()


            MaterialTheme {
                CategoriesScreen(
                    context = this,
                    categories = categoriesData!!.data,
                    onBackClick = { finish() }
                )
            }

            observeLoginState()
        }
    }
}
