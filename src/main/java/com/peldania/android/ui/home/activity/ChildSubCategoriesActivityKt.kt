/*
 * Shows the child categories of one subcategory as a scrollable list and sends a tap to the next
 * screen chosen by listingMode. ChildCategoriesScreen builds the top bar, a breadcrumb line and
 * the rows. It writes fields of the shared AdditemIntentModel both while composing and on each
 * tap, then starts AddPostActivity, AddListActivity or FilterActivity. ChildListItem draws each
 * row and reports taps through its onClick callback. Each tap handler passes the parent, category
 * and child ids as one comma-joined string built by joinWithComma. observeLoginState collects the
 * custom-fields results of an ItemDataViewModel and opens AddPostActivity when a 200 response
 * carries a non-empty list.
 */
package com.peldania.android.ui.home.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.AdditemIntentModel
import com.peldania.android.domain.model.Subcategory
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.AddPostActivity
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// listingMode 1 opens AddPostActivity for the picked child category,
// 2 opens AddListActivity and 3 opens FilterActivity.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChildCategoriesScreen(
    context: Context,
    categoriesListData: Subcategory,
    listingMode: Int,
    mainParentCategoryName: String,
    additemIntentModel: AdditemIntentModel,
    onBackClick: () -> Unit
) {
    val parentcategoryid = categoriesListData.parent_category_id
    val CatName = categoriesListData.name
    val CatId = categoriesListData.id

    // These are plain local vars, not remembered state, so each recomposition reads them again
    // from categoriesListData; every tap handler below uses them as the first two entries of its
    // ids list.
    var selectedParentId = categoriesListData.parent_category_id
    var selectedCategoryId = categoriesListData.id

    Scaffold(
        modifier = Modifier.background(
            colorResource(id = R.color.white),
            RectangleShape
        ),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (listingMode==1){
                            // In add-post mode the title is a fixed string resource; in every
                            // other mode it is the subcategory's own name.
                            context.resources.getString(R.string.addListing)
                        }  else{
                            categoriesListData.name.toString()
                        },
                        color = colorResource(id = R.color.black)
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                    ) {
                        // The same arrow_forward drawable used for the row arrows is turned 180
                        // degrees here so that it points back.
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_forward),
                            contentDescription = "Back",
                            modifier = Modifier.rotate(180f),
                            tint = colorResource(id = R.color.black)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.white)
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.white),
                    RectangleShape
                )
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
        ) {

                // Only add-post mode shows this heading above the breadcrumb line.
                if (listingMode ==1){
                    Text(
                        text = context.resources.getString(R.string.selectthecategory),
                        modifier = Modifier.padding(start = 16.dp, end = 1.dp, top = 10.dp, bottom = 5.dp),
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

            // In mode 1 the breadcrumb reads parent then subcategory, with the parent part in bold
            // orange, so "Vehicles" and "Cars" give "Vehicles > Cars". Any other mode shows "All
            // Cars".
            val annotated = buildAnnotatedString {
                if (listingMode==1){
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFFF1971D),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("$mainParentCategoryName > ")
                        // These assignments run inside the builder during composition, so in mode
                        // 1 the parent and subcategory names are stored on the shared model
                        // whenever the screen composes, before any row is tapped. Other modes
                        // leave both fields as they were.
                        additemIntentModel.parentCategory = mainParentCategoryName
                    }
                    append(categoriesListData.name)
                    additemIntentModel.subCategory = categoriesListData.name.toString()
                }else{
                    append("All ${categoriesListData.name}")
                }
            }
            Text(
                text = annotated,
                modifier = Modifier.padding(start = 16.dp, end = 1.dp, top = 5.dp, bottom = 10.dp),
                color = colorResource(id = R.color.black),
                fontSize = 14.sp,
                fontWeight = if (listingMode==1) FontWeight.Bold else FontWeight.Normal,
            )

            // Mode 1 wraps the rows in an elevated card; all other modes place them in a plain
            // column.
            if (listingMode==1){
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 8.dp,
                            horizontal = 16.dp
                        ),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.white)
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The list, each name and each image are asserted non-null with !!, so a
                        // null in any of them throws a NullPointerException while the screen
                        // composes.
                        categoriesListData.subcategories!!.forEachIndexed { index, item ->
                            ChildListItem(item.name!!, item.image!!, listingMode,index,) {

                                // The ids keep the order parent, category, child, so ids 4, 12 and
                                // 57 become "4,12,57" after joinWithComma.
                                val ids: List<String> = listOf(
                                    selectedParentId.toString(),
                                    selectedCategoryId.toString(),
                                    item.id.toString(),
                                )
                                additemIntentModel.childCategory = item.name
                                additemIntentModel.childCateId = item.id.toString()
                                additemIntentModel.categoriesId = ids.joinWithComma()
                                // The whole model travels as a single extra under the key
                                // "categoryId", together with create set to true.
                                context.startActivity(
                                    Intent(context, AddPostActivity::class.java).putExtra(
                                        "categoryId",
                                        additemIntentModel
                                    ).putExtra("create", true)
                                )
                            }
                            // Dividers go only between rows: with three children, indices 0 and 1
                            // get one and the last row gets none.
                            if (index < categoriesListData.subcategories!!.size -1){
                                Divider(
                                    modifier = Modifier.padding(horizontal = 1.dp),
                                    thickness = 1.dp,
                                    color = Color.Black.copy(alpha = 0.3f)
                                )
                            }
                        }
                    }
                }
            }
            else{
                // other list
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Modes other than 2 and 3 also reach this branch; their rows are drawn, but a
                    // tap matches neither check below and does nothing.
                    categoriesListData.subcategories!!.forEachIndexed { index, item ->
                        ChildListItem(item.name!!, item.image!!, listingMode,index,) {
                            val ids: List<String> = listOf(
                                selectedParentId.toString(),
                                selectedCategoryId.toString(),
                                item.id.toString(),
                            )

                            // Mode 2 updates the child fields on the model but does not pass the
                            // model on. AddListActivity instead gets plain extras: catId, heading,
                            // from set to "childcat", and the joined ids under the key
                            // "categoriId".
                            if (listingMode==2){
                                additemIntentModel.childCategory = item.name
                                additemIntentModel.childCateId = item.id.toString()
                                context.startActivity(
                                    Intent(context, AddListActivity::class.java).putExtra(
                                        "catId",
                                        item.id
                                    ).putExtra("heading", item.name).putExtra("from", "childcat").putExtra("categoriId",ids.joinWithComma())
                                )
                            }
                            // Mode 3 fills the same model fields as the mode 1 path, including
                            // categoriesId, and hands the model to FilterActivity under the same
                            // keys.
                            if (listingMode==3){
                                additemIntentModel.childCategory = item.name
                                additemIntentModel.childCateId = item.id.toString()
                                additemIntentModel.categoriesId = ids.joinWithComma()
                                context.startActivity(
                                    Intent(context, FilterActivity::class.java).putExtra("categoryId", additemIntentModel).putExtra("create", true)
                                )
                            }
                        }
                        if (index < categoriesListData.subcategories!!.size -1){
                            Divider(
                                modifier = Modifier.padding(horizontal = 1.dp),
                                thickness = 1.dp,
                                color = Color.Black.copy(alpha = 0.3f)
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * The index parameter is accepted but not read here; only name, image and listingMode shape the
 * row.
 */
@Composable
fun ChildListItem(
    name: String,
    image:String,
    listingMode: Int,
    index: Int,
    onClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only list and filter modes show a thumbnail; in add-post mode the row has text and the
        // arrow only.
        if (listingMode == 2 || listingMode == 3) {
            // Coil loads the image URL and shows the placeholder until it arrives. Compose clamps
            // the 30dp corner radius on the 40dp box to half its size, which makes the clip a full
            // circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .placeholder(R.drawable.getkartplaceholder)
                    .build(),
                contentDescription = name,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(Color(0xFFFFF3E0), RectangleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        // A weight of 1 with fill set to true makes the name take all the remaining width, which
        // pushes the arrow box to the end of the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f, true),
            color = colorResource(id = R.color.black),
            fontSize = 16.sp
        )

        // The fixed 26dp grey box holds the unrotated arrow as the row's "next" marker.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(
                    color = colorResource(id = R.color.grey100),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_forward),
                contentDescription = "Next",
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.black)
            )
        }
    }
}

