package com.sysalor.aichat.mvvm.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Steps the chat tests share: no stored messages, the chat opened the way Home opens it, a text sent, what the list
 * shows and what Room holds.
 */
public final class ChatSteps {
    public final AppDriver driver = new AppDriver(null);

    public ChatSteps() {
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().clearData(cont));
        // Robolectric's MediaPlayer plays the send and receive sounds as 0.3 s of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    public static ExpertBean expert(int index) {
        return ExpertsRepository.Companion.getInstance().getExperts().get(index);
    }

    /** The expert's chat, opened the way Home's "chat now" opens it. */
    public ChatActivity openChat(ExpertBean expert) {
        driver.startWith(context -> ChatActivity.Companion.start(context, 100000, expert));
        driver.run(1000);
        return (ChatActivity) driver.current();
    }

    public void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.iv_send).performClick();
        driver.run(200);
    }

    /** The texts of the list's rows of the given item types, top to bottom. */
    public static List<String> shown(ChatActivity chat, Integer... types) {
        List<String> texts = new ArrayList<>();
        for (ChatMessageBean bean : chat.getChatAdapter().getData()) {
            if (Arrays.asList(types).contains(bean.getItemType())) {
                texts.add(bean.getMsgContent());
            }
        }
        return texts;
    }

    /** A view inside the list's row at the adapter position. */
    public static View rowView(ChatActivity chat, int position, int id) {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static void store(MessageBean message) {
        AppDriver.await((scope, cont) -> MessageRepository.Companion.getInstance().insertData(message, cont));
    }

    /** The expert's stored messages, oldest first, as "fromType status content". */
    public static List<String> stored(int expertId) {
        List<MessageBean> messages = AppDriver.await((scope, cont) ->
                MessageRepository.Companion.getInstance().queryAllMsgFromExpertId(expertId, cont));
        List<String> rows = new ArrayList<>();
        for (MessageBean message : messages) {
            rows.add(message.getFromType() + " " + message.getMsgStatus() + " " + message.getMsgContent());
        }
        return rows;
    }
}
