/*
 * Collects dialog settings into a single DialogParams object through chained setters that each
 * write one field and return the same builder. The setters that take string or color resource ids
 * resolve them at once through the held Context, so the params store final text and ARGB values.
 * Icon ids and the text-size id are stored unresolved. The constructor seeds white text, a
 * text-size dimension and done/left/right arrow icons, so callers override only what differs.
 * getParams returns the live instance the builder keeps mutating.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import resources.ResourceIds;

/**
 * Fluent builder for {@link DialogParams}.
 */
public class DialogBuilder {

	/**
	 * Created once per builder and changed in place by every setter, so setter calls made after
	 * getParams still alter the object a caller already holds.
	 */
	public final DialogParams params;
	/**
	 * Read only by the setters that resolve string or color ids, so it must be non-null before any
	 * of those runs; being public and non-final, it can be replaced between calls.
	 */
	public Context context;

	public DialogBuilder(@NonNull Context context) {
		this.context = context;
		this.params = new DialogParams();
		// Defaults go through the builder's own setters, so any later call replaces them. Title,
		// texts and button text stay null, while the main icon and background color stay 0 until
		// set.
		setTextColor(Color.WHITE);
		setTextSizeResId(ResourceIds.Dimen.permissions_text_size);
		setDoneIconResId(ResourceIds.Drawable2.ic_arrow_done);
		setLeftIconResId(ResourceIds.Drawable2.ic_arrow_left);
		setRightIconResId(ResourceIds.Drawable2.ic_arrow_right);
	}

	public static DialogBuilder create(@NonNull Context context) {
		return new DialogBuilder(context);
	}

	public DialogParams getParams() {
		return params;
	}

	public DialogBuilder setCancelable(boolean cancelable) {
		params.setCancelable(cancelable);
		return this;
	}

	public DialogBuilder setDescriptionResId(@StringRes int resourceId) {
		// The string is looked up now through context, so a bad id throws
		// Resources.NotFoundException here rather than when the dialog is shown.
		params.setDescription(context.getString(resourceId));
		return this;
	}

	public DialogBuilder setDescription(@NonNull String description) {
		params.setDescription(description);
		return this;
	}

	public DialogBuilder setButtonText(@NonNull String buttonText) {
		params.setButtonText(buttonText);
		return this;
	}

	public DialogBuilder setIconResId(@DrawableRes int resourceId) {
		params.setIconResId(resourceId);
		return this;
	}

	public DialogBuilder setBackgroundColor(@ColorInt int backgroundColor) {
		params.setBackgroundColor(backgroundColor);
		return this;
	}

	public DialogBuilder setBackgroundColorResId(@ColorRes int backgroundColorResource) {
		// ContextCompat.getColor turns the id into an ARGB int stored in the same field
		// setBackgroundColor writes, so whichever of the two is called last wins.
		params.setBackgroundColor(ContextCompat.getColor(context, backgroundColorResource));
		return this;
	}

	public DialogBuilder setMessage(@NonNull String message) {
		params.setMessage(message);
		return this;
	}

	public DialogBuilder setMessageResId(@StringRes int resourceId) {
		params.setMessage(context.getString(resourceId));
		return this;
	}

	public DialogBuilder setTitle(@NonNull String title) {
		params.setTitle(title);
		return this;
	}

	public DialogBuilder setRightIconResId(@DrawableRes int resourceId) {
		params.setRightIconResId(resourceId);
		return this;
	}

	public DialogBuilder setLeftIconResId(@DrawableRes int resourceId) {
		params.setLeftIconResId(resourceId);
		return this;
	}

	public DialogBuilder setDoneIconResId(@DrawableRes int resourceId) {
		params.setDoneIconResId(resourceId);
		return this;
	}

	public DialogBuilder setTextColor(@ColorInt int color) {
		params.setTextColor(color);
		return this;
	}

	public DialogBuilder setTextColorResId(@ColorRes int textColorResId) {
		// Shares the textColor field with setTextColor and overwrites the white default set in the
		// constructor.
		params.setTextColor(ContextCompat.getColor(context, textColorResId));
		return this;
	}

	public DialogBuilder setTextSizeResId(@DimenRes int textSizeResId) {
		// Unlike the color setters, the dimension id is kept as an id and left for whoever reads
		// the params to resolve.
		params.setTextSizeResId(textSizeResId);
		return this;
	}

	public DialogBuilder setSubtitleResId(@StringRes int resourceId) {
		params.setSubtitle(context.getString(resourceId));
		return this;
	}

	public DialogBuilder setSubtitle(@NonNull String subtitle) {
		params.setSubtitle(subtitle);
		return this;
	}
}
