/*
 * Item provider base for a provider-based multi-type adapter, exposing the adapter it belongs to
 * under the name getNodeAdapter.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * An item provider of a provider-based multi-type adapter; getNodeAdapter is the adapter it is
 * attached to.
 */
public abstract class BaseProvider<T> extends BaseItemProvider<T> {
    public BaseProviderMultiAdapter getNodeAdapter() {
        return getAdapter();
    }
}
