/*
 * Mutable holder for dialog text, colors, icon ids and a cancelable flag, made Parcelable so it
 * can travel inside a Bundle or Intent. writeToParcel and the Parcel constructor use one fixed
 * order: title, icon, background color, text color, text size, description, left, right and done
 * icons, the cancelable byte, then message, subtitle and button text. CREATOR is the hook the
 * framework calls to rebuild an instance from that stream. A new field must go in at the same
 * position in both methods, or every later field is read from the wrong slot.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class DialogParams implements Parcelable {

	/**
	 * Rebuilds an instance by calling the Parcel constructor; newArray only allocates the typed
	 * array used when an array of these is unparcelled.
	 */
	public static final Creator<DialogParams> CREATOR = new Creator<DialogParams>() {
		@Override
		public DialogParams createFromParcel(Parcel in) {
			return new DialogParams(in);
		}

		@Override
		public DialogParams[] newArray(int size) {
			return new DialogParams[size];
		}
	};

	public String title;
	public String description;
	public String message;
	/**
	 * Holds 0 until set, because the no-argument constructor assigns nothing.
	 */
	public
	@DrawableRes
	int iconResId;
	/**
	 * ARGB value; left unset it stays 0, which as a color int is fully transparent.
	 */
	public
	@ColorInt
	int backgroundColor;
	public String subtitle;
	public
	@ColorInt
	int textColor;

	public String buttonText;
	/**
	 * A dimension resource id, not a pixel size; the reader must resolve it against resources.
	 */
	public
	@DimenRes
	int textSizeResId;

	public
	@DrawableRes
	int doneIconResId;
	public
	@DrawableRes
	int leftIconResId;
	public
	@DrawableRes
	int rightIconResId;
	/**
	 * false unless setCancelable is called.
	 */
	public boolean cancelable;

	/**
	 * Leaves every string null and every int 0. DialogBuilder still creates its params through
	 * this constructor despite the deprecation mark.
	 */
	@Deprecated
	public DialogParams() {
	}

	/**
	 * Reads must follow writeToParcel's order exactly. A null string written with writeString
	 * reads back as null, so unset text fields stay null after the round trip.
	 */
	public DialogParams(Parcel in) {
		title = in.readString();
		iconResId = in.readInt();
		backgroundColor = in.readInt();
		textColor = in.readInt();
		textSizeResId = in.readInt();
		description = in.readString();
		leftIconResId = in.readInt();
		rightIconResId = in.readInt();
		doneIconResId = in.readInt();
		// The flag travels as one byte; any nonzero value reads as true, and writeToParcel only
		// writes 1 or 0.
		cancelable = in.readByte() != 0;
		message = in.readString();
		subtitle = in.readString();
		buttonText = in.readString();
	}

	public String getDescription() {
		return description;
	}

	public String getButtonText() {
		return buttonText;
	}

	@DrawableRes
	public int getIconResId() {
		return iconResId;
	}

	@ColorInt
	public int getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public int describeContents() {
		// 0 because only strings, ints and a byte are written, with no file descriptors.
		return 0;
	}

	public String getMessage() {
		return message;
	}

	@DrawableRes
	public int getRightIconResId() {
		return rightIconResId;
	}

	public String getTitle() {
		return title;
	}

	@DrawableRes
	public int getLeftIconResId() {
		return leftIconResId;
	}

	@DrawableRes
	public int getDoneIconResId() {
		return doneIconResId;
	}

	@ColorInt
	public int getTextColor() {
		return textColor;
	}

	@DimenRes
	public int getTextSizeResId() {
		return textSizeResId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setDescription(@NonNull String description) {
		this.description = description;
	}

	public void setButtonText(@NonNull String buttonText) {
		this.buttonText = buttonText;
	}

	public void setIconResId(@DrawableRes int iconResId) {
		this.iconResId = iconResId;
	}

	public void setBackgroundColor(@ColorInt int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setMessage(@NonNull String message) {
		this.message = message;
	}

	public void setRightIconResId(@DrawableRes int rightIconResId) {
		this.rightIconResId = rightIconResId;
	}

	public void setTitle(@NonNull String title) {
		this.title = title;
	}

	public void setLeftIconResId(@DrawableRes int leftIconResId) {
		this.leftIconResId = leftIconResId;
	}

	public void setDoneIconResId(@DrawableRes int doneIconResId) {
		this.doneIconResId = doneIconResId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format shared with the Parcel constructor. For example, moving
		// description ahead of textSizeResId here alone would make the reader take a string's
		// bytes as the text-size id.
		dest.writeString(title);
		dest.writeInt(iconResId);
		dest.writeInt(backgroundColor);
		dest.writeInt(textColor);
		dest.writeInt(textSizeResId);
		dest.writeString(description);
		dest.writeInt(leftIconResId);
		dest.writeInt(rightIconResId);
		dest.writeInt(doneIconResId);
		dest.writeByte((byte) (cancelable ? 1 : 0));
		dest.writeString(message);
		dest.writeString(subtitle);
		dest.writeString(buttonText);
	}

	public void setTextColor(@ColorInt int textColor) {
		this.textColor = textColor;
	}

	public void setTextSizeResId(@DimenRes int textSizeResId) {
		this.textSizeResId = textSizeResId;
	}

	public void setSubtitle(@NonNull String subtitle) {
		this.subtitle = subtitle;
	}
}
