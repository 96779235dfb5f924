package com.ixnotec.chat.components;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.util.Util;

/**
 * The chat window: the transcript (the customer's texts on the right, the agent's answers, which
 * may carry HTML, on the left) over a text field with a send button. Showing it starts the
 * engagement.
 */
public class NuanceMessagingFragment extends Fragment implements FragmentPopedListener {

    public static final String TAG = "NuanceMessagingFragment";

    private LinearLayout messages;
    private ScrollView scroll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        scroll = new ScrollView(getContext());
        messages = new LinearLayout(getContext());
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                input.setText(null);
                NuanMessaging.getInstance().sendCustomerText(text);
            }
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(send);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentDetached();
        NuanMessaging.getInstance().startEngagement();
    }

    @Override
    public void onDestroyView() {
        messages = null;
        super.onDestroyView();
    }

    /** Adds one message of the transcript; before the view exists, it is shown when the view is made. */
    public void showMessage(NuanMessaging.TranscriptEntry entry) {
        if (messages == null) {
            return;
        }
        TextView bubble = new TextView(getContext());
        bubble.setGravity(entry.fromCustomer ? Gravity.END : Gravity.START);
        bubble.setText(entry.fromCustomer ? entry.text : Util.removeHtmlBottomPadding(Html.fromHtml(entry.text, Html.FROM_HTML_MODE_COMPACT)));
        messages.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    /** A link of a message was followed: the transcript stays, nothing more to show. */
    public void onLinkClicked(String url) {
    }

    /** A child screen above the chat was taken off: the transcript is shown again. */
    @Override
    public void fragmentDetached() {
        if (messages == null) {
            return;
        }
        messages.removeAllViews();
        for (NuanMessaging.TranscriptEntry entry : NuanMessaging.getInstance().getTranscript()) {
            showMessage(entry);
        }
    }
}
