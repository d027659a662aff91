// Stand-in for Easemob EaseIMKit 3.9.x: the kit's settings, user provider and global message listeners.
package com.hyphenate.easeui;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.manager.EaseConfigsManager;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();

    private final EaseConfigsManager configsManager = new EaseConfigsManager();
    private final EaseNotifier notifier = new EaseNotifier();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public EaseIM setUserProvider(EaseUserProfileProvider provider) {
        this.userProvider = provider;
        return this;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public EaseConfigsManager getConfigsManager() {
        return configsManager;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void addChatPresenter(EaseChatPresenter presenter) {
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }
}
