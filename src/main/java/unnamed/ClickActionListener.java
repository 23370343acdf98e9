/*
 * Click listener for a HeightFragment that switches the height input to metric fields for id 0 or
 * to imperial fields for id 1; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import app.body.input.HeightFragment;

public final class ClickActionListener implements View.OnClickListener {
  // Selects which of the merged lambda bodies runs.
  public final int $id;
  public final Object $this;

  public ClickActionListener(int id, Object self) {
    this.$id = id;
    this.$this = self;
  }

  @Override
  public final void onClick(View view) {
    switch (this.$id) {
      case 0:
        ((HeightFragment)this.$this).showMetricInputs();
        break;
      case 1:
        ((HeightFragment)this.$this).showImperialInputs();
        break;
      // Other ids throw NullPointerException.
      default:
        throw null;
    }

  }
}
