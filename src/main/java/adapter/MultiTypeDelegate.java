package adapter;

import app.adapter.TypeLayoutMapper;

/**
 * The item-type delegate of a multi-type adapter; subclasses pick the type of each item.
 */
public abstract class MultiTypeDelegate<T> extends TypeLayoutMapper<T> {
}
