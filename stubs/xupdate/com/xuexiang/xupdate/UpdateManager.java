// Stand-in for XUpdate UpdateManager (not served): update() runs the given checker, which hands its JSON back here to be parsed and, when an update exists, prompted.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {
    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final IUpdateChecker checker;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final PromptEntity promptEntity;

    private UpdateManager(Builder b) {
        context = b.context;
        url = b.url;
        params = b.params;
        checker = b.checker;
        parser = b.parser;
        prompter = b.prompter;
        promptEntity = b.promptEntity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void update() {
        onBeforeCheck();
        checkVersion();
    }

    @Override
    public void onBeforeCheck() {
        if (checker != null) {
            checker.onBeforeCheck();
        }
    }

    @Override
    public void checkVersion() {
        if (checker == null) {
            _XUpdate.onUpdateError(2000, "no update checker");
            return;
        }
        checker.checkVersion(true, url, params, this);
    }

    @Override
    public void onAfterCheck() {
        if (checker != null) {
            checker.onAfterCheck();
        }
    }

    @Override
    public boolean isAsyncParser() {
        return parser != null && parser.isAsyncParser();
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return parser == null ? null : parser.parseJson(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        if (parser != null) {
            parser.parseJson(json, callback);
        }
    }

    @Override
    public void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        if (prompter != null) {
            prompter.showPrompt(updateEntity, updateProxy, promptEntity);
        }
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        if (checker != null) {
            checker.noNewVersion(throwable);
        } else {
            _XUpdate.onUpdateError(2004, throwable != null ? throwable.getMessage() : null);
        }
    }

    public static class Builder {
        private final Context context;
        private String url;
        private final Map<String, Object> params = new TreeMap<>();
        private IUpdateChecker checker;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private final PromptEntity promptEntity = new PromptEntity();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            promptEntity.setSupportBackgroundUpdate(support);
            return this;
        }

        public Builder updateChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
