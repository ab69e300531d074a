/*
 * Shared state and helpers live in one process-wide object; fields stay in memory, while the login
 * flag, user, location and messaging token are read from ApplicationClass.tinyDB as strings or
 * Gson JSON. Loader calls work as a pair: showLoadingDialog replaces and tracks the current
 * dialog, and dismissLoadingDialog closes it. Location reads go through a cache that saveLocation
 * fills together with storage. The date helpers share parseIso, and the image helpers share
 * decodeBitmap and writeJpeg, which write JPEG copies into the cache directory.
 */
package com.peldania.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.exifinterface.media.ExifInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.domain.model.Data
import com.peldania.android.domain.model.SearchFilterParams
import com.peldania.android.domain.model.SettingsData
import com.peldania.android.domain.model.VerificationResponse
import com.peldania.android.domain.requests.LocationModel
import com.peldania.android.ui.auth.LoginScreen
import com.peldania.android.ui.profile.HtmlContentActivity
import com.peldania.android.ui.profile.MyBoostAds
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * App-wide helpers and the state that screens share: the loader, toasts and dialogs, the signed-in
 * user, the chosen location, settings, filters, chat flags, and image, date and price helpers.
 */
object Global {

    private const val TAG = "Global"
    /**
     * Storage key shared by saveLocation and getCachedLocation; the location is kept there as Gson
     * JSON.
     */
    private const val LOCATION_KEY = "locationModel"

    private var currentLoadingDialog: Dialog? = null

    /**
     * The loader last shown by showLoadingDialog. Before any was shown it is a dialog that was
     * never shown, so reads, isShowing and hide() are safe.
     */
    val loadingDialog: Dialog
        get() = currentLoadingDialog ?: Dialog(ApplicationClass.instance).also { currentLoadingDialog = it }

    var settingsData: SettingsData? = null
    var userData: Data? = null
    var searchFilterParams: SearchFilterParams? = null
    var verificationResponse: VerificationResponse? = null
    var categoriesData: CategoriesData? = null
    var categoryParamFilter: JSONObject? = null
    var isFirstFilter: Boolean = true
    var canUserClearFilters: Boolean = false

    /** Item offer id of the chat that is open, 0 when none. */
    var selectedCount: Int = 0
    var refreshBuyChats: Boolean = false
    var refreshSellChats: Boolean = false
    var isRefreshing: Boolean = false

    /** Ids of favourites removed on this device and hidden from the list until it reloads. */
    val pendingMessageKeys: MutableSet<Int> = mutableSetOf()

    private var cachedLocation: LocationModel? = null

    fun showLoadingDialog(context: Context) {
        // A finishing or destroyed activity has no usable window for a dialog, so the call does
        // nothing and the previous loader stays tracked.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        // Closes any loader still up before tracking the new one, since once the field is replaced
        // the old dialog could no longer be dismissed from here.
        dismissLoadingDialog()
        val dialog = CommonLoadingDialog(context).dialog
        currentLoadingDialog = dialog
        dialog.show()
    }

