/*
 * Shows a string template whose format placeholders are filled with styled, clickable pieces, and
 * reports taps by piece index. Each setFormatText overload reduces its input to FormatSpec values.
 * applyFormat then wraps each piece in font and anchor HTML whose href is the piece's index, fills
 * the template with String.format and parses the result as HTML. buildFormattedText and
 * applySpanStyle swap each resulting URLSpan for a ClickableSpan that passes that index to
 * formatClickListener. A handled link tap sets ignoreNextClick, so the wrapped view
 * OnClickListener skips the click that follows it.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import format.FormatSpec;

public class FormatTextView extends AppCompatTextView {

    /**
     * Receives the index of the tapped piece; it fires only once setOnFormatClickListener has
     * installed LinkMovementMethod.
     */
    public FormatClickListener formatClickListener;


    public final CharSequence buildFormattedText(String text, final int[] linkTextColors, final boolean[] linkTextNoUnderline, int[] textSizeDp) {
        Spanned htmlText = Html.fromHtml(text);
        CharSequence sequence = htmlText;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (int i1 = 0; i1 < urls.length; ++i1) {
            URLSpan span = urls[i1];
            // The href holds the piece index written by applyFormat, so it indexes the style
            // arrays directly; an anchor in the template with a non-numeric href throws
            // NumberFormatException here.
            int index = Integer.parseInt(span.getURL());
            applySpanStyle(strBuilder, span, linkTextColors[index], linkTextNoUnderline[index], textSizeDp[index]);
        }

        return strBuilder;
    }

    public final void applyFormatResource(final int[] linkTextColors, boolean[] linkTextBold, boolean[] linkTextItalic, final boolean[] linkTextNoUnderline, int[] textSizeDp, @StringRes int resId, final String[] splitText) {
		String text = this.getResources().getString(resId);
		applyFormat(linkTextColors, linkTextBold, linkTextItalic, linkTextNoUnderline, textSizeDp, text, splitText);
	}

    public final void applyFormat(final int[] linkTextColors, boolean[] linkTextBold, boolean[] linkTextItalic, final boolean[] linkTextNoUnderline, int[] textSizeDp, String text, final String[] splitText) {

        // Newlines become <br> because Html.fromHtml treats raw line breaks as whitespace; the
        // CRLF pair is replaced first so it yields one break, not two.
        text = text.replaceAll("\\r\\n", "<br>");
        text = text.replaceAll("\\n", "<br>");
        text = text.replaceAll("\\r", "<br>");

        String[] htmlSplit = new String[splitText.length];

        for (int i = 0; i < splitText.length; i++) {
            // For example, piece 0 "Terms" with bold set becomes <font color="N"><a
            // href="0"><b>Terms</b></a></font>, where N is linkTextColors[0] in decimal.
            String prefix = "<font color=\"" + linkTextColors[i] + "\">" + "<a href=\"" + i + "\">";
            String postfix = "</a>" + "</font>";
            String formattedSplit = splitText[i];

            // Italic wraps first, so bold ends up outside it; the italic form also adds a trailing
            // space.
            if (linkTextItalic[i]) formattedSplit = "<em>" + formattedSplit + "</em> ";
            if (linkTextBold[i]) formattedSplit = "<b>" + formattedSplit + "</b>";
            formattedSplit = prefix + formattedSplit + postfix;

            htmlSplit[i] = formattedSplit;
        }

       // The template needs a placeholder for each piece, such as %1$s; a literal % anywhere else
       // in it makes String.format throw.
       text = String.format(text, (Object[]) htmlSplit);
        this.setText(buildFormattedText(text, linkTextColors, linkTextNoUnderline, textSizeDp));
        // A transparent highlight hides the tint LinkMovementMethod puts on a pressed link.
        this.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        this.setAutoLinkMask(1);
    }

	/**
	 * Replaces one URLSpan with a ClickableSpan over the same range and flags, plus an optional
	 * size span.
	 */
	public final void applySpanStyle(SpannableStringBuilder strBuilder, final URLSpan span, final int color, final boolean underline, int textSizeDp) {
		// Start, end and flags are read before removeSpan, because after it the builder no longer
		// reports them for this span.
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		strBuilder.removeSpan(span);
		strBuilder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				String url = span.getURL();
				if (FormatTextView.this.formatClickListener != null) {
					FormatTextView.this.formatClickListener.onFormatClick(Integer.parseInt(url));
					// Tells onWrappedClick to drop the view click that the same tap also delivers.
					FormatTextView.this.ignoreNextClick = true;
				}
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// A nonzero color is taken as a color resource id and resolved; 0 falls back to
				// the view's current text color.
				if (color != 0) {
					ds.setColor(FormatTextView.this.getResources().getColor(color));
				} else {
					ds.setColor(FormatTextView.this.getCurrentTextColor());
				}
				ds.setUnderlineText(underline);
			}
		}, start, end, flags);
		if (textSizeDp > 0) {
			// The size is in dp because the second argument is true; 0 or less keeps the view's
			// own text size.
			strBuilder.setSpan(new AbsoluteSizeSpan(textSizeDp, true), start, end, flags);
		}

	}

	public boolean ignoreNextClick = false;

	/**
	 * Forwards the click only when no link handled the tap, and clears the flag either way, so
	 * only one click is skipped.
	 */
	private void onWrappedClick(OnClickListener actualClickListener, View v) {
		if (!ignoreNextClick && actualClickListener != null) {
			actualClickListener.onClick(this);
		}
		ignoreNextClick = false;
	}

	public void setFormatText(@StringRes int textResId, String... formatTexts) {
		String text = this.getResources().getString(textResId);
		setFormatText(text, formatTexts);
	}

	public void setFormatText(String text, String... formatTexts) {
		// Each string becomes a spec that carries only its text, with the other styling left at
		// FormatSpec's defaults.
		final FormatSpec[] specs = new FormatSpec[formatTexts.length];
		for (int i = 0; i < formatTexts.length; i++) {
			FormatSpec spec = FormatSpec.create().text(formatTexts[i]);
			specs[i] = spec;

		}
		setFormatText(text, specs);
	}


	public void setFormatText(@StringRes int textResId, int... linkTextColors) {
		String text = getResources().getString(textResId);
		setFormatText(text, linkTextColors);
	}

	public void setFormatText(String text, int... linkTextColors) {
		final FormatSpec[] specs = new FormatSpec[linkTextColors.length];
		for (int i = 0; i < linkTextColors.length; i++) {
			FormatSpec spec = FormatSpec.create().color(linkTextColors[i]);
			specs[i] = spec;

		}
		setFormatText(text, specs);
	}

	public void setFormatText(@StringRes int textResId, FormatSpec... formatSpecs) {
		String text = this.getResources().getString(textResId);
		this.setFormatText(text, formatSpecs);
	}

	public void setFormatText(String text, FormatSpec... formatSpecs) {
		String[] formatTexts = new String[formatSpecs.length];
		int[] linkTextColors = new int[formatSpecs.length];
		boolean[] linkTextBolds = new boolean[formatSpecs.length];
		boolean[] linkTextItalics = new boolean[formatSpecs.length];
		boolean[] linkTextNoUnderline = new boolean[formatSpecs.length];
		int[] textSizeDp = new int[formatSpecs.length];

		for (int i = 0; i < formatSpecs.length; i++) {
			FormatSpec formatSpec = formatSpecs[i];
			// A nonzero textRes takes precedence over text.
			if (formatSpec.textRes != 0) {
				formatTexts[i] = getResources().getString(formatSpecs[i].textRes);
			} else {
				formatTexts[i] = formatSpec.text;
			}

			linkTextColors[i] = formatSpecs[i].color;
			linkTextBolds[i] = formatSpecs[i].bold;
			// The spec's underline value goes into the array whose entries applySpanStyle passes
			// to setUnderlineText.
			linkTextNoUnderline[i] = formatSpecs[i].underline;
			linkTextItalics[i] = formatSpecs[i].italic;
			textSizeDp[i] = formatSpecs[i].textSize;
		}

		this.applyFormat(linkTextColors, linkTextBolds, linkTextItalics, linkTextNoUnderline, textSizeDp, text, formatTexts);
	}

	@Override
	public void setOnClickListener(@Nullable OnClickListener l) {
		// A wrapper is installed even for a null listener, and View.setOnClickListener also makes
		// the view clickable.
		super.setOnClickListener((v) -> {
			FormatTextView.this.onWrappedClick(l, v);
		});
	}

	public void setOnFormatClickListener(FormatClickListener formatClickListener) {
		// LinkMovementMethod routes touches on the text to its ClickableSpans; without it onClick
		// never runs.
		this.setMovementMethod(LinkMovementMethod.getInstance());
		this.formatClickListener = formatClickListener;
	}

	public FormatTextView(@NonNull Context context) {
		super(context);
	}

	public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public interface FormatClickListener {
		void onFormatClick(int formatIndex);
	}

}
