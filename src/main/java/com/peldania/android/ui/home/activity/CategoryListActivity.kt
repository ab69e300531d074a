/*
 * Shows the category list passed in the intent and pages in more categories from the server. A tap
 * routes to the next screen according to categoryMode. onCreate fills top-level properties (view
 * model, intent payload, mode, context) that the composables read. observeLoginState appends each
 * successful page response to categoriesList. loadMoreCategories waits two seconds and then hands
 * that list to CategoriesScreen, which appends it to the displayed list. A scroll collector asks
 * for the next page when the last item is visible, nothing is loading and pageNumber is below
 * last_page.
 */
package com.peldania.android.ui.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.model.CategoriesResponse
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.AddPostActivity
import com.peldania.android.utils.Global
import com.google.gson.Gson
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class CategoryListActivity : Hilt_CategoryListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            // Screen state is kept in file-level properties
            dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
            // The "dataPass" extra is required; the !! throws if it is missing.
            categoriesData = intent.getParcelableExtra("dataPass")!!
            // Defaults to 0 when absent. Mode 0 uses the grid, and a tap on a category without
            // subcategories then matches neither branch in CategoryCard, so nothing happens.
            categoryMode = intent.getIntExtra("addPost", 0)
            // Application context, used later for toasts in observeLoginState.
            context = applicationContext
            categoryMode.toString()
            // The string is discarded, but the !! chain throws here if the payload carries no data
            // list.
            categoriesData!!.data!!.size.toString()


            MaterialTheme {
                CategoriesScreen(
                    context = this,
                    data = categoriesData!!.data,
                    onBackClick = { finish() }
                )
            }

            // observeLoginState is composable, so its collector is launched in a scope that
            // belongs to this composition.
            observeLoginState()
        }
    }
}

/**
 * Set in onCreate and read by observeLoginState, which has no context parameter.
 */
@SuppressLint("StaticFieldLeak")
@OptIn(ExperimentalMaterial3Api::class)
lateinit var context: Context

/**
 * 1 uses the addListing title and leaf taps open AddPostActivity; 2 makes leaf taps open
 * AddListActivity; 3 switches to the row list, and leaf taps open openFilterActivity.
 */
var categoryMode = 0

/**
 * Receives the categories from each successful page response and is read by loadMoreCategories.
 */
var categoriesList: ArrayList<CategoriesListData>? = null

lateinit var dataViewModel: ItemDataViewModel
/**
 * Its last_page bounds how far paging may go.
 */
