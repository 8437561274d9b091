package tokenstore;

import android.app.Application;

import token.TokenStore;

public class TokenStoreImpl implements TokenStore {
    public Application app;

    @Override
    public void init(Application app) {
        this.app = app;
    }
}