@Composable
fun observeLoginState(model: ItemDataViewModel,context: Context){
    // The effect is keyed on model and context. Collection restarts if either one changes and
    // stops when this composable leaves the composition, because launchIn uses the effect's scope.
    LaunchedEffect(model, context) {
    // Each ApiResponse emitted by callCustomFields is handled in turn as it arrives.
    model.callCustomFields.onEach {
        when (it) {
            is ApiResponse.Success -> {
                // A response opens AddPostActivity only when it has code 200 and a non-null,
                // non-empty data list. The list is passed as a parcelable array list under
                // "payment-transactions", together with create set to true.
                if (it.data.code == 200) {
                    if (it.data.data != null && it.data.data.size > 0) {
                        context.startActivity(
                            Intent(context, AddPostActivity::class.java).putParcelableArrayListExtra("payment-transactions", it.data.data).putExtra("create", true)
                        )
                    }
                }
            }
            is ApiResponse.Error -> {
                // An error is shown as a toast with its message; any other response state is
                // ignored.
                Global.showToast(context, it.message)
            }
            else -> {}
        }
    }.launchIn(this)
    }
}

/**
 * Returns the elements joined by commas with no trailing comma. An empty list gives "", ["7"]
 * gives "7", and ["4","12","57"] gives "4,12,57".
 */
fun List<String>.joinWithComma(): String {
    val builder = StringBuilder()
    forEachIndexed { index, element ->
        builder.append(element)
        // Checking against lastIndex adds the separator after every element except the final one.
        if (index != lastIndex) builder.append(",")
    }
    return builder.toString()
}
