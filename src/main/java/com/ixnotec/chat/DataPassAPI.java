package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;

import java.util.HashMap;

/**
 * A data pass: key/value pairs handed to the agent of the running engagement, built with
 * {@link #builder()} and sent by {@link #sendDataPassToAgent()}.
 */
public final class DataPassAPI {

    private final HashMap<String, String> data;
    private final OnSuccessListener<Response> successListener;
    private final OnErrorListener errorListener;

    private DataPassAPI(DataPassBuilder builder) {
        data = builder.data;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    public static DataPassProps builder() {
        return new DataPassBuilder();
    }

    public void sendDataPassToAgent() {
        NuanMessaging.getInstance().sendDataPass(data, successListener, errorListener);
    }

    /** The pairs of a data pass; the builder is one too. */
    public interface DataPassProps {
        DataPassBuilder add(String key, String value);
    }

    public static final class DataPassBuilder implements DataPassProps {
        private final HashMap<String, String> data = new HashMap<>();
        private OnSuccessListener<Response> successListener;
        private OnErrorListener errorListener;

        private DataPassBuilder() {
        }

        @Override
        public DataPassBuilder add(String key, String value) {
            data.put(key, value);
            return this;
        }

        public DataPassBuilder setSuccessListener(OnSuccessListener<Response> successListener) {
            this.successListener = successListener;
            return this;
        }

        public DataPassBuilder setErrorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public DataPassAPI build() {
            return new DataPassAPI(this);
        }
    }
}
