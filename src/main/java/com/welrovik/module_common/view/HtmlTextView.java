/*
 * Renders an HTML string and reports taps on its anchors by their raw href. setHtmlText turns line
 * breaks into <br>, and buildText parses the HTML and optionally strips the resulting newlines.
 * applyLinkSpan then replaces each URLSpan with a ClickableSpan that calls linkClickListener. A
 * handled link tap sets ignoreNextClick, so the view's own OnClickListener skips that click.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

	public HtmlClickListener linkClickListener;


	public final CharSequence buildText(String text , boolean singleLine) {

		Spanned htmlText = Html.fromHtml(text);
		CharSequence sequence = htmlText;
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		// With singleLine set, the newlines Html.fromHtml produced for <br> are deleted, and the
		// builder shifts its spans to match.
		if (singleLine) {
			strBuilder = HtmlTextView.removeNewlines(strBuilder);
		}
		URLSpan[] urls = strBuilder.getSpans(0 , sequence.length() , URLSpan.class);

		for (int i = 0 ; i < urls.length ; ++i) {
			URLSpan span = urls[i];
			applyLinkSpan(strBuilder , span);
		}

		return strBuilder;
	}

	public final void applyLinkSpan(SpannableStringBuilder strBuilder , final URLSpan span) {
		// Range and flags are captured first, so the ClickableSpan can take them before the
		// URLSpan is removed.
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		strBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				String url = span.getURL();
				if (linkClickListener != null) {
					linkClickListener.onLinkClick(url);
					// Set only when a listener exists, so without one the view click still fires.
					ignoreNextClick = true;
				}
			}
		} , start , end , flags);
		strBuilder.removeSpan(span);
	}

	public boolean ignoreNextClick = false;

	private void onWrappedClick(OnClickListener actualClickListener , View v) {
		if (!ignoreNextClick && actualClickListener != null) {
			actualClickListener.onClick(this);
		}
		ignoreNextClick = false;
	}

	public void setHtmlText(String text) {
		setHtmlText(text , false);
	}

	public void setHtmlText(String text , boolean singleLine) {
		text = text.replaceAll("\\r\\n" , "<br>");
		text = text.replaceAll("\\n" , "<br>");
		text = text.replaceAll("\\r" , "<br>");

		setText(buildText(text , singleLine));
		setHighlightColor(getResources().getColor(android.R.color.transparent));
		setAutoLinkMask(1);
	}

	/**
	 * Deletes the first CR or LF, then recurses from the start of the shortened builder; for
	 * example, "a\nb\nc" takes two deletions and ends as "abc", with one level of recursion per
	 * line break.
	 */
	public static SpannableStringBuilder removeNewlines(SpannableStringBuilder builder) {
		int length = builder.length();
		for (int index = 0 ; index < length ; index++) {
			char chr = builder.charAt(index);
			if (chr == '\r' || chr == '\n') {
				builder = removeNewlines(builder.delete(index , index + 1));
				break;
			}
		}
		return builder;
	}

	@Override
	public void setOnClickListener(@Nullable OnClickListener l) {
		super.setOnClickListener((v) -> {
			onWrappedClick(l , v);
		});
	}

	public void setOnHtmlClickListener(HtmlClickListener clickListener) {
		// Needed so that ClickableSpan.onClick receives taps.
		setMovementMethod(LinkMovementMethod.getInstance());
		linkClickListener = clickListener;
	}

	public HtmlTextView(@NonNull Context context) {
		super(context);
	}

	public HtmlTextView(@NonNull Context context , @Nullable AttributeSet attrs) {
		super(context , attrs);
	}

	public HtmlTextView(@NonNull Context context , @Nullable AttributeSet attrs , int defStyleAttr) {
		super(context , attrs , defStyleAttr);
	}

	public interface HtmlClickListener {
		void onLinkClick(String linkUrl);
	}

}