var categoriesData: CategoriesData? = null

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoriesScreen(
    context: Context,
    data: List<CategoriesListData>?,
    onBackClick: () -> Unit
) {
    // Reassigned on every composition of CategoriesScreen, replacing any items collected so far.
    categoriesList = arrayListOf()
    // remember keeps this list across recompositions. The first value copies data, which must not
    // be null, and removes only the first entry with viewType 2. For example, viewTypes [1,2,1,2]
    // become [1,1,2].
    val listData = remember {
        val currentList = ArrayList<CategoriesListData>()
        currentList.addAll(data!!)
        val index = currentList.indexOfFirst { it.viewType == 2 }
        if (index != -1) {
            currentList.removeAt(index)
        }
        mutableStateOf<List<CategoriesListData>>(currentList)
    }

    // Starts true, so the spinner shows and the scroll collector makes no request until the first
    // loadMoreCategories callback clears it.
    val isLoading = remember { mutableStateOf(true) }
    val listState = rememberLazyGridState()
    val rowListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Starts at 1; the first effect raises it to 2 before its request, so the first page asked for
    // here is 2.
    val pageNumber = remember { mutableStateOf(1) }

    // The next page is asked for once, when the screen first composes: writing the page state in
    // the body itself would recompose the screen without end.
    LaunchedEffect(Unit) {
        pageNumber.value += 1
        dataViewModel.getCategoriesRequest("", pageNumber.value)
    }

    // Keyed on pageNumber, so each page change cancels the running wait and starts a new one. The
    // callback appends the list only when it is non-empty, and it always clears isLoading.
    LaunchedEffect(pageNumber.value) {
        loadMoreCategories { newItems ->
            if (newItems!!.size > 0) {
                listData.value = listData.value + newItems
            }
            isLoading.value = false
        }
    }

    // Pagination Logic


    LaunchedEffect(listState) {
        // snapshotFlow emits whenever the last visible index of the active list changes; the row
        // state is read in mode 3 and the grid state otherwise.
        snapshotFlow {
            if (categoryMode == 3) rowListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            else listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= listData.value.size - 1) { // Reached the last item
                    // With last_page 3, pages 2 and 3 can be requested, and then the check stops
                    // further requests.
                    if (!isLoading.value && pageNumber.value < categoriesData!!.last_page) {
                        // Setting isLoading first keeps repeated scroll emissions from requesting
                        // the same page twice until the load callback clears it.
                        isLoading.value = true
                        pageNumber.value += 1
                        dataViewModel.getCategoriesRequest("", pageNumber.value)
                    }
                }
            }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.grey_background)
            )
    ) {
        TopAppBar(
            title = {
                Text(
                    if (categoryMode == 1) context.resources.getString(
                        R.string.addListing
                    ) else context.resources.getString(
                        R.string.Categories
                    ),
                    color = colorResource(id = R.color.black),
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        onBackClick()
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_forward),
                        contentDescription = "Back"
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.white)
            )
        )


        if (categoryMode == 1) {
            Text(
                text = context.resources.getString(R.string.selectthecategory),
                modifier = Modifier.padding(12.dp, 0.dp, 5.dp, 0.dp),
                fontSize = 16.sp,
                color = Color.Unspecified,
                textAlign = TextAlign.Center
            )

        }
        // rowListState is passed here, so the scroll-based paging collector sees the visible items
        // in this mode.
        if (categoryMode == 3) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rowListState,
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Reads listData.value, which is state, so appending a page recomposes the list.
                items(listData.value.size) { index ->
                    CategoryRow(context, listData.value[index])
                }

                // Loading Indicator at bottom
                item {
                    // The trailing item is always present and empty when not loading, so it adds
                    // one index to the layout info.
                    if (isLoading.value) {
                        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                    }
                }
            }
        } else {
            // Two fixed columns of 140 dp cards.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = listState,
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(listData.value.size) { index ->
                    CategoryCard(context, listData.value[index])
                }

                // Loading Indicator at bottom
                item {
                    if (isLoading.value) {
                        CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun CategoryCard(context: Context, category: CategoriesListData) {
    val scale = remember { mutableStateOf(1f) }

    Card(
        modifier = Modifier
            .size(140.dp)
            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
            .clickable(
                onClick = {
                    val subcategory = category.subcategories
                    var count = 0
                    if (subcategory != null)
                        count = subcategory.size
                    if (count > 0) {
                        // A category with subcategories always opens SubCategoriesActivity and
                        // passes on the current mode, whatever the mode is.
                        context.startActivity(
                            Intent(
                                context,
                                SubCategoriesActivity::class.java
                            ).putExtra(
                                "dataPassCategory",
                                category
                            ).putExtra("addPost", categoryMode)
                        )
                    } else {
                        if (categoryMode == 1) {
                            // Mode 1 builds a model with this category as both child and parent
                            // and an empty subcategory. categoriesId is the comma-joined form of
                            // its single id.
                            val itemdata = AdditemIntentModel("", "", "", "", "")
                            itemdata.childCateId = category.id.toString()
                            itemdata.parentCategory = category.name!!
                            itemdata.subCategory = ""
                            val list = listOf(category.id.toString())
                            val arrayListOnly: String = Global.joinWithCommas(list)
                            itemdata.categoriesId = arrayListOnly
                            context.startActivity(
                                Intent(
                                    context,
                                    AddPostActivity::class.java
                                ).putExtra("categoryId", itemdata).putExtra(
                                    "create",
                                    true
                                )
                            )
                        } else if (categoryMode == 2) {
                            // Mode 2 opens AddListActivity with the id, the name and the source
                            // "maincat".
                            context.startActivity(
                                Intent(
                                    context,
                                    AddListActivity::class.java
                                ).putExtra("catId", category.id).putExtra("heading", category.name)
                                    .putExtra("from", "maincat")
                            )
                        }
                    }
                }),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.white
            )
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(85.dp),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = category.image,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.pro_placeholder),
                    error = painterResource(id = R.drawable.pro_placeholder),
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color(0xFFFFF7EA),
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            )
                        )
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = category.name.toString(),
                modifier = Modifier.padding(1.dp),
                color = colorResource(id = R.color.black),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun CategoryRow(context: Context, category: CategoriesListData) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                if (!category.subcategories.isNullOrEmpty()) {
                    context.startActivity(
                        Intent(
                            context,
                            SubCategoriesActivity::class.java
                        ).putExtra(
                            "dataPassCategory",
                            category
                        ).putExtra("addPost", categoryMode)
                    )
                } else {
                    // The model is built for every leaf tap, but only mode 3 passes it on. Mode 2
                    // instead sends the joined id as the "categoriId" extra, which the card does
                    // not send.
                    val itemdata = AdditemIntentModel("", "", "", "", "")
                    itemdata.childCateId = category.id.toString()
                    itemdata.parentCategory = category.name!!
                    itemdata.subCategory = ""
                    val list = listOf(category.id.toString())
                    val categoriesId = Global.joinWithCommas(list)
                    itemdata.categoriesId = categoriesId
                    if (categoryMode == 2) {
                        context.startActivity(
                            Intent(
                                context,
                                AddListActivity::class.java
                            ).putExtra("catId", category.id).putExtra("heading", category.name)
                                .putExtra("from", "maincat").putExtra("categoriId", categoriesId)
                        )

                    }
                    if (categoryMode == 3) {
                        openFilterActivity(context,itemdata)

                    }
                }
            })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 44 dp box is clipped to a circle, so the rectangular background shows as a white
        // disc behind the 24 dp icon.
        Box(
            modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(
                color = colorResource(id = R.color.white),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
        ) {
        AsyncImage(
        model = category.image,
        contentDescription = "Category Image",
        modifier = Modifier.size(24.dp),
        contentScale = ContentScale.Fit
        )
        }

        Spacer(Modifier.width(16.dp))

        Text(
            text = category.name?:"",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.black),
            modifier = Modifier.weight(1f)
        )

        Icon(
            painter = painterResource(id = R.drawable.arrow_forward),
            contentDescription = "Arrow",
            tint = Color(0xFF888888)
        )

    }

