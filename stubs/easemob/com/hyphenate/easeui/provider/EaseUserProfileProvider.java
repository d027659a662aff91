// Stand-in for Easemob EaseIMKit 3.9.x: the app's source of chat users' names and avatars.
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
