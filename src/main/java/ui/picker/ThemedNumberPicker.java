/*
 * A NumberPicker that paints its selection divider in the injected theme color and lets callers
 * configure its inner text field, which it reaches by reflection on NumberPicker's private fields.
 * The constructor takes the theme and a keyboard helper from a view component, then colors the
 * divider and gives the inner field a random id. getInputId exposes that id, so one picker's id
 * can be passed to another picker's setNextFocusOn to chain focus. Reflective failures are caught
 * and then ignored, logged or printed, never thrown.
 */
package ui.picker;

import app.core.di.support.ComponentFactory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.core.logging.Logger;
import app.ui.input.EditorActionListener;
import app.ui.input.KeyboardHelper;

import java.lang.reflect.Field;
import java.util.Random;

import dagger.internal.Preconditions;

public abstract class ThemedNumberPicker extends NumberPicker {
  public ColorItem theme;
  public KeyboardHelper inputHelper;
  public Formatter formatter;

  public ThemedNumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
    ColorItem colorItem = component.appComponent.colorItem();
    Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
    theme = colorItem;
    KeyboardHelper keyboardHelper = component.appComponent.provideKeyboardController();
    Preconditions.checkNotNull(keyboardHelper, "Cannot return null from a non-@Nullable component method");
    inputHelper = keyboardHelper;
    // Must run after theme is assigned, since it reads theme.getColor().
    setDividerColor(theme.getColor());
    try {
      getEditText().setId(new Random().nextInt());
    } catch (Exception ignored) {}
  }

  // Reads the private input field of NumberPicker
  private EditText getEditText() throws IllegalAccessException, NoSuchFieldException {
    // Throws NoSuchFieldException if NumberPicker has no field of this name, and every caller
    // catches it.
    Field f = NumberPicker.class.getDeclaredField("mInputText");
    f.setAccessible(true);
    return (EditText) f.get(this);
  }

  private void setDividerColor(int color) {
    Field[] pickerFields = NumberPicker.class.getDeclaredFields();
    // Stops at the first field with this name; if none matches, the divider keeps its default
    // drawable.
    for (Field pf : pickerFields) {
      if (pf.getName().equals("mSelectionDivider")) {
        pf.setAccessible(true);
        try {
          ColorDrawable colorDrawable = new ColorDrawable(color);
          pf.set(this, colorDrawable);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
  }

  public void attachInputHelper() {
    try {
      inputHelper.showKeyboard(getEditText());
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  public Formatter getFormatter() {
    return formatter;
  }

  public int getInputId() {
    try {
      return this.getEditText().getId();
    } catch (Exception ignored) {
    }
    // 0 means the inner field could not be reached.
    return 0;
  }

  @Override
  public void setFormatter(Formatter formatter) {
    super.setFormatter(formatter);
    this.formatter = formatter;
    try {
      EditText editText = this.getEditText();
      // An empty array removes all input filters from the inner field, and the padding adds 50
      // pixels above and below it.
      editText.setFilters(new InputFilter[] {});
      editText.setPadding(0, 50, 0, 50);
    } catch (Exception ignored) {}
  }

  public void setKeyboardActionListener(EditorActionListener listener) {
    try {
      EditText e = getEditText();
      // The keyboard's action key is taken from the listener's action id before the listener is
      // attached.
      e.setImeOptions(listener.mImeAction.getId());
      e.setOnEditorActionListener(listener);
    } catch (Exception exception) {
      Logger.logException(exception);
    }
  }

  public void setNextFocusOn(int nextInputId) {
    try {
      EditText e = getEditText();
      e.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      e.setNextFocusForwardId(nextInputId);
    } catch (Exception ignored) {}
  }
}
