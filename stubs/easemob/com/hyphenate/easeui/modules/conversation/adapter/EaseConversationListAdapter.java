// Stand-in for Easemob EaseIMKit 3.9.x: conversation rows (partner's name from the user provider, last message,
// unread count), or the empty layout when there are none.
package com.hyphenate.easeui.modules.conversation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY = 1;
    private List<EaseConversationInfo> data = new ArrayList<>();
    private int emptyLayoutId;
    private OnItemClickListener itemClickListener;

    public void setData(List<EaseConversationInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<EaseConversationInfo> getData() {
        return data;
    }

    public EaseConversationInfo getItem(int position) {
        return data.get(position);
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? EMPTY : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == EMPTY) {
            v = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
        } else {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            // Each row here is three plain text lines: name, last message and unread count.
            // EaseIMKit's row also shows an avatar and the time of the last message.
            for (int i = 0; i < 3; i++) row.addView(new TextView(parent.getContext()));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            v = row;
        }
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.isEmpty()) return;
        LinearLayout row = (LinearLayout) holder.itemView;
        Object info = data.get(position).getInfo();
        if (!(info instanceof EMConversation)) return;
        EMConversation c = (EMConversation) info;
        String name = c.conversationId();
        if (EaseIM.getInstance().getUserProvider() != null) {
            EaseUser user = EaseIM.getInstance().getUserProvider().getUser(c.conversationId());
            if (user != null && user.getNickname() != null && !user.getNickname().isEmpty()) name = user.getNickname();
        }
        EMMessage last = c.getLastMessage();
        ((TextView) row.getChildAt(0)).setText(name);
        ((TextView) row.getChildAt(1)).setText(last == null ? "" : last.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getType() + "]");
        int unread = c.getUnreadMsgCount();
        ((TextView) row.getChildAt(2)).setText(unread > 0 ? String.valueOf(unread) : "");
        row.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }
}