    fun dismissLoadingDialog() {
        try {
            // Only a showing dialog is dismissed; the catch covers a dialog whose window was
            // already detached, as when its activity went away, which Android reports with
            // IllegalArgumentException.
            currentLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, e.toString())
        }
    }

    fun showToast(context: Context, message: String?) {
        val text = if (message.isNullOrEmpty()) context.getString(R.string.somethingwentwrong) else message
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks a guest to sign in: the sheet's login button opens LoginScreen.
     */
    fun showLoginDialog(context: Context) {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
        val view = View.inflate(context, R.layout.login_bottom_sheet_dialog, null)
        dialog.setContentView(view)
        view.findViewById<View>(R.id.txtLogin)?.setOnClickListener {
            dialog.dismiss()
            context.startActivity(Intent(context, LoginScreen::class.java))
        }
        view.findViewById<View>(R.id.imgClose)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showMessageDialog(
        context: Context,
        title: String,
        message: String,
        cancelText: String,
        okText: String,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        val messageDialog = CustomMessageDialog(
            context, 0, R.drawable.logout_illustrator, title, listOf(message), message, false, onOk, onCancel
        )
        messageDialog.dialog.findViewById<TextView>(R.id.btnNo)?.text = cancelText
        messageDialog.dialog.findViewById<TextView>(R.id.btnDelete)?.text = okText
        messageDialog.dialog.show()
    }

    /**
     * Opens the boosted ads of the signed-in user.
     */
    fun showBoostAdDialog(context: Context, isFromProfile: Boolean) {
        val intent = Intent(context, MyBoostAds::class.java)
        intent.putExtra("isFromProfile", isFromProfile)
        context.startActivity(intent)
    }

    /**
     * Branch order matters: SocketTimeoutException, UnknownHostException and ConnectException are
     * all IOException subclasses, so the general IOException branch has to follow them or it would
     * take them over. Other exceptions give their own message, or a fixed text when that is null.
     */
    fun getErrorMessage(e: Exception): String = when (e) {
        is SocketTimeoutException -> "The server took too long to answer. Please try again."
        is UnknownHostException, is ConnectException -> "No internet connection"
        is IOException -> "Network error: please check your connection"
        else -> e.message ?: "Something went wrong"
    }

    fun checkLoginAvailable(): Boolean = ApplicationClass.tinyDB.getBoolean("loginCompleted")

    fun toJson2(any: Any): String = Gson().toJson(any)

    /**
     * The signed-in user as stored under "usermodel"; an empty user when none is stored.
     */
    fun loadUserData(): Data {
        val json = ApplicationClass.tinyDB.getString("usermodel")
        // An empty stored string means no user; a parsed user also refreshes userData, but a
        // missing one leaves userData as it was, so the caller gets an empty Data while userData
        // may still hold an earlier user.
        val data = if (json.isEmpty()) null else Gson().fromJson(json, Data::class.java)
        if (data != null) userData = data
        return data ?: Data()
    }

    fun getCachedLocation(): LocationModel? {
        // Storage is read only while the cache is empty; when nothing is stored the result stays
        // null and the next call reads storage again.
        if (cachedLocation == null) {
            val json = ApplicationClass.tinyDB.getString(LOCATION_KEY)
            if (json.isNotEmpty()) cachedLocation = Gson().fromJson(json, LocationModel::class.java)
        }
        return cachedLocation
    }

    fun saveLocation(locationModel: LocationModel) {
        cachedLocation = locationModel
        ApplicationClass.tinyDB.putString2(LOCATION_KEY, Gson().toJson(locationModel))
    }

    /**
     * Sets up Firebase and keeps the messaging token under "firebaseToken".
     */
    fun initFirebase(context: Context) {
        try {
            // Stops when no Firebase app exists and none can be created from the app's resources;
            // an app that is already set up is reused.
            if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) return
            // The token arrives asynchronously, so until this listener stores it, getDeviceToken
            // returns whatever was stored under firebaseToken before.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    ApplicationClass.tinyDB.putString2("firebaseToken", task.result)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Firebase: $e")
        }
    }

    fun getDeviceToken(context: Context): String = ApplicationClass.tinyDB.getString("firebaseToken")

    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * Opens HtmlContentActivity for a SettingsEnum name (or ready HTML for blogs) with its title.
     */
    fun openHtmlContent(context: Context, key: String, title: String) {
        val intent = Intent(context, HtmlContentActivity::class.java)
        intent.putExtra("htmlContent", key)
        intent.putExtra("fromView", title)
        context.startActivity(intent)
    }

    fun openExternalUrl(context: Context, url: String) {
        if (url.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun isValidEmail(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null capabilities and so false; the INTERNET capability says the
        // network is meant to reach the internet, not that it was checked to.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun setNightMode(enabled: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    private fun youtubeId(url: String): String? =
        Regex("(?:youtube\\.com/(?:watch\\?v=|embed/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{6,})").find(url)?.groupValues?.get(1)

    /** True for an image link, false for a video link (YouTube or a video file). */
    fun isImageUrl(url: String): Boolean {
        // The query is cut off and the rest lowercased before the extension test, so
        // .../clip.MP4?t=5 becomes .../clip.mp4 and counts as video; a link with no listed
        // extension, including one with no extension at all, counts as an image.
        val path = url.substringBefore('?').lowercase(Locale.ROOT)
        if (youtubeId(url) != null) return false
        return !Regex("\\.(mp4|mov|m4v|webm|3gp|mkv|avi)$").containsMatchIn(path)
    }

    fun getYoutubeThumbnail(url: String): String {
        val id = youtubeId(url) ?: return url
        return "https://img.youtube.com/vi/$id/0.jpg"
    }

    fun formatCurrency(amount: Double): String {
        // Indian English grouping with at most two fraction digits, and none shown when the
        // fraction is zero: 250.0 gives ₹250, and 99.999 rounds to ₹100.
        val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
        format.maximumFractionDigits = 2
        return "\u20B9" + format.format(amount)
    }

    fun formatCurrency(amount: String): String = formatCurrency(amount.toDoubleOrNull() ?: 0.0)

    private fun parseIso(iso: String): Date? {
        // Tried in order; the first pattern that parses wins, and all of them read the text as
        // UTC.
        val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss")
        for (pattern in patterns) {
            val parser = SimpleDateFormat(pattern, Locale.US)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            try {
                // Fraction digits beyond three are cut first, so 10:15:30.123456Z becomes
                // 10:15:30.123Z and the fraction is read as 123 milliseconds rather than as a
                // count of 123456; a pattern that fails throws and the loop moves on.
                return parser.parse(iso.replace(Regex("(\\.\\d{3})\\d+"), "\$1")) ?: continue
            } catch (_: Exception) {
            }
        }
        return null
    }

    fun formatIsoToTime(iso: String): String {
        // Unparsable input gives an empty string here, while formatIsoToDisplayDate below returns
        // the input unchanged.
        val date = parseIso(iso) ?: return ""
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
    }

    fun formatIsoToDisplayDate(iso: String): String {
        val date = parseIso(iso) ?: return iso
        return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
    }

    private fun createdAtOf(item: Any?): String? = when (item) {
        null -> null
        is String -> item
        else -> try {
            // Other objects are read through a public getCreated_at method by reflection; an
            // object without one, or whose value is not a String, gives null.
            item.javaClass.getMethod("getCreated_at").invoke(item) as? String
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Formats in the device's default time zone, so UTC timestamps are compared by the local day
     * they fall on.
     */
    private fun dayKey(date: Date): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(date)

    /**
     * Chat lists hold the newest message first; a message shows the day label when it is the
     * oldest one or the next older message is from another day.
     */
    fun setDateSeparatorVisibility(context: Context, dateView: TextView, position: Int, list: List<*>) {
        val date = createdAtOf(list.getOrNull(position))?.let { parseIso(it) }
        if (date == null) {
            dateView.visibility = View.GONE
            return
        }
        // position + 1 is the next older message; past the end it is null, so the oldest message
        // always shows its label. E.g. with today 10:00, today 09:00 and yesterday 18:00 at
        // positions 0 to 2, position 0 is hidden, 1 shows Today and 2 shows Yesterday.
        val olderDate = createdAtOf(list.getOrNull(position + 1))?.let { parseIso(it) }
        if (olderDate != null && dayKey(olderDate) == dayKey(date)) {
            dateView.visibility = View.GONE
            return
        }
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        dateView.text = when (dayKey(date)) {
            dayKey(today.time) -> context.getString(R.string.today)
            dayKey(yesterday.time) -> context.getString(R.string.yesterday)
            else -> SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
        }
        dateView.visibility = View.VISIBLE
    }

    fun joinWithCommas(list: List<String>): String = list.joinToString(",")

    /** The first entry of a comma-separated list, e.g. "12" for "12,30,31". */
    fun getFirstDistinctPart(value: String): String = value.split(",").first().trim()

    /**
     * Runs of anything other than lowercase letters and digits become one hyphen, and hyphens at
     * the ends are dropped: "Red Shoes & Bags!" gives red-shoes-bags.
     */
    fun toSlug(value: String): String =
        value.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-')

    fun convertKeysToString(map: Map<Int, List<String>>): HashMap<String, ArrayList<String>> {
        val result = HashMap<String, ArrayList<String>>()
        // Keys become their decimal text, 3 becoming "3", and each list is copied into a new
        // ArrayList.
        map.forEach { (key, values) -> result[key.toString()] = ArrayList(values) }
        return result
    }

    fun copyUriToTempFile(context: Context, uri: Uri): File? {
        return try {
            // Returns null when the Uri cannot be opened or when copying fails with an
            // IOException; use closes the stream either way.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                val extension = context.contentResolver.getType(uri)?.substringAfter('/') ?: "jpg"
                val file = File.createTempFile("upload_", ".$extension", context.cacheDir)
                FileOutputStream(file).use { source.copyTo(it) }
                file
            }
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
            null
        }
    }

    private fun decodeBitmap(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    private fun writeJpeg(context: Context, bitmap: Bitmap, quality: Int): Uri {
        val file = File(context.cacheDir, "img_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return Uri.fromFile(file)
    }

    /** Writes a JPEG copy at quality 70 into the cache and returns its Uri, or null if unreadable. */
    fun saveCompressedImage(context: Context, uri: Uri): Uri? {
        return try {
            val bitmap = decodeBitmap(context, uri) ?: return null
            writeJpeg(context, bitmap, 70)
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
            null
        }
    }

    /** Turns the picture upright by its EXIF orientation; an upright picture keeps its Uri. */
    fun fixImageOrientation(context: Context, uri: Uri): Uri? {
        return try {
            // EXIF is read from its own stream, and the picture is decoded from a second one
            // opened later.
            val orientation = context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: return null
            // Only the three plain rotations are handled; normal, unknown and mirrored
            // orientations return the original Uri without decoding.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> return uri
            }
            val bitmap = decodeBitmap(context, uri) ?: return null
            writeJpeg(context, rotateBitmap(bitmap, degrees), 100)
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
            null
        }
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Filtering smooths the rotated pixels, and createBitmap sizes the result to the rotated
        // bounds, so a 90 or 270 degree turn swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
