package com.lorvilia.mobikulmp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikul.helper.MobikulApplication;

import f.j.f_2;

import h.h.b.a.i.f.a2;
import h.h.b.a.i.f.b1;
import h.h.b.a.i.f.e1;
import h.h.b.a.i.f.f6;
import h.h.b.a.i.f.h3;
import h.h.b.a.i.f.p0;
import h.h.b.a.i.f.q4;
import h.h.b.a.i.f.r7;
import h.h.b.a.i.f.z0;
import h.h.d.f.d_2;
import h.h.d.f.j_2;
import h.h.d.f.r;
import h.h.d.f.s;
import h.h.d.f.u;
import shop.mobile.core.base.BaseActivity;
import shop.mobile.market.adapter.ChatMessagesAdapter;
import shop.mobile.market.databinding.ActivityChatBinding;
import shop.mobile.market.handler.ChatHandler;
import shop.mobile.market.model.chat.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Chat screen for one conversation, keyed by the "user_id" extra. Messages are read from the
 * database child at that ID, and the list is scrolled to the last item.
 */
public class ChatActivity extends BaseActivity {

    public ActivityChatBinding binding;

    public String userName = "", userId = "", token = "", selectedText = "";
    public String title;
    public ChatMessagesAdapter chatAdapter;
    public List<ChatMessage> messages = new ArrayList<>();
    public d_2 chatDataSource;
    public boolean fromNotification;
    public Intent intent;
    
    /**
     * A chat opened from a notification goes to the home activity in a new, cleared task instead
     * of the previous screen.
     */
    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent mStartActivity = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityChatBinding) f_2.f(this, R.layout.activity_chat);
        intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userId = intent.getStringExtra("user_id");
        // A missing token becomes an empty string, but user name and ID stay null when their
        // extras are absent.
        token = intent.hasExtra("token") ? intent.getStringExtra("token") : "";
        if (intent.hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        h.h.d.f.f_2 firebaseDatabase = h.h.d.f.f_2.a();
        // The lazy field is created at most once, under the instance's own lock, so concurrent
        // callers do not build it twice.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = a2.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        e1 firebaseApp = firebaseDatabase.c;
        b1 pathBuilder = b1.d;
        // A null user ID fails here, before any path is built, with the same message the path API
        // uses.
        if (userId == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        // Validates the child path before it is appended
        if (pathBuilder.isEmpty()) {
            r7.b(userId);
        } else {
            r7.a(userId);
        }
        pathBuilder = pathBuilder.W(new b1(userId));
        chatDataSource = new d_2(firebaseApp,  pathBuilder);
        binding.messagesRv.setLayoutManager(new LinearLayoutManager(1, false));
        chatAdapter = new ChatMessagesAdapter(this, messages);
        binding.messagesRv.setAdapter(chatAdapter);
        binding.setMessageText(selectedText);
        binding.setLoading(false);
        binding.setHandler(new ChatHandler(this));
        // When the check passes, title is the admin label and the toolbar shows the user name.
        // Otherwise the two are swapped.
        if (h.h.b.a.e.v.d_2.t(this)) {
            title = getString(R.string.admin);
            setTitle(userName);
        } else {
            title = userName;
            setTitle(getString(R.string.admin));
        }
        j_2 dataSource = chatDataSource;
        h.h.d.f.a messagesListener = new h.h.d.f.a() {};
        z0 listener = new p0(dataSource.a, messagesListener, new q4(dataSource.b, dataSource.c));
        h3 dispatcher = h3.b;
        // Listener bookkeeping is done under the dispatcher map's lock. The listener is filed
        // under itself and, unless its query check passes, also under a derived key, then linked
        // to the dispatcher.
        synchronized (dispatcher.a) {
            List<z0> outstandingListeners = dispatcher.a.get(listener);
            if (outstandingListeners == null) {
                outstandingListeners = new ArrayList<>();
                dispatcher.a.put(listener, outstandingListeners);
            }
            outstandingListeners.add(listener);
            if (!listener.f().a()) {
                z0 unlistenListener = listener.a(q4.b(listener.f().a_4));
                List<z0> unlistenListeners = dispatcher.a.get(unlistenListener);
                if (unlistenListeners == null) {
                    unlistenListeners = new ArrayList<>();
                    dispatcher.a.put(unlistenListener, unlistenListeners);
                }
                unlistenListeners.add(listener);
            }
            listener.b = dispatcher;
        }
        e1 repo = dataSource.a;
        u registration = new u(dataSource, listener);
        repo.h_3.c();
        // Registration runs on the repo's executor, not on the calling thread.
        repo.h_3.d.a.execute(registration);
    }

    //Load messages
    public static void loadMessages(ChatActivity activity, h.h.d.f.b dataSnapshot) {
        try {
            Iterator<f6> iterator = dataSnapshot.a_4.iterator();
            r childrenIterable = new r(dataSnapshot, iterator);
            s children = new s(childrenIterable);
            while (children.hasNext()) {
                activity.binding.setLoading(true);
                String name = (String) ((h.h.d.f.b) children.next()).a();
                String message = (String) ((h.h.d.f.b) children.next()).a();
                long timeStamp = (Long) ((h.h.d.f.b) children.next()).a();
                SimpleDateFormat sdfTime = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.getDefault());
                SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE", Locale.getDefault());
                Calendar currentCal = Calendar.getInstance();
                // Splitting the formatted text on spaces gives date, time and AM/PM marker. Index
                // 0 is today's date, used for the comparison below.
                String currentDate = sdfTime.format(currentCal.getTime()).split(" ")[0];
                currentCal.setTimeInMillis(timeStamp);
                String msgDate = sdfDate.format(currentCal.getTime());
                String[] tempDateTime = sdfTime.format(currentCal.getTime()).split(" ");
                String messageTime = tempDateTime[1] + " " + tempDateTime[2];
                // matches treats currentDate as a regular expression. Messages from today get no
                // weekday label; older ones show the day name.
                if (currentDate.matches(tempDateTime[0])) { msgDate = ""; }
                ChatMessage chatMessage = new ChatMessage(name, message, msgDate, messageTime, tempDateTime[0]);
                activity.messages.add(chatMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached even after a parse error, so the loading flag is always cleared and the
        // list always refreshed.
        activity.binding.setLoading(false);
        activity.chatAdapter.notifyDataSetChanged();
        activity.binding.messagesRv.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
