package velrato.android.virtuagym.presentation.screen.activity.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import activity.editable.FlowConfig;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail of an activity (training's screen; written by club because Navigator and the QR
 * scanner open it): a logged activity (localId > 0) or an activity definition only (localId 0),
 * with the flow options of the caller. The detail presenter (activity.detail.presenter.
 * ActivityDetailPresenter2) is not hosted here yet: the screen shows which definition it was opened for.
 */
public class ActivityDetailActivity extends AppCompatActivity {

    public static final String EXTRA_LOCAL_ID = "extra_activity_local_id";
    public static final String EXTRA_DEFINITION_ID = "extra_activity_definition_id";
    public static final String EXTRA_FLOW_CONFIG = "extra_flow_config";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Intent createIntent(Context context, long localId, long definitionId, FlowConfig flowConfig) {
            Intent intent = new Intent(context, ActivityDetailActivity.class);
            intent.putExtra(EXTRA_LOCAL_ID, localId);
            intent.putExtra(EXTRA_DEFINITION_ID, definitionId);
            intent.putExtra(EXTRA_FLOW_CONFIG, flowConfig);
            return intent;
        }
    }

    public long getLocalId() {
        return getIntent().getLongExtra(EXTRA_LOCAL_ID, 0L);
    }

    public long getDefinitionId() {
        return getIntent().getLongExtra(EXTRA_DEFINITION_ID, 0L);
    }

    public FlowConfig getActivitySettings() {
        return (FlowConfig) getIntent().getSerializableExtra(EXTRA_FLOW_CONFIG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        ((TextView) findViewById(R.id.activity_detail_definition)).setText(String.valueOf(getDefinitionId()));
    }
}
