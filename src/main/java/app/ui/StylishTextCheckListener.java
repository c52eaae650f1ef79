/*
 * On each check, fills the output view with the circled form of the input; unchecking leaves the
 * last output in place.
 */
package app.ui;

import android.widget.CompoundButton;


// OnCheckedChangeListener that maps each character of the input text through circledMap.
// Only applies the transformation if the toggle was checked.
public final class StylishTextCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final TextStyleFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (!isChecked) {
      return;
    }
    String sourceText = fragment.binding.editText.getText().toString();
    String result = "";
    // Characters with no entry in circledMap are copied unchanged: if only 'A' is mapped, "A1"
    // becomes the mapped 'A' followed by "1". Each step handles one char, so characters outside
    // the BMP are looked up as two separate surrogate halves.
    for (int i = 0; i < sourceText.length(); i++) {
      result =
          new StringBuilder(result)
              .append(
                  fragment.circledMap.containsKey(Character.valueOf(sourceText.charAt(i)))
                      ? fragment.circledMap.get(Character.valueOf(sourceText.charAt(i))).charValue()
                      : sourceText.charAt(i))
              .toString();
    }
    fragment.binding.tvOutput.setText(result);
  }

  public StylishTextCheckListener(TextStyleFragment fragment) {
    this.fragment = fragment;
  }
}
