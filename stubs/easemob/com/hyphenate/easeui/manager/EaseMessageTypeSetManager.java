// Stand-in for Easemob EaseIMKit 3.9.x: the message row kinds the app adds; the text row is the default.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();
    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> types = new ArrayList<>();

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (!types.contains(type)) types.add(type);
        return this;
    }

    /** A new delegate of every added kind, then the default text kind last. */
    @SuppressWarnings("unchecked")
    public synchronized List<EaseMessageAdapterDelegate<EMMessage, ?>> getAllDelegates() {
        List<EaseMessageAdapterDelegate<EMMessage, ?>> out = new ArrayList<>();
        for (Class<? extends EaseMessageAdapterDelegate<?, ?>> t : types) {
            try {
                out.add((EaseMessageAdapterDelegate<EMMessage, ?>) t.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + t.getName(), e);
            }
        }
        out.add(new EaseTextAdapterDelegate());
        return out;
    }
}