// Emitted after the Row within the same list item, so each row gets a line beneath it.
Divider(
    thickness = 1.dp,
    color= colorResource(id = R.color.grey100)
)
}


/**
 * Composable so that it can use rememberCoroutineScope; the collector is cancelled when this call
 * leaves composition.
 */
@Composable
fun observeLoginState() {
    dataViewModel.itemCategoryShareFlow.onEach { category ->
        when (category) {
            is ApiResponse.Success -> {
                // The Gson round trip turns whatever type category.data has into
                // CategoriesResponse. The !! on resp.data and its inner data throw if either is
                // missing.
                Gson().let {
                    it.fromJson(
                        it.toJson(category.data),
                        CategoriesResponse::class.java
                    )
                        .let { resp ->
                            categoriesList!!.addAll(resp.data!!.data!!)

                        }
                }
            }
            is ApiResponse.Error -> {
                // Uses the top-level application context set in onCreate.
                Global.showToast(
                    context,
                    category.message
                )
            }
            ApiResponse.Loading -> Unit
        }
    }.launchIn(rememberCoroutineScope())
}


/**
 * The wait is a fixed 2000 ms, not tied to the request. A response that arrives later is not in
 * the list handed over, so an empty list appends nothing, but isLoading is still cleared.
 */
private suspend fun loadMoreCategories(callback: (ArrayList<CategoriesListData>?) -> Unit) {
    // Give the pending category request time to fill categoriesList

    kotlinx.coroutines.delay(2000)
    // Return the updated categories
    callback(categoriesList)

}
