package velrato.android.virtuagym.presentation.screen.club.finder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import velrato.android.virtuagym.pro.pft.R;

/**
 * The club finder, opened with the services a club must offer (Navigator.openPrideRel puts them
 * under EXTRA_SERVICE_IDS). The map and club list of the finder (app.club.finder.*) are not hosted
 * here yet: the screen shows the services it searches for.
 */
public class PrideRelActivity extends AppCompatActivity {

    public static final String EXTRA_SERVICE_IDS = "extra_service_ids";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Intent createIntent(Context context, ArrayList<String> serviceIds) {
            Intent intent = new Intent(context, PrideRelActivity.class);
            intent.putExtra(EXTRA_SERVICE_IDS, serviceIds);
            return intent;
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getServiceIds() {
        ArrayList<String> serviceIds = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_SERVICE_IDS);
        return serviceIds != null ? serviceIds : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_finder);
        ((TextView) findViewById(R.id.club_finder_services)).setText(TextUtils.join(", ", getServiceIds()));
    }
}
