/*
 * Draws one string of text centred over a ring drawable tinted with a single colour, with a second
 * drawable painted on top untinted. The colour comes from the injected ColorLabel and falls back
 * to the XML colour attribute (default black) only when that label reports 0. Text, size and
 * colour live in fields, and each of their setters calls updatePaint. updatePaint refreshes the
 * TextPaint and recomputes the measured width and font bottom that onDraw uses for centring, so
 * those fields should be changed through the setters.
 */
package velrato.android.common.presentation.widget.circle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorLabel;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import res.AppResources;
import res.CircularProgressBarStyleable;
import res.DrawableResources;

import dagger.internal.Preconditions;

public class BrandAwareCircledCharacter extends View {

    /**
     * Injected brand colour source; it is read once in the constructor, and later colour changes
     * go through setColor.
     */
    public ColorLabel primaryColor;

    public TextPaint textPaint;
    public String character;
    public int color = 0;
    public float textDimension = 0f;
    /**
     * Width of character in the current paint and the font-metrics bottom, both cached by
     * updatePaint for centring in onDraw.
     */
    public float textWidth;
    public float textBottom;

    public Drawable drawable;
    public Drawable paddingDrawable;

    public BrandAwareCircledCharacter(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorLabel primaryColor = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorLabel();
        Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        this.primaryColor = primaryColor;
        this.color = this.primaryColor.getColor();

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, CircularProgressBarStyleable.BrandAwareCircledCharacter, 0, 0);

        character = attributes.getString(CircularProgressBarStyleable.BrandAwareCircledCharacter_circledCharacterCharacter);
        if (character == null) {
            character = "";
        }

        // A brand colour of exactly 0 counts as unset, so the XML colour attribute is used
        // instead.
        if (this.color == 0) {
            this.color = attributes.getColor(CircularProgressBarStyleable.BrandAwareCircledCharacter_circledCharacterColor, Color.BLACK);
        }

        // Without the size attribute the text size stays at the field default of 0.
        textDimension = attributes.getDimension(CircularProgressBarStyleable.BrandAwareCircledCharacter_circledCharacterSize, textDimension);

        drawable = getContext().getResources().getDrawable(DrawableResources.white_ring);
        paddingDrawable = getContext().getResources().getDrawable(DrawableResources.white_circle_padding);

        // Recycled only after every attribute read, since the TypedArray may not be used once
        // recycled.
        attributes.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        updatePaint();
    }

    /**
     * Must run after any change to text, size or colour, otherwise onDraw centres with a stale
     * width. The font is reloaded on each call.
     */
    public final void updatePaint() {
        textPaint.setTextSize(textDimension);
        textPaint.setColor(color);
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), AppResources.sofia_pro_semi_bold));
        textWidth = textPaint.measureText(character);
        textBottom = textPaint.getFontMetrics().bottom;
    }

    public String getCharacter() {
        return character;
    }

    public int getColor() {
        return color;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public float getTextDimension() {
        return textDimension;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Context context = this.getContext();
        int fontPxSize = 0;

        if (context != null) {
            Resources resources = context.getResources();

            float fontSpSize = 3.0f;

            // Turns the fixed 3 into pixels with rounding: at density 2.0 this is 3*2+0.5=6.5,
            // truncated to 6.
            fontPxSize = (int) (fontSpSize * resources.getDisplayMetrics().density + 0.5);
        }

        int width = this.getWidth();
        int height = this.getHeight();

        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            // The ring is tinted with the current colour on every draw, so a setColor change shows
            // at the next redraw.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
            drawable.draw(canvas);
        }

        // Drawn after the ring so it sits on top, and it is not tinted.
        if (paddingDrawable != null) {
            paddingDrawable.setBounds(0, 0, width, height);
            paddingDrawable.draw(canvas);
        }

        // x is half the free space, e.g. width 100 and textWidth 20 give 40; y is the middle
        // shifted by half the font bottom plus fontPxSize, e.g. height 100, bottom 8 and
        // fontPxSize 6 give 54+6=60.
        canvas.drawText(
                character,
                (width - textWidth) / 2,
                ((height + textBottom) / 2) + fontPxSize, // Offset by 3 so it's centered in the resource.
                textPaint);
    }

    public void setCharacter(String newCharacter) {
        character = newCharacter;
        updatePaint();
    }

    public void setColor(int newColor) {
        color = newColor;
        updatePaint();
    }

    /**
     * No updatePaint here because the drawable does not affect text measurement; the new drawable
     * gets tinted when it is next drawn.
     */
    public void setDrawable(Drawable newDrawable) {
        drawable = newDrawable;
    }

    public void setTextDimension(float newTextDimension) {
        textDimension = newTextDimension;
        updatePaint();
    }
}
