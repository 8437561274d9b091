package app.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

/**
 * Maps the item types of a multi-type list to their layouts (addItemType) and picks the type of
 * each item (getItemType).
 */
public abstract class TypeLayoutMapper<T> extends BaseMultiTypeDelegate<T> {
}
