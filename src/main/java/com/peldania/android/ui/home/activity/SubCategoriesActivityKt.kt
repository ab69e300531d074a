/*
 * Renders a category's subcategories as a tappable list and routes each tap to the next screen.
 * MobileCategoriesScreen draws a top bar, a header and one ListItem per subcategory, with itemType
 * choosing the layout: 1 wraps the rows in a card, other values list them plainly, and only 2 and
 * 3 show row images. Before any screen opens, a tap writes the parent and child names and ids into
 * the shared AdditemIntentModel, so the next screen receives the current selection. Children with
 * their own subcategories go through openChildSubCategories, which opens
 * ChildSubCategoriesActivity or, for itemType 3, the filter screen. Leaf children open the post,
 * list or filter screen, depending on itemType.
 */
package com.peldania.android.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.AddPostCustomFields
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.model.Subcategory
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.AddPostActivity
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One tappable row: an optional thumbnail, the name filling the free width, and a forward-arrow
 * badge at the end. Because clickable comes before padding in the modifier chain, the padded area
 * also forwards taps to onClick.
 */
@Composable
fun ListItem(name: String, image: String, itemType: Int, position: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .background(colorResource(R.color.white)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Thumbnails appear only for itemType 2 or 3. For 1, or any other value, the row starts
        // directly with the name and the 12dp spacer is skipped as well.
        if (itemType == 2 || itemType == 3) {
            val context = LocalContext.current
            // Coil loads the image asynchronously and shows the placeholder drawable until it
            // arrives; Crop fills the 40dp box before the rounded clip is applied.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(image)
                    .placeholder(R.drawable.getkartplaceholder)
                    .build(),
                contentDescription = name,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(colorResource(R.color.grey100)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the name all the width left after the thumbnail and the 26dp badge,
        // which pushes the badge to the right edge.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.black),
            fontSize = 16.sp
        )

        // A fixed 26dp grey square with a 16dp arrow centred in it. It is only a visual cue, since
        // the tap target is the whole row.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.grey100)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.arrow_forward),
                contentDescription = "Next",
                modifier = Modifier.size(16.dp),
                tint = colorResource(R.color.black)
            )
        }
    }
}

