/*
 * Exercises chat under Robolectric with the server started once per class. Each test enters
 * through openChatWithStore, which calls ImManager.toChat with a product card, takes the activity
 * launch it queued from the application, and opens that intent in the test's host. Messages are
 * checked both as the rows of the message list and in the IM client's conversation with id 1002.
 * The report test puts in a received message, then follows the long-press menu to the report
 * screen and into the stored chatReports records, and the last test opens the conversation list
 * through ConversationsHost.
 */
package com.ralnezo.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralnezo.testsupport.AppHost;
import com.ralnezo.ui.chat.ChatActivity;
import com.ralnezo.ui.chat.ChatReportActivity;
import com.ralnezo.ui.chat.customer.ChatExtraEntity;
import com.ralnezo.ui.chat.imconfig.ImManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat (ImManager → ChatActivity with ChatFragment): a sent text shows in the conversation, the product
 * card is sent and opens the product, the store button opens the partner's store, a partner is reported; the
 * conversation list opens a chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void clicksOn() {
        Mine.clicksOn();
    }

    /**
     * getNextStartedActivity takes the intent toChat queued, so it must be called right after
     * toChat and only once per launch.
     */
    private static ChatActivity openChatWithStore(AppHost host) {
        ChatExtraEntity product = new ChatExtraEntity();
        product.setId("3001");
        product.setType("1");
        product.setTitle("皇家成犬粮 全价犬粮");
        product.setPrice("89");
        product.setImgUrl("https://image.pethub.example/goods/3001.jpg");
        ImManager.toChat(RuntimeEnvironment.getApplication(), "1002", "萌宠之家", "https://image.pethub.example/avatar/1002.png", product);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return host.open(ChatActivity.class, chat);
    }

    @Test
    public void sentTextAndProductShowInTheConversation() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        openChatWithStore(host);

        assertEquals("萌宠之家", Mine.text(host, "tv_title"));
        assertEquals(View.VISIBLE, host.find("rel_send").getVisibility());
        // The header shows the product price with two decimals, while the sent card below shows it
        // as "¥89".
        assertEquals("¥89.00", Mine.text(host, "tv_price"));

        host.type("et_sendmessage", "你好，狗粮还有货吗？");
        host.tap("btn_send");
        List<String> rows = Mine.rows(host.find("message_list"));
        // Rows are the texts of each message item joined and ended with "|", so a plain text
        // message appears as its text followed by one "|".
        assertEquals("你好，狗粮还有货吗？|", rows.get(rows.size() - 1));

        // the product card is sent as a custom message and drawn as a card
        host.tap("tv_send");
        // Sending the card hides the product bar, and the conversation's last message is a
        // custom-type message from 1001.
        assertEquals(View.GONE, host.find("rel_send").getVisibility());
        rows = Mine.rows(host.find("message_list"));
        assertEquals("皇家成犬粮 全价犬粮|¥89|", rows.get(rows.size() - 1));
        EMMessage last = EMClient.getInstance().chatManager().getConversation("1002").getLastMessage();
        assertEquals(EMMessage.Type.CUSTOM, last.getType());
        assertEquals("1001", last.getFrom());

        // tapping the card opens the goods
        host.tapItem("message_list", rows.size() - 1);
        assertEquals("com.ralnezo.ui.goods.GoodsDetailActivity", host.current().getClass().getName());
        assertEquals("3001", host.current().getIntent().getStringExtra("goodsId"));
        host.back();

        // the store button opens the partner's store
        host.tap("img_right");
        assertEquals("com.ralnezo.ui.store.StoreDetailActivity", host.current().getClass().getName());
        // The store button opens the store with merchantId "1", a different value from the
        // conversation id 1002.
        assertEquals("1", host.current().getIntent().getStringExtra("merchantId"));
    }

    @Test
    public void receivedMessageCanBeReported() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        openChatWithStore(host);
        // The message is made to look received from 1002 and imported straight into the chat
        // manager; settle then lets the open list pick it up.
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        received.setFrom("1002");
        received.setTo("1001");
        received.addBody(new EMTextMessageBody("买三送一，今天下单"));
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(received));
        host.settle();

        RecyclerView list = (RecyclerView) host.find("message_list");
        List<String> rows = Mine.rows(list);
        int row = Mine.rowOf(rows, "买三送一");
        // a received message is read (acked) once shown
        assertTrue(received.isAcked());
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Long-pressing the row shows an AlertDialog whose first item is the report entry;
        // clicking it opens the report screen.
        assertEquals("举报", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        host.settle();
        assertTrue(host.current() instanceof ChatReportActivity);

        // the last reason needs a description
        host.tapItem("rv", 5);
        host.tap("tv_commit");
        assertEquals("请输入详细情况", Mine.toast());
        host.type("et_des", "发布虚假促销信息");
        host.tap("tv_commit");
        assertEquals("举报成功", Mine.toast());
        List<com.google.gson.JsonObject> reports = Mine.records("chatReports", "userId", "1001");
        assertEquals("6", Mine.field(reports.get(reports.size() - 1), "type"));
        assertEquals("发布虚假促销信息", Mine.field(reports.get(reports.size() - 1), "content"));
    }

    @Test
    public void conversationListOpensTheChat() {
        AppHost.login(Mine.USER, "123456");
        AppHost host = new AppHost();
        openChatWithStore(host);
        // A message is sent first so the conversation has a last message for its list row to show.
        host.type("et_sendmessage", "在吗");
        host.tap("btn_send");

        host.open(ConversationsHost.class, new Intent());
        List<String> rows = Mine.rows(host.find("rv_conversation_list"));
        int row = Mine.rowOf(rows, "萌宠之家");
        assertTrue(rows.get(row), rows.get(row).contains("在吗"));
        host.tapItem("rv_conversation_list", row);
        assertTrue(host.current() instanceof ChatActivity);
        // Tapping the row opens the chat for the same conversation id the store chat used.
        assertEquals("1002", host.current().getIntent().getStringExtra("conversationId"));
    }
}
