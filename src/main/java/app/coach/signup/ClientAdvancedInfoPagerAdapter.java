/*
 * Supplies a stepper with exactly two steps, building a fresh basic-info or advanced-info fragment
 * each time a step is requested.
 */
package app.coach.signup;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import coach.client.add.tabs.bankform.ClientAdvancedInfoFragment;
import app.addclient.basicinfo.AddClientBasicInfoFragment;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public final class ClientAdvancedInfoPagerAdapter extends AbstractFragmentStepAdapter {

    public ClientAdvancedInfoPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two explicit cases in createStep.
        return 2;
    }

    // Position 1 is the advanced info step; every other position shows the basic info step
    @Override
    public Step createStep(int position) {
        switch (position) {
            case 0:
                // A new instance is returned on every call; this adapter keeps no reference to the
                // steps it creates.
                return new AddClientBasicInfoFragment();
            case 1:
                return new ClientAdvancedInfoFragment();
            default:
                return new AddClientBasicInfoFragment();
        }
    }

}
