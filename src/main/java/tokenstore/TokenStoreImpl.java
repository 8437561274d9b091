/*
 * TokenStore implementation whose init accepts the application and keeps nothing.
 */
package tokenstore;

import android.app.Application;

import token.TokenStore;

public class TokenStoreImpl implements TokenStore {
    @Override
    public void init(Application app) {
    }
}
