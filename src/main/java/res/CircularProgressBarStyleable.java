/*
 * Copies the attribute arrays and attribute indexes of six custom views out of R.styleable so
 * callers in this package can reach them. Each int[] lists one view's attributes for
 * obtainStyledAttributes, and each index constant named after that array is a position in the
 * TypedArray that call returns.
 */
package res;

/**
 * Aliases for the R.styleable arrays and attribute indexes of the app's custom views (percentage
 * circle, circled character, branded buttons and inputs), under the names their callers use.
 */
public final class CircularProgressBarStyleable {
    /**
     * Read a PercentageCircle TypedArray only with the PercentageCircle_ indexes below, because an
     * index taken from another array points at a different attribute.
     */
    public static final int[] PercentageCircle = R.styleable.PercentageCircle;
    public static final int PercentageCircle_bgDrawable = R.styleable.PercentageCircle_bgDrawable;
    public static final int PercentageCircle_circleBackgroundColor = R.styleable.PercentageCircle_circleBackgroundColor;
    public static final int PercentageCircle_circleColor = R.styleable.PercentageCircle_circleColor;
    public static final int PercentageCircle_descText = R.styleable.PercentageCircle_descText;
    public static final int PercentageCircle_useShadow = R.styleable.PercentageCircle_useShadow;
    /**
     * Character, colour and size indexes, valid only against a TypedArray obtained with
     * BrandAwareCircledCharacter.
     */
    public static final int[] BrandAwareCircledCharacter = R.styleable.BrandAwareCircledCharacter;
    public static final int BrandAwareCircledCharacter_circledCharacterCharacter = R.styleable.BrandAwareCircledCharacter_circledCharacterCharacter;
    public static final int BrandAwareCircledCharacter_circledCharacterColor = R.styleable.BrandAwareCircledCharacter_circledCharacterColor;
    public static final int BrandAwareCircledCharacter_circledCharacterSize = R.styleable.BrandAwareCircledCharacter_circledCharacterSize;
    /**
     * A one-attribute array whose only index here is BrandAwareColor_use_primary_color.
     */
    public static final int[] BrandAwareColor = R.styleable.BrandAwareColor;
    public static final int BrandAwareColor_use_primary_color = R.styleable.BrandAwareColor_use_primary_color;
    /**
     * Four indexes into a BrandAwareRoundedButton TypedArray: corner radius, outline flag, outline
     * background colour and branding flag.
     */
    public static final int[] BrandAwareRoundedButton = R.styleable.BrandAwareRoundedButton;
    public static final int BrandAwareRoundedButton_buttonCornerRadius = R.styleable.BrandAwareRoundedButton_buttonCornerRadius;
    public static final int BrandAwareRoundedButton_is_outlined = R.styleable.BrandAwareRoundedButton_is_outlined;
    public static final int BrandAwareRoundedButton_outlined_background_color = R.styleable.BrandAwareRoundedButton_outlined_background_color;
    public static final int BrandAwareRoundedButton_use_branding = R.styleable.BrandAwareRoundedButton_use_branding;
    /**
     * Two indexes, for the left and right gradient colours of GradientButton.
     */
    public static final int[] GradientButton = R.styleable.GradientButton;
    public static final int GradientButton_left_gradient = R.styleable.GradientButton_left_gradient;
    public static final int GradientButton_right_gradient = R.styleable.GradientButton_right_gradient;
    /**
     * Eight indexes into a RoundedCornersInputEditText TypedArray, covering its hint, texts and
     * colours. Like every index here, each has meaning only against its own array.
     */
    public static final int[] RoundedCornersInputEditText = R.styleable.RoundedCornersInputEditText;
    public static final int RoundedCornersInputEditText_hint = R.styleable.RoundedCornersInputEditText_hint;
    public static final int RoundedCornersInputEditText_info_text = R.styleable.RoundedCornersInputEditText_info_text;
    public static final int RoundedCornersInputEditText_input_backgroundColor = R.styleable.RoundedCornersInputEditText_input_backgroundColor;
    public static final int RoundedCornersInputEditText_input_hintTextColor = R.styleable.RoundedCornersInputEditText_input_hintTextColor;
    public static final int RoundedCornersInputEditText_input_textColor = R.styleable.RoundedCornersInputEditText_input_textColor;
    public static final int RoundedCornersInputEditText_mandatory_text = R.styleable.RoundedCornersInputEditText_mandatory_text;
    public static final int RoundedCornersInputEditText_title_text = R.styleable.RoundedCornersInputEditText_title_text;
    public static final int RoundedCornersInputEditText_title_textColor = R.styleable.RoundedCornersInputEditText_title_textColor;
}
