/*
 * Scroll listener that pauses ImageLoader requests while a RecyclerView is dragged or settling,
 * each governed by its own flag. Requests resume once scrolling stops. Every event is then
 * forwarded to an optional wrapped listener, so this can replace an existing listener without
 * losing its callbacks.
 */
package com.welrovik.module_common.utils;

import app.core.ImageLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPauseOnScrollListener extends RecyclerView.OnScrollListener {
	public final boolean pauseOnDrag;
	public final boolean pauseOnSettle;
	public final RecyclerView.OnScrollListener delegate;

	public RecyclerViewPauseOnScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
		this(pauseOnDrag, pauseOnSettle, null);
	}

	public RecyclerViewPauseOnScrollListener(
			boolean pauseOnDrag, boolean pauseOnSettle, RecyclerView.OnScrollListener customListener
	) {
		this.pauseOnDrag = pauseOnDrag;
		this.pauseOnSettle = pauseOnSettle;
		this.delegate = customListener;
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView view, int scrollState) {
		switch (scrollState) {
			// Idle always resumes, even when neither pause flag is set, so a pause issued
			// elsewhere on the same loader is also lifted here.
			case RecyclerView.SCROLL_STATE_IDLE:
				ImageLoader.withAppContext(view.getContext()).resumeRequests();
				break;
			case RecyclerView.SCROLL_STATE_DRAGGING:
				if (pauseOnDrag) {
					ImageLoader.withAppContext(view.getContext()).pauseRequests();
				}
				break;
			case RecyclerView.SCROLL_STATE_SETTLING:
				if (pauseOnSettle) {
					ImageLoader.withAppContext(view.getContext()).pauseRequests();
				}
				break;
		}
		// The delegate sees the state only after pausing or resuming. A null delegate, which the
		// two-argument constructor passes, is skipped.
		if (delegate != null) {
			delegate.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
		if (delegate != null) {
			delegate.onScrolled(view, dx, dy);
		}
	}
}
