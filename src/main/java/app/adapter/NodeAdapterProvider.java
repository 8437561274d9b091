/*
 * Narrows the adapter this provider is attached to: getNodeAdapter returns it as a BaseNodeAdapter
 * when it is one, and null for any other multi-item adapter.
 */
package app.adapter;

import app.model2.Node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import org.jetbrains.annotations.Nullable;

public abstract class NodeAdapterProvider extends BaseProvider<Node> {

    @Override
    public @Nullable BaseNodeAdapter getNodeAdapter() {
        final BaseProviderMultiAdapter<?> array = super.getNodeAdapter();
        // A plain cast would throw for a non-node adapter; the instanceof check turns that case,
        // and a null parent, into a null result.
        return array instanceof BaseNodeAdapter ? (BaseNodeAdapter) array : null;
    }
}