/**
 * Full screen for one category. itemType sets both the text and the routing: 1 labels the screen
 * as adding a listing, 2 ends at AddListActivity, and 3 ends at FilterActivity. context supplies
 * the string resources and also starts the next activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileCategoriesScreen(
    context: Context,
    categoriesListData: CategoriesListData,
    itemType: Int,
    dataViewModel: ItemDataViewModel,
    additemIntentModel: AdditemIntentModel,
    onBackClick: () -> Unit
) {

    // Title example: with itemType 1 the bar shows the addListing string, otherwise the category
    // name. A null name reaches toString() and shows as the text "null".
    Scaffold(
        modifier = Modifier.background(colorResource(R.color.white)),
        topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = if (itemType == 1) context.resources.getString(R.string.addListing)
                            else categoriesListData.name.toString(),
                            color = colorResource(R.color.black)
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = colorResource(R.color.black)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.white),
                    )
                )
            }) {
        // padding(it) applies the Scaffold's inner padding so the content starts below the top
        // bar. verticalScroll scrolls everything as one column, since the rows are built eagerly
        // with forEachIndexed rather than in a lazy list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .padding(it)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Main Content
            if (itemType == 1) {

                // The prompt above the header appears only in the itemType 1 flow.
                Text(
                    text = context.resources.getString(R.string.selectthecategory),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 1.dp,
                        bottom = 5.dp
                    ),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Example: for a category named Vehicles, itemType 1 gives a bold "Vehicles", while 2
            // or 3 give "All Vehicles" in normal weight. The name is concatenated as it is, so a
            // null name shows as "null".
            val fontWeightTextView = if (itemType == 1) "" else "All "
            val fwNormalBold = if (itemType == 1) FontWeight.Bold else FontWeight.Normal
            Text(
                text = fontWeightTextView + categoriesListData.name,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 5.dp,
                    end = 1.dp,
                    bottom = 10.dp
                ),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = fwNormalBold
            )

            // List View
            if (itemType == 1) {
                // itemType 1 draws its rows inside an elevated white card with 8dp corners. Other
                // values use the plain column further down.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(colorResource(R.color.white)),
                    elevation = CardDefaults.cardElevation(4.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // subcategories is forced non-null here, so a null list throws before any
                        // row is drawn. An empty list still draws the card, with no rows in it.
                        val count = categoriesListData.subcategories!!
                        // Each child's name and image are also forced non-null. Images are not
                        // displayed for itemType 1, yet a child without an image string still
                        // throws in this branch.
                        count.forEachIndexed { index, childData ->

                            ListItem(
                                name = childData.name!!,
                                image = childData.image!!,
                                itemType = itemType,
                                position = index,
                                onClick = {
                                    childData.subcategories!!.size.toString()
                                    val ls = listOf(
                                        categoriesListData.id.toString(),
                                        childData.id.toString()
                                    )
                                    additemIntentModel.childCateId = childData.id.toString()
                                    additemIntentModel.parentCategory = categoriesListData.name!!
                                    additemIntentModel.subCategory = childData.name!!
                                    additemIntentModel.categoriesId = ls.joinWithComma()
                                    if (childData.subcategories!!.size > 0) {
                                        // The model fields are written before this branch, so both
                                        // routes see this child as the current selection. Example:
                                        // parent id 5 and child id 12 give the list ["5", "12"],
                                        // which is handed to joinWithComma for categoriesId. The
                                        // element passed here is looked up again by index and is
                                        // the same item as childData.
                                        openChildSubCategories(
                                            context,
                                            categoriesListData.subcategories!![index],
                                            categoriesListData.name!!,
                                            itemType,
                                            additemIntentModel
                                        )
                                    } else {
                                        // A leaf child has no further subcategories. For it,
                                        // itemType 3 goes to the filter screen and any other value
                                        // opens AddPostActivity in create mode.
                                        if (itemType == 3) {
                                            openFilterActivity(context, additemIntentModel)
                                        } else {
                                            // The whole AdditemIntentModel travels under the key
                                            // "categoryId", together with create = true. For
                                            // putExtra to accept it, the model must be Parcelable
                                            // or Serializable.
                                            context.startActivity(
                                                Intent(
                                                    context,
                                                    AddPostActivity::class.java
                                                ).putExtra(
                                                    "categoryId",
                                                    additemIntentModel
                                                )
                                                    .putExtra("create", true)
                                            )
                                        }
                                    }
                                }
                            )

                            // Add Divider except for the last item
                            if (index < count.size - 1) {
                                // Divider rule: with three children, indices 0 and 1 get a divider
                                // below them and index 2 does not, so no line closes the list.
                                Divider(
                                    modifier = Modifier.padding(horizontal = 1.dp),
                                    thickness = 1.dp,
                                    color = colorResource(R.color.grey100)
                                )
                            }
                        }
                    }
                }
            } else {
                // Plain layout for every itemType other than 1. The null rules match the card
                // branch, and the rows stack directly on the white column.
                val count = categoriesListData.subcategories!!
                Column(modifier = Modifier.fillMaxWidth()) {

                    count.forEachIndexed { index, childData ->

                        ListItem(
                            name = childData.name!!,
                            image = childData.image!!,
                            itemType = itemType,
                            position = index,
                            onClick = {
                                val ls = listOf(
                                    categoriesListData.id.toString(),
                                    childData.id.toString()
                                )
                                additemIntentModel.childCateId = childData.id.toString()
                                additemIntentModel.parentCategory = categoriesListData.name!!
                                additemIntentModel.subCategory = childData.name!!
                                val categoriesId = ls.joinWithComma()
                                additemIntentModel.categoriesId = categoriesId

                                if (childData.subcategories!!.size > 0) {
                                    // Same hand-off as in the card branch. For itemType 3,
                                    // openChildSubCategories goes straight to the filter, so that
                                    // flow never opens a deeper category level.
                                    openChildSubCategories(
                                        context,
                                        categoriesListData.subcategories!![index],
                                        categoriesListData.name!!,
                                        itemType,
                                        additemIntentModel
                                    )
                                } else {
                                    // Leaf routing depends on itemType: 2 opens AddListActivity
                                    // and 3 opens the filter screen. Any other value leaves the
                                    // tap with the model updated but no screen opened.
                                    if (itemType == 2) {
                                        // AddListActivity gets separate extras instead of the
                                        // model: the child id, the child name as the heading, the
                                        // marker "childcat" under "from", and the joined parent
                                        // and child ids under "categoriId".
                                        context.startActivity(
                                            Intent(context, AddListActivity::class.java)
                                                .putExtra("catId", childData.id)
                                                .putExtra("heading", childData.name!!)
                                                .putExtra("from", "childcat")
                                                .putExtra("categoriId", categoriesId)
                                        )
                                    } else if (itemType == 3) {
                                        openFilterActivity(context, additemIntentModel)
                                    }
                                }
                            }
                        )

                        // Add Divider except for the last item
                        if (index < count.size - 1) {
                            // Same last-item divider rule as in the card branch.
                            Divider(
                                modifier = Modifier.padding(horizontal = 1.dp),
                                thickness = 1.dp,
                                color = colorResource(R.color.grey100)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview shows one row with itemType 1, so the image branch is skipped and the empty image
 * string is never loaded.
 */
@Preview
@Composable
fun PreviewMobileCategoriesScreen() {
    MaterialTheme {
        ListItem(name = "Category", image = "", itemType = 1, position = 0, onClick = {})
    }
}

/**
 * Opens FilterActivity with the model under "categoryId" and create = true, the same extras
 * AddPostActivity gets from the card branch. Callers fill in the model before calling it.
 */
fun openFilterActivity(
    context: Context,
    additemIntentModel: AdditemIntentModel
) {
    context.startActivity(
        Intent(
            context,
            FilterActivity::class.java
        ).putExtra(
            "categoryId",
            additemIntentModel
        ).putExtra("create", true)
    )
}

/**
 * Opens the next category level for a child that has subcategories. The intent carries the
 * Subcategory itself under "dataPassChild", itemType under "addPost" and the parent name under
 * "pcName".
 */
fun openChildSubCategories(
    context: Context, childData: Subcategory, pcName: String?, itemType: Int,
    additemIntentModel: AdditemIntentModel
) {
    // itemType 3 skips deeper levels: the filter opens with whatever the model already holds, and
    // childData and pcName are not used.
    if (itemType == 3) {
        openFilterActivity(
            context,
            additemIntentModel
        )
        return
    }
    val intent = Intent(
        context,
        ChildSubCategoriesActivity::class.java
    ).putExtra("dataPassChild", childData)
        .putExtra("addPost", itemType)
        .putExtra("pcName", pcName)
    context.startActivity(intent)
}
