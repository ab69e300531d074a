/*
 * Shows one chat conversation stored in Firebase Realtime Database under a node named by the
 * "user_id" extra. onCreate reads the extras, builds the message list and adapter, and sets the
 * title by role. It then attaches a child listener whose onChildAdded passes each message snapshot
 * to loadMessages, which appends parsed ChatMessage rows to the shared messages list and refreshes
 * the adapter. onDestroy detaches that listener, and Back from a notification starts the home
 * screen in a new, cleared task.
 */
package com.lorvilia.mobikulmp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikul.helper.MobikulApplication;

import androidx.databinding.DataBindingUtil;
import com.lorvilia.mobikul.helper.SessionPrefs;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikulmp.adapter.ChatMessagesAdapter;
import com.lorvilia.mobikulmp.databinding.ActivityChatBinding;
import com.lorvilia.mobikulmp.handler.ChatHandler;
import com.lorvilia.mobikulmp.model.chat.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ChatActivity extends BaseActivity {

    public ActivityChatBinding binding;

    public String userName = "", userId = "", token = "", selectedText = "";
    public String title;
    public ChatMessagesAdapter chatAdapter;
    /**
     * This is the backing list handed to chatAdapter; loadMessages appends to it and then notifies
     * the adapter.
     */
    public List<ChatMessage> messages = new ArrayList<>();
    public DatabaseReference chatDataSource;
    /**
     * Set from the "fromNotification" extra, and it decides what Back does.
     */
    public boolean fromNotification;
    public Intent intent;
    private ChildEventListener chatListener;
    
    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent mStartActivity = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            // NEW_TASK with CLEAR_TASK replaces the whole existing task with a fresh home screen,
            // instead of popping back to whatever launched the chat.
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityChatBinding) DataBindingUtil.setContentView(this, R.layout.activity_chat);
        intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userId = intent.getStringExtra("user_id");
        // The token falls back to an empty string when it is absent, while userName and userId
        // stay null if their extras are missing.
        token = intent.hasExtra("token") ? intent.getStringExtra("token") : "";
        if (intent.hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        // A null user ID fails here, before any path is built.
        chatDataSource = FirebaseDatabase.getInstance().getReference().child(userId);
        binding.messagesRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatMessagesAdapter(this, messages);
        binding.messagesRv.setAdapter(chatAdapter);
        binding.setMessageText(selectedText);
        binding.setLoading(false);
        binding.setHandler(new ChatHandler(this));
        // Admins see the customer's name as the screen title while the title field holds the admin
        // label; customers get the reverse.
        if (SessionPrefs.isAdmin(this)) {
            title = getString(R.string.admin);
            setTitle(userName);
        } else {
            title = userName;
            setTitle(getString(R.string.admin));
        }
        // Each message under the user's node arrives here, the stored ones first.
        chatDataSource.addChildEventListener(chatListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                loadMessages(ChatActivity.this, snapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                // sent messages are never edited
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                // sent messages are never deleted
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                // messages keep their order
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read only clears the loading flag, and no error is shown.
                binding.setLoading(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (chatListener != null) {
            chatDataSource.removeEventListener(chatListener);
        }
        super.onDestroy();
    }

    //Load messages
    public static void loadMessages(ChatActivity activity, DataSnapshot dataSnapshot) {
        try {
            Iterator<DataSnapshot> children = dataSnapshot.getChildren().iterator();
            while (children.hasNext()) {
                // The loading flag is raised for each parsed row and lowered once after the loop,
                // whether the loop finished or threw.
                activity.binding.setLoading(true);
                String name = (String) children.next().getValue();
                String message = (String) children.next().getValue();
                long timeStamp = (Long) children.next().getValue();
                SimpleDateFormat sdfTime = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.getDefault());
                SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE", Locale.getDefault());
                Calendar currentCal = Calendar.getInstance();
                // This is today's date in the same "dd-MMM-yyyy" form as the message's date part,
                // so the two can be compared as strings.
                String currentDate = sdfTime.format(currentCal.getTime()).split(" ")[0];
                currentCal.setTimeInMillis(timeStamp);
                String msgDate = sdfDate.format(currentCal.getTime());
                String[] tempDateTime = sdfTime.format(currentCal.getTime()).split(" ");
                String messageTime = tempDateTime[1] + " " + tempDateTime[2];
                // A message from today gets an empty day label, so only its time is meaningful to
                // show.
                if (currentDate.matches(tempDateTime[0])) { msgDate = ""; }
                ChatMessage chatMessage = new ChatMessage(name, message, msgDate, messageTime, tempDateTime[0]);
                activity.messages.add(chatMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.binding.setLoading(false);
        activity.chatAdapter.notifyDataSetChanged();
        // After each snapshot the list jumps to its last row, so the newest message is in view.
        activity.binding.messagesRv.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
