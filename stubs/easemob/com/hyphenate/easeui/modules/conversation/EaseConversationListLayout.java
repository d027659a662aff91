// Stand-in for Easemob EaseIMKit 3.9.x: the list of conversations that hold messages, newest first.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.modules.conversation.interfaces.OnConversationLoadListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends FrameLayout {
    private final EaseConversationListAdapter adapter = new EaseConversationListAdapter();
    private OnConversationLoadListener loadListener;

    public EaseConversationListLayout(Context context) {
        this(context, null);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setId(EaseBaseFragment.idNamed(context, "rv_conversation_list"));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EaseConversationListAdapter getListAdapter() {
        return adapter;
    }

    public EaseConversationInfo getItem(int position) {
        return adapter.getItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnConversationLoadListener(OnConversationLoadListener listener) {
        this.loadListener = listener;
    }

    public void loadDefaultData() {
        List<EaseConversationInfo> rows = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() == null) continue;
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(c);
            info.setTimestamp(c.getLastMessage().getMsgTime());
            rows.add(info);
        }
        // This stub sorts only by last-message time. EaseIMKit also puts conversations marked as
        // pinned to the top ahead of the rest.
        rows.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        adapter.setData(rows);
        if (loadListener != null) loadListener.loadDataFinish(rows);
    }
}
