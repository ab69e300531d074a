/*
 * Shows the details of one purchased ad package transaction handed over by the history list.
 * onCreate reads the parcelable under the "data" key and copies each non-null field into its view.
 * It then picks a payment subtitle from the status and price, turns the creation timestamp into a
 * day-month-year label, and wires a button that copies the shown transaction ID to the clipboard.
 * Any field that is absent leaves the layout's own text in place.
 */
package com.peldania.android.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.peldania.android.databinding.ActivityTransactionDetailBinding
import com.peldania.android.domain.model.TransactionHistoryDataX
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TransactionDetail : AppCompatActivity() {


    lateinit var binding: ActivityTransactionDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returns null when the extra is missing. Every cart?. chain below then short-circuits,
        // and the screen keeps its layout defaults.
        val cart = intent?.getParcelableExtra<TransactionHistoryDataX>("data")

        // Each line below writes a view only when both the holder object and the field are
        // non-null. The outer let receives a possibly null value, so the inner ?. does the real
        // null check.
        cart?.`package`.let { it?.name?.let { binding.name.text = it } }
        cart?.`package`.let { it?.item_limit?.let { binding.boughtPack.text = "$it Ads" } }
        cart?.payment_transaction.let { it?.order_id?.let { binding.transactionID.text = it } }
        cart?.payment_transaction.let { it?.payment_gateway?.let { binding.purchaseFrom.text = it } }
        cart?.`package`.let { it?.duration?.let { binding.packageValidity.text = "$it days" } }
        cart?.remaining_item_limit.let { it?.toInt()?.let { binding.remainingAd.text = ("$it" + " Ads") } }
        cart?.used_limit.let { it?.toInt()?.let { binding.usedAd.text = ("$it" + " Ads") } }
        cart?.remaining_days?.let { binding.expireAfter.text = it+" days" }
        // The button shows final_price after toInt, while the subtitle below interpolates the
        // value unchanged.
        cart?.`package`.let { it?.final_price?.toInt()?.let { binding.totalBtn.text = "Total Cost ₹$it" } }
        cart?.`package`.let { it?.category?.let { binding.category.text = it } }
        cart?.payment_transaction.let { it?.city?.let { binding.city.text = it } }


        binding.back.setOnClickListener(CopyClickListener(this, 0))


        val paymentTransactionStatus = cart?.payment_transaction?.payment_status
        val finalPrice = cart?.`package`?.final_price


        // Branch order matters. A "succeed" status in any case with a known price wins, any other
        // non-empty status is shown as "Payment <status>", and a null or empty status hides the
        // subtitle. For example, "FAILED" gives "Payment FAILED", and "succeed" with a null price
        // falls to the second branch and gives "Payment succeed".
        when {
            // equals on the nullable status returns false for null, so this branch needs no
            // separate null check.
            paymentTransactionStatus.equals("succeed", ignoreCase = true) && finalPrice != null -> {
                val subtitleText = "Successfully paid ₹$finalPrice"
                binding.subtitle.text = subtitleText
                binding.subtitle.visibility = View.VISIBLE
            }

            !paymentTransactionStatus.isNullOrEmpty() -> {
                val subtitleText = "Payment $paymentTransactionStatus"
                binding.subtitle.text = subtitleText
                binding.subtitle.visibility = View.VISIBLE
            }

            else -> {
                binding.subtitle.visibility = View.GONE
            }
        }




        cart?.created_at?.let {

            // The trailing Z is matched as literal text rather than as a zone, so the UTC zone set
            // next is what makes the timestamp read as UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            // The output formatter keeps the device's default time zone, so near midnight the
            // shown day can differ from the UTC day.
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            val date: Date = inputFormat.parse(it)!!

            outputFormat.format(date).let { it1 -> binding.date.text = it1 }


        }



        // Copies whatever the transactionID view currently shows, which is the layout default when
        // order_id was null.
        binding.ivCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Transaction ID", binding.transactionID.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Transaction ID copied to clipboard", Toast.LENGTH_SHORT).show()
        }

    }

}
