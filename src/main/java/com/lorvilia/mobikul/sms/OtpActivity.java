/*
 * Verifies a one-time code against the expected value passed in the launching intent, together
 * with the user's details, a message and a hash code. Tapping submit shows a progress dialog and
 * posts verifyRunnable after a delay. verifyRunnable compares the typed code and marks every box
 * correct or incorrect. A 45-second countdown shows the time left, then reveals the resend link.
 * Resend requests run on the io scheduler, and ResendOtpObserver handles the result on the main
 * thread. SmsBroadcastHelper registers an SMS receiver in onCreate and onResume, starts the Play
 * services SMS Retriever, and is unregistered in onStop.
 */
package com.lorvilia.mobikul.sms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.model.customer.signin.UserLoginDetails;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.R;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OtpActivity extends BaseActivity implements View.OnClickListener, OtpPresenter.Callback {

    //vars
    public Context activityContext = OtpActivity.this;
    //widgets
    public OtpTextView otpView;
    /**
     * Read from the "hashCode" extra and sent with every resend request.
     */
    public String smsHashCode;
    /**
     * Read from the "code" extra and replaced by "" when absent, so the equals check in
     * verifyRunnable never meets null.
     */
    public String expectedOtp;
    public TextView resendText;
    public Button submitButton;
    public TextView timerText;
    public boolean resendPending;
    public OtpPresenter presenter;
    public SmsBroadcastHelper smsBroadcastHelper;
    //otp cancel timer
    public CountDownTimer countDownTimer = new CountDownTimer(45000, 1000) {
        public void onTick(long millisUntilFinished) {
            timerText.setText(
                    String.format("%d : %d ",
                            /* Converting milliseconds to min*/
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            /*Converting millisec to sec,and subtracting min from it */
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        @SuppressLint("ResourceType")
        public void onFinish() {
            /*if countdown finished then display the resend button again, OTP timeout*/
            timerText.setVisibility(View.GONE);
            // The resend link stays hidden while the countdown runs and becomes visible, blue and
            // clickable only here.
            resendText.setVisibility(View.VISIBLE);
            resendText.setTextColor(getResources().getColor(R.color.blue_a200));
            resendText.setEnabled(true);
            timerText.setText("");

        }
    };
    public UserLoginDetails userLoginDetails;
    /**
     * Created while the activity is constructed on the main thread, so verifyRunnable runs there
     * and can touch views.
     */
    public Handler handler = new Handler();
    public Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            // Both branches hide the progress dialog that onClick showed before posting this
            // runnable.
            if (expectedOtp != null && expectedOtp.equals(otpView.getOTP())) {
                /*
                 * Verification success, as the entered otp matches the code in the bundle
                 * */
                ActivityUtils.hideProgressDialog(activityContext);
                if (otpView.itemViews != null) {
                    for (OtpBoxView editTextView : otpView.itemViews) {
                        editTextView.setViewState(2);// 2=correct,-1=incorrect
                    }
                }
                // Cancelling stops onFinish from revealing the resend link after a successful
                // check.
                countDownTimer.cancel();
                submitButton.setEnabled(true);
                submitButton.setVisibility(View.VISIBLE);
                //otp success window
                try {
                    new AlertDialog.Builder(OtpActivity.this, R.style.alert_dialog);
                    // Type 2 with OtpSuccessClickListener shows the success dialog, whose OK
                    // button is handled by that listener.
                    ActivityUtils.showAlertDialog(activityContext, 2, getResources().getString(R.string.OTPVerifySuccess), "",
                            activityContext.getString(R.string.ok), "", new OtpSuccessClickListener(OtpActivity.this), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ActivityUtils.hideProgressDialog(activityContext);
                if (otpView.itemViews != null) {
                    for (OtpBoxView editTextView : otpView.itemViews) {
                        editTextView.setViewState(-1);// 2=correct,-1=incorrect
                    }
                }
                // activityContext is this activity, so the cast always holds.
                ActivityUtils.makeSnackbar((OtpActivity) activityContext, getResources().getString(R.string.invalidOTP)).show();

            }
        }
    };

    @Override
    public void onClick(View view) {
        /*On submit button click. initiating the verification process*/
        if (view.getId() == R.id.btnSubmit) {
            ActivityUtils.showProgressDialog(activityContext);
            // The check runs 1100 ms later, and the progress dialog stays up until verifyRunnable
            // hides it.
            handler.postDelayed(verifyRunnable, 1100);
        }/*On otp resend button clicked*/
        else if (view.getId() == R.id.txtOtpResent) {
            ActivityUtils.showProgressDialog(activityContext);
            // Uses the stored mobile number and hash code. The network call runs on the io
            // scheduler and its result is delivered on the main thread.
            ActivityUtils.resendOtpRequest(userLoginDetails.mobileNumber, smsHashCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResendOtpObserver(presenter, this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);//overlay the action bar
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        //widgets
        submitButton = findViewById(R.id.btnSubmit);
        resendText = findViewById(R.id.txtOtpResent);
        presenter = new OtpPresenter(OtpActivity.this, this);
        smsBroadcastHelper = new SmsBroadcastHelper(OtpActivity.this);
        //receiving data from previous activity
        TextView phoneView = findViewById(R.id.phone_);
        timerText = findViewById(R.id.timer);
        resendText.setOnClickListener(OtpActivity.this);

        // The intent must carry both "userLoginDetails" and "message". Both are dereferenced below
        // without null checks.
        userLoginDetails = (UserLoginDetails) getIntent().getSerializableExtra("userLoginDetails");
        String response = getIntent().getStringExtra("message");
        expectedOtp = getIntent().getStringExtra("code");
        smsHashCode = getIntent().getStringExtra("hashCode");
        if (expectedOtp == null) expectedOtp = "";
        if (userLoginDetails.mobileNumber != null) phoneView.append(userLoginDetails.mobileNumber);
        if (!(response.isEmpty())) {
            Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
        }
        //instantiating the otp view
        otpView = findViewById(R.id.otp_view);
        EditText edittext = (otpView).inputEditText;
        // Focusing the input lets the user type the code immediately.
        if (edittext != null) edittext.requestFocus();
        //listening to otp input
        otpView.setOtpListener(new OtpListener() {
        });
        // Started only after timerText is bound, because onTick writes to it.
        countDownTimer.start();
        //triggering sms listener
        SmsBroadcastHelper helper = smsBroadcastHelper;
        SmsBroadcastHelper.OtpReceiveListener otpReceiveListener = new SmsBroadcastHelper.OtpReceiveListener() {
        };
        // The receiver is registered before the listener is attached. SmsRetriever then listens
        // for a matching SMS for up to five minutes.
        helper.registerSmsReceiver();
        helper.listener = otpReceiveListener;
        Context helperContext = helper.context;
        Task<Void> retrieverTask = SmsRetriever.getClient(helperContext).startSmsRetriever();
        SmsRetrieverSuccessListener successListener = new SmsRetrieverSuccessListener(helper, otpReceiveListener);
        // Both the success and failure callbacks run on the main thread.
        retrieverTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        SmsRetrieverFailureListener failureListener = new SmsRetrieverFailureListener(helper, otpReceiveListener);
        retrieverTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        submitButton.setOnClickListener(OtpActivity.this);

    }

    @Override
    public void onDestroy() {
        try {
            if(countDownTimer!=null){
                // onFinish resets the timer and resend views, and cancel then stops any further
                // ticks.
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-registers the receiver that onStop removed, so SMS capture resumes when the
            // screen returns.
            smsBroadcastHelper.registerSmsReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (smsBroadcastHelper != null) {
                try {
                    // Unregisters through the application context of receiverContext. An
                    // IllegalArgumentException means the receiver was not registered and is
                    // ignored.
                    smsBroadcastHelper.receiverContext.getApplicationContext().unregisterReceiver(smsBroadcastHelper.receiver);
                } catch (IllegalArgumentException e) {
                    // receiver was not registered
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
