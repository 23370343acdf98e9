package velrato.android.virtuagym.presentation.screen.onboarding.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The price banner of the PRO intake screen: the total price of the plan and, below it, what
 * that comes to per month.
 */
public class ProBannerView extends LinearLayout {

    private final TextView totalPrice;
    private final TextView pricePerMonth;

    public ProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        totalPrice = new TextView(context);
        totalPrice.setTextSize(28f);
        pricePerMonth = new TextView(context);
        addView(totalPrice);
        addView(pricePerMonth);
    }

    public void setTotalPrice(String price) {
        totalPrice.setText(price);
    }

    public void setPricePerMonth(String pricePerMonthText) {
        pricePerMonth.setText(pricePerMonthText);
    }
}
